/*
 * Persists notifications through NotificationDao, converting domain Notification objects to
 * storage entities and back. Only getAllNotifications wraps failures in a Result; the write,
 * delete and mark-as-read calls let any DAO exception reach the caller.
 */
package com.torvatec.data.repository

import com.torvatec.data.storage.dao.NotificationDao
import com.torvatec.data.storage.entity.notification.mapListFromEntity
import com.torvatec.data.storage.entity.notification.mapToEntity
import com.torvatec.domain.model.main.Notification
import com.torvatec.domain.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val notificationDao: NotificationDao,
) : NotificationRepository {

    override suspend fun writeNotificationIntoStorage(notification: Notification) {
        notificationDao.insertNotification(notification.mapToEntity())
    }

    override suspend fun deleteNotificationById(notificationId: Int) {
        return notificationDao.deleteNotificationById(notificationId)
    }

    override suspend fun deleteAllNotifications() {
        return notificationDao.deleteAllNotifications()
    }

    override suspend fun getAllNotifications(): Result<List<Notification>> {
        // Both the query and the entity-to-domain mapping run inside runCatching, so a failure in
        // either one becomes a failed Result.
        val storageData = runCatching {
            notificationDao.getAllNotifications().mapListFromEntity()
        }

        return storageData
    }

    override suspend fun setAllNotificationsAsRead() {
        return notificationDao.setNotificationsAsRead()
    }
}
