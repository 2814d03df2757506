package com.torvatec.domain.repository

import com.torvatec.domain.model.main.Coupon
import com.torvatec.domain.model.main.Story
import com.torvatec.domain.model.main.enumeration.ClothesAudience

interface MainRepository {

    suspend fun getBanners(): Result<List<String>>

    suspend fun getBrands(): Result<List<String>>

    /**
     * Keyed by ClothesAudience. An audience may be absent from the map.
     */
    suspend fun getCollections(): Result<Map<ClothesAudience, List<String>>>

    suspend fun getStories(): Result<List<Story>>

    suspend fun activateCoupon(coupon: Coupon): Result<Boolean>

    suspend fun transliterateCityName(city: String): Result<String>

    suspend fun reversTransliterate(city: String): Result<String>

    /**
     * itemIndex is a position, not an id. Its range is not checked here.
     */
    suspend fun submitUserSurvey(itemIndex: Int): Result<Unit>
}
