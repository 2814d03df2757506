package com.torvatec.data.feature.card.dto.mapper

import com.torvatec.data.feature.header.dto.CityDto

/**
 * Only this[1] is read, so fewer than two elements throws ArrayIndexOutOfBoundsException.
 */
fun Array<CityDto>.toCity(city: String) =
    if(this[1].city == city) !this[1].loyalityExists else this[1].loyalityExists
