/*
 * Room row for the notification table; the id defaults to 0, so Room assigns a new key on insert.
 */
package com.torvatec.data.storage.entity.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "notification",
)
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: Int,
    val title: String,
    val description: String,
    val arrivalTime: String,
    val unread: Boolean,
)
