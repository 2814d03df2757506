/*
 * Flattens banner DTOs into a list of their photo URLs, keeping order.
 */
package com.torvatec.data.network.dto.main

internal fun Array<BannerDto>.map(): List<String>{
    return map(BannerDto::photo)
}
