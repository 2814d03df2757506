package com.torvatec.domain.feature.notification.repository

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.model.NotificationStatus

interface NotificationRepository {

    /**
     * Sends the push token to the server, together with the one it replaces.
     */
    suspend fun updateNotificationsToken(newToken: String)

    suspend fun updateNotificationStatus(messageId: String, status: NotificationStatus)

    suspend fun getAll(): Result<List<Notification>>

    /**
     * Deletes and writes return Unit, not Result, so their failures are not wrapped like reads.
     */
    suspend fun deleteAll()

    suspend fun deleteById(notificationId: Int)

    suspend fun writeToCache(notification: Notification)

    suspend fun markAllAsRead()

}
