/*
 * One brand entry; a null logo becomes empty after mapping.
 */
package com.torvatec.data.feature.home.dto.response

data class BrandResponse(
    val id: Int,
    val name: String,
    val logo: String?
)
