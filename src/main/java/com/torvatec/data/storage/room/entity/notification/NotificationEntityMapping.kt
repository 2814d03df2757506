/*
 * Translates between domain notifications and their Room rows, encoding the type as 0, 1 or 2, so
 * the two conversion functions must stay in step.
 */
@file:JvmName("NotificationEntityKt")

package com.torvatec.data.storage.room.entity.notification

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.model.NotificationType

/**
 * Every type other than NEW_VERSION and ALERT is stored as 1, which reads back as INFOFMATION.
 */
fun NotificationType.convertToInt(): Int = when (this) {
    NotificationType.NEW_VERSION -> 0
    NotificationType.ALERT -> 2
    else -> 1
}

// Unknown stored values fall back to INFOFMATION.
fun Int.toNotificationType(): NotificationType = when (this) {
    0 -> NotificationType.NEW_VERSION
    1 -> NotificationType.INFOFMATION
    2 -> NotificationType.ALERT
    else -> NotificationType.INFOFMATION
}

/**
 * id is left at its default 0, so Room assigns a new key when the row is inserted.
 */
fun Notification.mapToEntity(): NotificationEntity = NotificationEntity(
    type = type.convertToInt(),
    title = title,
    description = description,
    arrivalTime = arrivalTime,
    unread = unread,
)

fun List<NotificationEntity>.mapListFromEntity(): List<Notification> = map { entity ->
    Notification(
        id = entity.id,
        type = entity.type.toNotificationType(),
        title = entity.title,
        description = entity.description,
        arrivalTime = entity.arrivalTime,
        unread = entity.unread,
    )
}
