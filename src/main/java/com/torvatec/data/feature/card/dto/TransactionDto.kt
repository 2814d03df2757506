package com.torvatec.data.feature.card.dto

import com.google.gson.annotations.SerializedName

/**
 * amount is kept as a Number, in hundredths. The mapper scales it down.
 */
data class TransactionDto(
  val amount: Number,
  val type: String,
  @SerializedName("operation_date")
  val transactionDate: String,
  val comment: String
)
