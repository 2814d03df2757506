package com.torvatec.data.network.dto.card

import com.google.gson.annotations.SerializedName

/**
 * amount is kept as a Number. The mapper truncates it and scales it down.
 */
data class TransactionDto(
  val amount: Number,
  val type: String,
  @SerializedName("operation_date")
  val transactionDate: String,
  val comment: String
)
