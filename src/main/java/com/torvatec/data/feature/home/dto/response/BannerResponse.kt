/*
 * Response model holding one non-null photo string.
 */
package com.torvatec.data.feature.home.dto.response

data class BannerResponse(
    val photo: String
)
