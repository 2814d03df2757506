/*
 * Dagger module that builds the notification network client from the shared Retrofit instance and
 * passes it, with the Room DAO and DataStore client, into the repository; each binding is a
 * singleton within its component.
 */
package com.torvatec.data.feature.notification.di

import com.torvatec.data.feature.notification.NotificationRepositoryImpl
import com.torvatec.data.feature.notification.datasource.NotificationNetworkClient
import com.torvatec.data.storage.dataStore.DataStoreClient
import com.torvatec.data.storage.room.dao.NotificationDao
import com.torvatec.domain.feature.notification.repository.NotificationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NotificationModule {

    @Singleton
    @Provides
    fun provideNotificationNetworkClient(retrofit: Retrofit): NotificationNetworkClient {
        // Retrofit generates a proxy that implements the interface's annotated methods, and
        // Singleton keeps a single proxy per component.
        return retrofit.create(NotificationNetworkClient::class.java)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(notificationDao: NotificationDao, networkClient: NotificationNetworkClient, dataStoreClient: DataStoreClient): NotificationRepository {
        return NotificationRepositoryImpl(notificationDao, networkClient, dataStoreClient)
    }
}
