/*
 * Keeps notifications in a local table through the DAO, reports push tokens and message statuses
 * to the server, and remembers the last accepted token in the data store. The cache methods pass
 * straight through to the DAO, and only getAll turns failures into a Result. The token update
 * reads the stored token, sends it with the new one, and stores the new one only after the server
 * accepts it.
 */
package com.torvatec.data.feature.notification

import com.torvatec.data.feature.notification.datasource.NotificationNetworkClient
import com.torvatec.data.feature.notification.dto.PushAckRequest
import com.torvatec.data.feature.notification.dto.PushTokenRequest
import com.torvatec.data.storage.dataStore.DataStoreClient
import com.torvatec.data.storage.room.dao.NotificationDao
import com.torvatec.data.storage.room.entity.notification.mapListFromEntity
import com.torvatec.data.storage.room.entity.notification.mapToEntity
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.model.NotificationStatus
import com.torvatec.domain.feature.notification.repository.NotificationRepository
import kotlinx.coroutines.flow.first

class NotificationRepositoryImpl(
    private val notificationDao: NotificationDao,
    private val networkClient: NotificationNetworkClient,
    private val dataStore: DataStoreClient,
) : NotificationRepository {

    override suspend fun updateNotificationsToken(newToken: String) {
        // The stored token goes as oldValue. It is null when no token has been stored yet.
        val oldToken = getOldTokenOrNull()
        val request = PushTokenRequest(
            value = newToken,
            oldValue = oldToken,
        )
        // Only a successful result overwrites the stored token. After a failure the next call
        // sends the same old value again.
        val result = networkClient.pushTokenRequest(request).awaitResult()
        if (result.isSuccess) writeTokenToStorage(newToken)
    }

    override suspend fun updateNotificationStatus(messageId: String, status: NotificationStatus) {
        // The enum constant's name is upper-cased, so a constant named Delivered would be sent as
        // DELIVERED.
        val mappedStatus = status.name.uppercase()
        // The result is discarded, so a failed acknowledgement is neither retried nor reported.
        networkClient.pushAckRequest(
            PushAckRequest(
                messageId = messageId,
                status = mappedStatus,
            ),
        ).awaitResult()
    }

    override suspend fun writeToCache(notification: Notification) {
        notificationDao.insertNotification(notification.mapToEntity())
    }

    override suspend fun deleteById(notificationId: Int) {
        notificationDao.deleteNotificationById(notificationId)
    }

    override suspend fun deleteAll() {
        notificationDao.deleteAllNotifications()
    }

    override suspend fun getAll(): Result<List<Notification>> {
        // Any exception from the query or the entity mapping becomes a failed Result instead of
        // propagating.
        return runCatching {
            notificationDao.getAllNotifications().mapListFromEntity()
        }
    }

    override suspend fun markAllAsRead() {
        notificationDao.setNotificationsAsRead()
    }

    private suspend fun writeTokenToStorage(newToken: String) {
        dataStore.setString(NOTIFICATIONS_TOKEN_KEY, newToken)
    }

    /**
     * Takes only the first emission. The empty default plus ifEmpty turns both a missing key and a
     * stored empty string into null.
     */
    private suspend fun getOldTokenOrNull(): String? =
        dataStore.getString(NOTIFICATIONS_TOKEN_KEY, "").first()
            .ifEmpty { null }
}
