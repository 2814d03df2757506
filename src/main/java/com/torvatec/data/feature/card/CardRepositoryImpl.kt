package com.torvatec.data.repository

import android.util.Log
import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.dto.card.map
import com.torvatec.data.network.dto.card.mapToEntity
import com.torvatec.data.storage.dao.CardDao
import com.torvatec.data.storage.entity.card.CardEntity
import com.torvatec.data.storage.entity.card.map
import com.torvatec.data.utils.InvalidResponseException
import com.torvatec.data.utils.enqueueCall
import com.torvatec.domain.model.card.Card
import com.torvatec.domain.model.card.Transaction
import com.torvatec.domain.model.card.enumeration.error_code.CardErrorCode
import com.torvatec.domain.repository.CardRepository
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

internal class CardRepositoryImpl(
    private val cardDao: CardDao,
    private val authorizedApiClient: AuthorizedApiClient,
    private val unauthorizedApiClient: UnauthorizedApiClient
) : CardRepository {

    /**
     * All errors thrown inside runCatching, including CardErrorCode values, reach the caller as a
     * failed Result.
     */
    override suspend fun getCardInfo(offlineMode : Boolean, city : String?): Result<Card> {
        return runCatching {
            // Offline mode returns the stored card directly and skips both the city check and the
            // network.
            if(offlineMode) return fetchCardOffline()
            val checkCityAvailable = unauthorizedApiClient.checkCityAvailable(city).enqueueCall().receive()
            // A null availability response is treated as NetworkError, the same as a null card
            // response.
            if(checkCityAvailable!=null) {
                if (!checkCityAvailable.exist) {
                    throw CardErrorCode.LoyalityNotAvailable
                }
                val card = authorizedApiClient.getCardInfo().enqueueCall().receive()?.map()
                    ?: throw CardErrorCode.NetworkError

                // The card is stored only after a successful fetch. This stored copy is what
                // offline mode reads later.
                insertCardIntoStorage(card.mapToEntity())

                card
            } else throw CardErrorCode.NetworkError
        }
    }

    override suspend fun fetchCardOffline(): Result<Card> {
        return runCatching {
            // If reading the stored card throws, the result is a NoSuchCard failure.
            if (!checkCardExistInStorage()){
                throw CardErrorCode.NoSuchCard
            }
            fetchCardFromStorage()
        }
    }

    override suspend fun getCardTransactions(): Result<List<Transaction>> {
        val transactions =
            authorizedApiClient.getUserTransactions().enqueueCall().receive()?.map()
                ?: return failure(InvalidResponseException)

        return success(transactions)
    }

    private suspend fun insertCardIntoStorage(cardEntity: CardEntity) = cardDao.insertCard(cardEntity)

    private suspend fun fetchCardFromStorage(): Card = cardDao.getCard().map()

    /**
     * The card counts as stored when getCard() completes without throwing. Any exception counts as
     * absent.
     */
    private suspend fun checkCardExistInStorage() = runCatching {
        Log.d("cardInfo", cardDao.getCard().toString())
    }.isSuccess
}
