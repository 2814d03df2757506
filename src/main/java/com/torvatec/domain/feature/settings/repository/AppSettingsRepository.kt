package com.torvatec.domain.feature.settings.repository

import kotlinx.coroutines.flow.Flow

interface AppSettingsRepository {
    /**
     * Not suspend, unlike the other repositories, so it can be called outside a coroutine.
     */
    fun isDevModeEnabled(): Boolean

    suspend fun setDevModeEnabled(isEnabled: Boolean)

    /**
     * Null until a city is chosen.
     */
    fun getCity(): Flow<String?>

    suspend fun setCity(city: String)

    /**
     * Null until a theme is chosen.
     */
    fun isDarkTheme(): Flow<Boolean?>

    suspend fun setDarkTheme(isDark: Boolean)

    suspend fun isOnboardingShown(name: String): Boolean

    suspend fun setOnboardingShown(name: String)
}
