package com.torvatec.domain.interactor

import com.torvatec.domain.model.main.Notification
import com.torvatec.domain.repository.NotificationRepository

/**
 * Each call forwards to the repository unchanged, so its return value is exactly what the
 * repository gives.
 */
class NotificationInteractor(
    private val repository: NotificationRepository
) {
    suspend fun deleteNotificationById(id: Int) = repository.deleteNotificationById(id)
    suspend fun deleteAllNotifications() = repository.deleteAllNotifications()
    suspend fun getAllNotifications(): Result<List<Notification>> = repository.getAllNotifications()
    suspend fun setAllNotificationsAsRead() = repository.setAllNotificationsAsRead()
}
