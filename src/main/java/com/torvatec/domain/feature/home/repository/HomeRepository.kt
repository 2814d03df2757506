package com.torvatec.domain.feature.home.repository

import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.home.model.Story

interface HomeRepository {

    suspend fun getBrands(): Result<List<Brand>>

    suspend fun getStories(): Result<List<Story>>

    /**
     * A null city is left out of the request; the server's answer then falls back to Moscow.
     */
    suspend fun transliterateCityName(city: String?): Result<String>

    /**
     * itemIndex is a position, not an id. Its range is not checked here.
     */
    suspend fun submitUserSurvey(itemIndex: Int): Result<Unit>
}
