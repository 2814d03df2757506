/*
 * Holds one brand's logo URL as read from the network.
 */
package com.torvatec.data.network.dto.main

data class BrandDto(
    val logo: String//url
)
