/*
 * Builds an index of City models keyed by each name's first character.
 */
package com.torvatec.data.network.dto.main

import com.torvatec.domain.model.main.City

// Groups cities, sorted by name, under their first letter
internal fun Array<CitiesDto>.map(): Map<String, List<City>>{
    val result = mutableMapOf<String, List<City>>()
    val sorted = sortedBy { it.city }
    sorted.forEach {
        val firstUppercase = it.city.take(1)
        // A letter's list is built only once, from the sorted array, so Oslo, Omsk, Perm give O to
        // [Omsk, Oslo] and P to [Perm].
        if (result[firstUppercase] == null){
            val cities = sorted.filter { city -> city.city.startsWith(firstUppercase)}.map { item -> City(item.city, false, item.loyalityExists) }
            result[firstUppercase] = cities
        }
    }
    return result
}
