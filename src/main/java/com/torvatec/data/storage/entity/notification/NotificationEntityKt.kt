/*
 * Converts notifications between the domain model and the Room row, storing the type as an integer
 * code. Writing leaves the id at its default so the database assigns one, while reading copies the
 * stored id back.
 */
package com.torvatec.data.storage.entity.notification

import com.torvatec.domain.model.main.Notification
import com.torvatec.domain.model.main.enumeration.NotificationType

fun Notification.mapToEntity(): NotificationEntity {
    return NotificationEntity(
        type = type.convertToInt(),
        title = title,
        description = description,
        arrivalTime = arrivalTime,
        unread = unread
    )
}

fun List<NotificationEntity>.mapListFromEntity(): List<Notification> {
    return this.map {
        Notification(
            id = it.id,
            type = it.type.fromIntToType(),
            title = it.title,
            description = it.description,
            arrivalTime = it.arrivalTime,
            unread = it.unread,
        )
    }
}

/**
 * Codes 0, 1 and 2 must stay in step with fromIntToType, because stored rows are read back through
 * it.
 */
fun NotificationType.convertToInt(): Int {
    val value: Int
    when (this) {
        NotificationType.NEW_VERSION -> value = 0
        NotificationType.INFOFMATION -> value = 1
        NotificationType.ALERT -> value = 2
    }
    return value
}

fun Int.fromIntToType(): NotificationType {
    val type: NotificationType
    when (this) {
        0 -> type = NotificationType.NEW_VERSION
        1 -> type = NotificationType.INFOFMATION
        2 -> type = NotificationType.ALERT
        else -> {
            type = NotificationType.INFOFMATION
        }
    }
    return type
}
