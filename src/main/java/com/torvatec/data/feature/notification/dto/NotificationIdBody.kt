/*
 * Gson body that sends a notification identifier as the integer field notification_id.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

data class NotificationIdBody(
    @SerializedName("notification_id")
    val notificationId: Int
)
