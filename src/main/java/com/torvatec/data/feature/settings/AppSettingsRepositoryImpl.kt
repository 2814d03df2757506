/*
 * Keeps app settings as strings in the DataStore client and converts them back on read. Flags are
 * written with Boolean.toString and read back with toBoolean or toBooleanStrictOrNull, while a
 * missing city or theme reads as an empty string that becomes null. Onboarding flags use one key
 * per screen name, built from a shared prefix.
 */
package com.torvatec.data.feature.settings

import com.torvatec.data.storage.dataStore.DataStoreClient
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

internal class AppSettingsRepositoryImpl(
    private val dataStore: DataStoreClient
) : AppSettingsRepository {

    /**
     * Returns false when "devMode" has never been written. Blocks the calling thread for the read.
     */
    override fun isDevModeEnabled(): Boolean =
        runBlocking { dataStore.getString(DEV_MODE_KEY, false.toString()).first() }.toBoolean()

    override suspend fun setDevModeEnabled(isEnabled: Boolean) =
        dataStore.setString(DEV_MODE_KEY, isEnabled.toString())

    override fun getCity(): Flow<String?> =
        dataStore.getString(CITY_KEY, "").map { city -> city.ifEmpty { null } }

    override suspend fun setCity(city: String) = dataStore.setString(CITY_KEY, city)

    /**
     * Unlike the other flags, an unset or unreadable value gives null rather than false. For
     * example, "" or "yes" gives null and "true" gives true.
     */
    override fun isDarkTheme(): Flow<Boolean?> =
        dataStore.getString(DARK_THEME_KEY, "").map { value -> value.toBooleanStrictOrNull() }

    override suspend fun setDarkTheme(isDark: Boolean) =
        dataStore.setString(DARK_THEME_KEY, isDark.toString())

    /**
     * Reads only the first emitted value, so later changes are not followed.
     */
    override suspend fun isOnboardingShown(name: String): Boolean =
        dataStore.getString(ONBOARDING_KEY_PREFIX + name, false.toString()).first().toBoolean()

    override suspend fun setOnboardingShown(name: String) =
        dataStore.setString(ONBOARDING_KEY_PREFIX + name, true.toString())

    private companion object {
        const val DEV_MODE_KEY = "devMode"
        const val CITY_KEY = "city"
        const val DARK_THEME_KEY = "darkTheme"
        const val ONBOARDING_KEY_PREFIX = "onboardingShown_"
    }
}
