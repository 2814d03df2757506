/*
 * Holds a single nullable city string, with no logic of its own.
 */
package com.torvatec.data.network.dto.main

data class TransliterateDto(
    val city: String?
)
