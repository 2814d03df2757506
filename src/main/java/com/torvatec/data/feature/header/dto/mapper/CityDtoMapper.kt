/*
 * Turns a city DTO array into domain cities bucketed by initial letter, passing false as each
 * City's third argument.
 */
package com.torvatec.data.feature.header.dto.mapper

import com.torvatec.data.feature.header.dto.CityDto
import com.torvatec.domain.feature.home.model.City

// Groups the alphabetically sorted cities by their first letter
fun Array<CityDto>.toCitiesMap(): Map<String, List<City>> {
    val sortedCities = sortedBy { it.city }.toList()

    val result = mutableMapOf<String, List<City>>()
    for (city in sortedCities) {
        // Keys are case-sensitive, and an empty name gives the key "", whose bucket then holds
        // every city because every name starts with "".
        val firstLetter = city.city.take(1)
        if (firstLetter !in result) {
            result[firstLetter] = sortedCities.filter {
                it.city.startsWith(firstLetter)
            }.map { cityDto -> City(cityDto.id, cityDto.city, false, cityDto.loyalityExists) }
        }
    }

    return result
}
