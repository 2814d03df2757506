/*
 * Declares a suspending fetch of cities grouped under string keys.
 */
package com.torvatec.domain.feature.header.repository

import com.torvatec.domain.feature.home.model.City

interface HeaderRepository {
  suspend fun getCitiesList(): Result<Map<String, List<City>>>
}
