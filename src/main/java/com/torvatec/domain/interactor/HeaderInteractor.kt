/*
 * Fetches cities from HeaderRepository, unchanged, as a Result holding a map of string keys to
 * city lists.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.model.main.City
import com.torvatec.domain.repository.HeaderRepository

class HeaderInteractor(
    private val repository: HeaderRepository
) {

    suspend fun getCities(): Result<Map<String, List<City>>> {
      return  repository.getCitiesList()
    }
}
