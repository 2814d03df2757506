/*
 * Declares card access: an offline fetch, city-scoped card info with an offline flag, and the
 * transaction history.
 */
package com.torvatec.domain.repository

import com.torvatec.domain.model.card.Card
import com.torvatec.domain.model.card.Transaction

interface CardRepository {
    suspend fun fetchCardOffline(): Result<Card>
    suspend fun getCardInfo(offlineMode: Boolean, city: String): Result<Card>
    suspend fun getCardTransactions(): Result<List<Transaction>>
}
