package com.torvatec.data.feature.card.dto.mapper

import com.torvatec.data.feature.header.dto.CityDto

/**
 * Returns the loyalty flag of the entry matching the given city, or false when no entry matches.
 */
fun Array<CityDto>.toCity(city: String) =
    any { it.city == city && it.loyalityExists }
