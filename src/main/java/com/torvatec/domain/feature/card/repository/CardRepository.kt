/*
 * Contract for loading a card, its transactions and an offline card, where each call reports
 * failure through a Result rather than by throwing.
 */
package com.torvatec.domain.feature.card.repository

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.model.Transaction

interface CardRepository {
    suspend fun getCardInfo(force: Boolean, offlineMode: Boolean, city: String?): Result<Card>
    suspend fun getCardTransactions(force: Boolean): Result<List<Transaction>>
    /**
     * Unlike getCardInfo, a successful result here may still hold a null card.
     */
    suspend fun fetchCardOffline(): Result<Card?>
}
