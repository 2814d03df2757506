package com.torvatec.domain.feature.notification.model

/**
 * A received push kept on the device; id is the local row id, arrivalTime is shown as given.
 */
data class Notification(
    val id: Int = 0,
    val type: NotificationType,
    val title: String,
    val description: String,
    val arrivalTime: String,
    val unread: Boolean = true,
)
