/*
 * Gson body carrying a device identifier under the JSON key device_id.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

data class DeviceIdBody(
    @SerializedName("device_id")
    val deviceId: String
)
