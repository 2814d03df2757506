package com.torvatec.domain.feature.profile.model

/**
 * photo is empty when the product has no main photo.
 */
data class OrderHistoryProduct(
    val id: Int,
    val photo: String,
)
