/*
 * Delegates card lookups to CardRepository: card info for a city with an offline flag, its
 * transactions and a separate offline fetch, each returned as the repository's Result.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.model.card.Card
import com.torvatec.domain.model.card.Transaction
import com.torvatec.domain.repository.CardRepository

class CardInteractor(
    private val repository: CardRepository
) {
    suspend fun getCardInfo(offlineMode: Boolean, city: String): Result<Card> {
        return repository.getCardInfo(offlineMode, city)
    }

    suspend fun getTransactions(): Result<List<Transaction>> {
        return repository.getCardTransactions()
    }

    suspend fun fetchCardOffline(): Result<Card> {
        return repository.fetchCardOffline()
    }
}
