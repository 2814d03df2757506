/*
 * Push token registration body; platform defaults to android and oldValue is serialized as
 * old_value.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    val value: String = "",
    @SerializedName("old_value")
    val oldValue: String? = null,
    val platform: String = "android",
    val ttl: String? = null,
)
