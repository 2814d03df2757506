/*
 * Maps numeric audience codes to ClothesAudience and groups collection image lists by audience.
 */
package com.torvatec.data.network.dto.main

import com.torvatec.domain.model.main.enumeration.ClothesAudience

internal fun Int.resolveAudience() = when (this) {
    1 -> ClothesAudience.MEN
    2 -> ClothesAudience.WOMEN
    3 -> ClothesAudience.KIDS
    else -> ClothesAudience.UNRESOLVED
}

internal fun Array<CollectionDto>.map(): Map<ClothesAudience, List<String>>{
    val result = mutableMapOf<ClothesAudience, List<String>>()
    for (dto in this){
        val audience = dto.forWho.resolveAudience()
        // Each audience keeps only the last collection's images, and codes outside 1 to 3 share
        // the UNRESOLVED key.
        result[audience] = dto.images
    }
    return result
}
