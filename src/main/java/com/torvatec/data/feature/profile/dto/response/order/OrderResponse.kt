/*
 * Holds one order as Gson reads it, keeping both the raw status and its display text, with
 * products nested as OrderItem entries.
 */
package com.torvatec.data.feature.profile.dto.response.order

import com.google.gson.annotations.SerializedName

data class OrderResponse(
	val id: String,
	@SerializedName(value = "order_number") val orderId: String,
	val status: String,
	@SerializedName(value = "status_display") val displayStatus: String,
	@SerializedName(value = "created_at") val creationDate: String,
	val cost: Number,
	@SerializedName(value = "payment_url") val paymentLink: String?,
	@SerializedName(value = "track_number") val track: List<String>?,
	val items: Array<OrderItem>
)
