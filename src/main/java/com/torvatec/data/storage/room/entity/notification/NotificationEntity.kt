package com.torvatec.data.storage.room.entity.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id defaults to 0 so Room assigns a new row id on insert.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val type: Int,
    val title: String,
    val description: String,
    val arrivalTime: String,
    val unread: Boolean,
)
