/*
 * Gson body stating whether notifications are available for a device; deviceToken goes out as
 * device_id.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

data class NotificationsEnabledBody(
    @SerializedName("device_id")
    val deviceToken: String,
    @SerializedName("notification_available")
    val isEnabled: Boolean
)
