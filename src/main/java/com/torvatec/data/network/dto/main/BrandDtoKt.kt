/*
 * Flattens brand DTOs into a list of logo URLs, in order.
 */
package com.torvatec.data.network.dto.main

internal fun Array<BrandDto>.map(): List<String>{
    return map(BrandDto::logo)
}
