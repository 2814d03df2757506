/*
 * Dagger module that binds the settings repository interface to its implementation, built over the
 * shared DataStore client; @Singleton keeps one instance per component.
 */
package com.torvatec.data.feature.settings.di

import com.torvatec.data.feature.settings.AppSettingsRepositoryImpl
import com.torvatec.data.storage.dataStore.DataStoreClient
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsModule {

    @Provides
    @Singleton
    fun provideAppSettingsRepository(dataStore: DataStoreClient): AppSettingsRepository {
        return AppSettingsRepositoryImpl(dataStore)
    }
}
