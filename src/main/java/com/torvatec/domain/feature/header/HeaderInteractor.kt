/*
 * Exposes the city list from HeaderRepository unchanged, as a Result holding a map from string
 * keys to lists of cities.
 */
package com.torvatec.domain.feature.header

import com.torvatec.domain.feature.header.repository.HeaderRepository
import com.torvatec.domain.feature.home.model.City

class HeaderInteractor(private val repository: HeaderRepository) {

  suspend fun getCities() : Result<Map<String, List<City>>> = repository.getCitiesList()

}
