/*
 * Maps brand responses to Brand models, per element or merged.
 */
package com.torvatec.data.feature.home.dto.mapper

import com.torvatec.data.feature.home.dto.response.BrandResponse
import com.torvatec.domain.feature.home.model.Brand

fun Array<BrandResponse>.toBrand(): List<Brand> = map { brand ->
    Brand(
        id = brand.id,
        photoLink = brand.logo.orEmpty(),
        name = brand.name
    )
}

fun Array<BrandResponse>.toSingleBrand(): Brand {
    // Names "A" and "B" become "A, B"; empty input yields an empty name.
    val combinedName = joinToString(", ") { it.name }
    // Id and logo come from the first element; none gives id 0.
    return Brand(
        id = firstOrNull()?.id ?: 0,
        photoLink = firstOrNull()?.logo.orEmpty(),
        name = combinedName
    )
}
