package com.torvatec.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torvatec.data.storage.entity.notification.NotificationEntity

@Dao
interface NotificationDao {
    @Insert
    suspend fun insertNotification(notificationEntity: NotificationEntity)

    @Query("SELECT * FROM notification ORDER BY id DESC")
    suspend fun getAllNotifications(): List<NotificationEntity>

    @Query("DELETE FROM notification WHERE id = :id")
    suspend fun deleteNotificationById(id: Int)

    @Query("DELETE FROM notification")
    suspend fun deleteAllNotifications()

    /**
     * Booleans are stored as integers, so 0 means read.
     */
    @Query("UPDATE notification SET unread = 0")
    suspend fun setNotificationsAsRead()

}
