/*
 * Room data access for the notifications table that inserts rows, lists them by id from highest to
 * lowest, deletes one or all, and marks every row read.
 */
package com.torvatec.data.storage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torvatec.data.storage.room.entity.notification.NotificationEntity

@Dao
interface NotificationDao {
    /**
     * With the default ABORT strategy, inserting an id that already exists throws instead of
     * replacing the row.
     */
    @Insert
    suspend fun insertNotification(notificationEntity: NotificationEntity)

    @Query("SELECT * FROM notifications ORDER BY id DESC")
    suspend fun getAllNotifications(): List<NotificationEntity>

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM notifications WHERE id = :id")
    suspend fun deleteNotificationById(id: Int)

    @Query("DELETE FROM notifications")
    suspend fun deleteAllNotifications()

    /**
     * Booleans are stored as integers, so 0 means read.
     */
    @Query("UPDATE notifications SET unread = 0")
    suspend fun setNotificationsAsRead()

}
