package com.torvatec.data.feature.card.dto

import com.google.gson.annotations.SerializedName

/**
 * number and qrCodeUrl come from card_number and card_qr. qrCodeUrl, burnableAmount and burnDate
 * may be absent.
 */
data class CardResponse(
  @SerializedName("card_number")
  val number: String,
  val balance: Number,
  @SerializedName("card_qr")
  val qrCodeUrl: String?,
  @SerializedName("burnable_amount")
  val burnableAmount: Number?,
  @SerializedName("burn_date")
  val burnDate: String?,
  @SerializedName("cashback_level")
  val cashbackLevel: Int,
)
