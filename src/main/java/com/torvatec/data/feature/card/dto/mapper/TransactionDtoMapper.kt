package com.torvatec.data.feature.card.dto.mapper

import com.torvatec.data.feature.card.dto.TransactionDto
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.card.model.TransactionType

/**
 * amount is in hundredths and is divided by 100, so 12345 becomes 123.45. The date is kept as the
 * server wrote it.
 */
fun Array<TransactionDto>.toTransactions(): List<Transaction> =
  this.map { transaction ->
    Transaction(
      type = convertTransactionType(transaction.type),
      amount = transaction.amount.toDouble() / 100,
      date = transaction.transactionDate
    )
  }

/**
 * Matching is exact and case-sensitive, so any other string, including "charge", maps to
 * UNDEFINED.
 */
fun convertTransactionType(type: String): TransactionType =
  when (type) {
    "CHARGE" -> TransactionType.CHARGE
    "WRITE_OFF" -> TransactionType.WITHDRAW
    else -> TransactionType.UNDEFINED
  }
