package com.torvatec.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torvatec.data.storage.dao.CardDao
import com.torvatec.data.storage.dao.NotificationDao
import com.torvatec.data.storage.dao.TokenDao
import com.torvatec.data.storage.entity.auth.TokenEntity
import com.torvatec.data.storage.entity.card.CardEntity
import com.torvatec.data.storage.entity.notification.NotificationEntity

/**
 * With schema export off and version 1, any change to these entities needs a higher version and a
 * migration or fallback, or Room refuses to open.
 */
@Database(
    entities = [TokenEntity::class, CardEntity::class, NotificationEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class MhandDatabase : RoomDatabase() {

    abstract val tokenDao: TokenDao

    abstract val cardDao: CardDao

    abstract val notificationsDao: NotificationDao
}
