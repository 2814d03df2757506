/*
 * Push acknowledgement body; status keeps its own name and messageId becomes message_id.
 */
package com.torvatec.data.feature.notification.dto

import com.google.gson.annotations.SerializedName

class PushAckRequest (
    @SerializedName("message_id")
    val messageId: String = "",
    val status: String = "",
)
