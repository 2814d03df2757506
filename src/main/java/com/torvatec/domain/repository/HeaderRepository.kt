/*
 * Fetches cities grouped into lists under string keys, wrapped in Result.
 */
package com.torvatec.domain.repository

import com.torvatec.domain.model.main.City

interface HeaderRepository {
    suspend fun getCitiesList(): Result<Map<String, List<City>>>
}
