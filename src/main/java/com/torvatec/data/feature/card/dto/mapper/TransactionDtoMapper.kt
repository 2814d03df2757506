package com.torvatec.data.network.dto.card

import com.torvatec.data.utils.tryFormatDate
import com.torvatec.domain.model.card.Transaction
import com.torvatec.domain.model.card.enumeration.TransactionType

/**
 * amount is truncated to Int and then integer-divided by 100, so 12345 becomes 123 and 99 becomes
 * 0.
 */
fun Array<TransactionDto>.map(): List<Transaction> =
  this.map { transaction ->
    Transaction(
      operationType = convertTransactionType(transaction.type),
      amount = (transaction.amount.toInt() / 100),
      transactionDate = transaction.transactionDate.tryFormatDate()
    )
  }

/**
 * Matching is exact and case-sensitive, so any other string, including "charge", maps to
 * UNDEFINED.
 */
fun convertTransactionType(type: String): TransactionType =
  when (type) {
    "CHARGE" -> TransactionType.DEPOSIT
    "WRITE_OFF" -> TransactionType.WITHDRAW
    else -> TransactionType.UNDEFINED
  }
