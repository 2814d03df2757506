/*
 * Room database holding tokens, the card, notifications and products, with one DAO per table
 * exposed through abstract properties that Room generates. ListTypeConverter applies to every
 * entity and DAO in it.
 */
package com.torvatec.data.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.data.storage.room.dao.NotificationDao
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.data.storage.room.entity.card.CardEntity
import com.torvatec.data.storage.room.entity.notification.NotificationEntity
import com.torvatec.data.storage.room.entity.products.ProductsEntity
import com.torvatec.data.storage.room.typeConverter.ListTypeConverter

/**
 * Changing the columns of any listed entity requires raising the version, because Room checks the
 * stored schema identity when it opens the database.
 */
@Database(
    entities = [TokenEntity::class, CardEntity::class, NotificationEntity::class, ProductsEntity::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(ListTypeConverter::class)
abstract class MhandDatabase : RoomDatabase() {

    abstract val tokenDao: TokenStoreDao

    abstract val cardDao: CardDao

    abstract val notificationsDao: NotificationDao

    abstract val productsDao: ProductsDao
}
