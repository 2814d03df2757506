/*
 * Passes each notification operation straight to the injected repository without added logic, so
 * results, errors and suspension all come from that repository.
 */
package com.torvatec.domain.feature.notification.interactor

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.repository.NotificationRepository

class NotificationInteractor(
    private val repository: NotificationRepository
) {
    suspend fun deleteNotificationById(id: Int) = repository.deleteById(id)
    suspend fun deleteAllNotifications() = repository.deleteAll()
    suspend fun getAllNotifications(): Result<List<Notification>> = repository.getAll()
    suspend fun setAllNotificationsAsRead() = repository.markAllAsRead()
    /**
     * The token is forwarded unchanged, with no validation or empty check here.
     */
    suspend fun updateNotificationsToken(newToken: String) = repository.updateNotificationsToken(newToken)
}
