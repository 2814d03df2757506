/*
 * Passes dev mode, city and theme reads and writes straight to AppSettingsRepository; dev mode is
 * read at once, while city and theme come back as flows.
 */
package com.torvatec.domain.feature.settings.interactor

import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import kotlinx.coroutines.flow.Flow

class AppSettingsInteractor(
    private val appSettingsRepository: AppSettingsRepository
) {
    fun isDevModeEnabled(): Boolean = appSettingsRepository.isDevModeEnabled()

    /**
     * Flips the stored flag and returns the new value.
     */
    suspend fun toggleDevMode(): Boolean {
        // Negates the stored flag, so a stored false becomes true, and that new value is written
        // and returned.
        val isEnabled = !appSettingsRepository.isDevModeEnabled()
        appSettingsRepository.setDevModeEnabled(isEnabled)
        return isEnabled
    }

    fun getCity(): Flow<String?> = appSettingsRepository.getCity()

    suspend fun setCity(city: String) = appSettingsRepository.setCity(city)

    fun isDarkTheme(): Flow<Boolean?> = appSettingsRepository.isDarkTheme()

    suspend fun setDarkTheme(isDark: Boolean) = appSettingsRepository.setDarkTheme(isDark)
}
