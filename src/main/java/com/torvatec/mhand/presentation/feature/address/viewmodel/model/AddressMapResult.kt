package com.torvatec.mhand.presentation.feature.address.viewmodel.model

/**
 * The address picked on the map, split into its parts.
 */
data class AddressMapResult(
    val buildingNumber: String,
    val house: String,
    val street: String,
    val city: String
)
