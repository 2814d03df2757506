package com.torvatec.mhand.service

import com.google.firebase.messaging.RemoteMessage
import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.model.NotificationStatus
import com.torvatec.domain.feature.notification.model.NotificationType
import com.torvatec.domain.feature.notification.repository.NotificationRepository
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Registers the device's push token with the server, and acknowledges and stores each message, so
 * the header's tray lists it. FCM calls both on its own worker thread, so they may block.
 */
@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    override fun onNewToken(token: String) = runBlocking {
        notificationRepository.updateNotificationsToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) = runBlocking {
        message.messageId?.let { notificationRepository.updateNotificationStatus(it, NotificationStatus.Delivered) }
        notificationRepository.writeToCache(message.toNotification())
    }

    // A notification message brings its title and body; a data message brings them as data.
    private fun RemoteMessage.toNotification() = Notification(
        type = NotificationType.entries.firstOrNull { it.name.equals(data["type"], ignoreCase = true) }
            ?: NotificationType.INFOFMATION,
        title = notification?.title ?: data["title"].orEmpty(),
        description = notification?.body ?: data["body"].orEmpty(),
        // The tray reads this back with the same pattern to show how long ago it came.
        arrivalTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'")
            .format(Date(sentTime.takeIf { it > 0 } ?: System.currentTimeMillis())),
    )
}
