/*
 * Body that subscribes a device to a topic, sent as topic and device_id.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

data class TopicSubscriptionBody(
    val topic: String,
    @SerializedName("device_id")
    val deviceId: String
)
