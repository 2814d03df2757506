/*
 * Provides the storage layer to Hilt: a Room database opened from the application context, the
 * four DAOs read from that database, a DataStoreClient over the same context and an in-memory
 * CacheStore. Every provider is @Singleton, so the component builds each one once and shares it.
 * Any DAO depends on provideRoom, so the first request for a DAO also builds the database.
 */
package com.torvatec.data.storage.di

import android.content.Context
import androidx.room.Room
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.dataStore.DataStoreClient
import com.torvatec.data.storage.room.MhandDatabase
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.data.storage.room.dao.NotificationDao
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.storage.room.dao.TokenStoreDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext context: Context): MhandDatabase =
        Room.databaseBuilder(context, MhandDatabase::class.java, DATABASE_NAME).build()

    @Provides
    @Singleton
    fun provideTokenStoreDao(database: MhandDatabase): TokenStoreDao = database.tokenDao

    @Provides
    @Singleton
    fun provideCardDao(database: MhandDatabase): CardDao = database.cardDao

    @Provides
    @Singleton
    fun provideProductsDao(database: MhandDatabase): ProductsDao = database.productsDao

    @Provides
    @Singleton
    fun provideNotificationDao(database: MhandDatabase): NotificationDao = database.notificationsDao

    @Provides
    @Singleton
    fun provideDataStoreClient(@ApplicationContext context: Context): DataStoreClient =
        DataStoreClient(context)

    @Provides
    @Singleton
    fun provideCacheStore(): CacheStore = CacheStore()

    private companion object {
        // Room opens its file by this name, so a different name starts from an empty database.
        const val DATABASE_NAME = "mhand.db"
    }
}
