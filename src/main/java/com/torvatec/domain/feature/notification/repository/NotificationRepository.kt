package com.torvatec.domain.repository

import com.torvatec.domain.model.main.Notification

interface NotificationRepository {

    suspend fun getAllNotifications(): Result<List<Notification>>

    /**
     * Deletes and writes return Unit, not Result, so their failures are not wrapped like reads.
     */
    suspend fun deleteAllNotifications()

    suspend fun deleteNotificationById(notificationId: Int)

    suspend fun writeNotificationIntoStorage(notification: Notification)

    suspend fun setAllNotificationsAsRead()

}
