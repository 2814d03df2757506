package com.torvatec.data.network.dto.card

import com.google.gson.annotations.SerializedName

/**
 * number and qrUrl come from card_number and card_qr. qrUrl may be absent.
 */
data class CardInfoDto(
  @SerializedName("card_number")
  val number: String,
  val balance: Number,
  @SerializedName("card_qr")
  val qrUrl: String?
)
