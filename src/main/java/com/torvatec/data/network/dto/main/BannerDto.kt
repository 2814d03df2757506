/*
 * Holds one banner's photo URL as read from the network.
 */
package com.torvatec.data.network.dto.main

data class BannerDto(
    val photo: String//url
)
