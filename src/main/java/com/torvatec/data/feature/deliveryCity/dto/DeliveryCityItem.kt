package com.torvatec.data.feature.deliveryCity.dto

/**
 * One city of the VK database; only its title is shown.
 */
data class DeliveryCityItem(
    val id: Int,
    val title: String,
)
