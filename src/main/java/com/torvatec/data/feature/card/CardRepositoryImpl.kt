/*
 * Serves the loyalty card and its bonus transactions from a JSON cache keyed by URL constants, a
 * Room table and the network client. An online card fetch checks city availability first, then
 * stores the card in Room and in the cache, so offline mode reads what the last successful online
 * fetch saved. Transactions use only the cache and the network.
 */
package com.torvatec.data.feature.card

import com.torvatec.data.feature.card.datasource.CardNetworkClient
import com.torvatec.data.feature.card.dto.mapper.toCard
import com.torvatec.data.feature.card.dto.mapper.toCardEntity
import com.torvatec.data.feature.card.dto.mapper.toTransactions
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.data.storage.room.entity.card.CardEntity
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.model.CardException
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.card.repository.CardRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CardRepositoryImpl(
    private val cardDao: CardDao,
    private val networkClient: CardNetworkClient,
    private val cacheStore: CacheStore
) : CardRepository {

    /**
     * All errors thrown inside runCatching, including CardException values, reach the caller as a
     * failed Result.
     */
    override suspend fun getCardInfo(force: Boolean, offlineMode: Boolean, city: String?): Result<Card> {
        return runCatching {
            // runCatching is inline, so this return exits getCardInfo directly; offline mode never
            // touches the cache or the network, and an empty table becomes a NoSuchCard failure.
            if (offlineMode) return fetchCardOffline().mapCatching { it ?: throw CardException.NoSuchCard }
            // A cached card wins unless forced; a cached string that fails to decode becomes a
            // failed Result instead of falling back to the network.
            if (!force) cacheStore.get(CARD_URL)?.let { return Result.success(Json.decodeFromString<Card>(it)) }
            val checkCityAvailable = networkClient.checkCityAvailable(city).awaitResult().getOrNull()
            // A failed availability request is treated as NetworkError, the same as a failed card
            // request.
            if (checkCityAvailable != null) {
                // An unavailable city stops before the card request, so Room and the cache keep
                // their previous card.
                if (!checkCityAvailable.exist) {
                    throw CardException.LoyalityNotAvailable
                }
                val response = networkClient.getCardInfo().awaitResult().getOrNull()
                    ?: throw CardException.NetworkError

                // The Room write comes before the cache write; if it throws, the result is a
                // failure and the cache is not updated.
                insertCardIntoStorage(response.toCardEntity())

                response.toCard().also { cacheStore.put(CARD_URL, Json.encodeToString(it)) }
            } else throw CardException.NetworkError
        }
    }

    override suspend fun fetchCardOffline(): Result<Card?> {
        // A failed read is a failure; an empty table is a success holding null.
        return runCatching { cardDao.getCard()?.toCard() }
    }

    override suspend fun getCardTransactions(force: Boolean): Result<List<Transaction>> {
        // force only skips the cache read; a successful network result still overwrites the cached
        // list.
        if (!force) {
            cacheStore.get(TRANSACTIONS_URL)
                ?.let { return Result.success(Json.decodeFromString<List<Transaction>>(it)) }
        }
        // A failed request passes through unchanged, mapping errors become failures, and only a
        // success reaches the cache.
        return networkClient.getUserTransactions().awaitResult()
            .mapCatching { it.toTransactions() }
            .onSuccess { cacheStore.put(TRANSACTIONS_URL, Json.encodeToString(it)) }
    }

    private suspend fun insertCardIntoStorage(cardEntity: CardEntity) = cardDao.insertCard(cardEntity)

    private companion object {
        // Used here only as cache keys.
        const val CARD_URL = "https://shop.example/api/client/get-card-info/"
        const val TRANSACTIONS_URL = "https://shop.example/api/client/get-user-bonus-operation/"
    }
}
