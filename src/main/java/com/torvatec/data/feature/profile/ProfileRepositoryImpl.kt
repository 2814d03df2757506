/*
 * Implements the profile repository on top of a network client, a cache keyed by endpoint URL, and
 * local card and token stores. Profile and referral reads first try the cache and fall back to the
 * network, writing successful results back into the cache. Order history, profile edits and
 * phone-change calls skip the cache and go straight to the network. Logout and account deletion
 * both clear the cache, the stored card and the tokens, so later reads must load from the network
 * again.
 */
package com.torvatec.data.feature.profile

import com.torvatec.data.feature.profile.datasource.ProfileNetworkClient
import com.torvatec.data.feature.profile.dto.mapper.toOrdersList
import com.torvatec.data.feature.profile.dto.mapper.toUpdateRequest
import com.torvatec.data.feature.profile.dto.request.ConfirmPhoneRequest
import com.torvatec.data.feature.profile.dto.request.UpdatePhoneRequest
import com.torvatec.data.feature.profile.dto.response.ErrorResponse
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo
import com.torvatec.domain.feature.profile.repository.ProfileRepository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import okhttp3.ResponseBody

import retrofit2.Response

class ProfileRepositoryImpl(
    private val networkClient: ProfileNetworkClient,
    private val cacheStore: CacheStore,
    private val tokenDao: TokenStoreDao,
    private val cardDao: CardDao
) : ProfileRepository {

    override suspend fun getProfileInfo(forceOnline: Boolean): Result<Profile> {
        // The URL serves only as the cache key, and the same key is used both to read and to write
        // the profile.
        val cacheUrl = "https://shop.example/api/profile/get-info/"

        val cached = decodeCachedProfile(
            cacheStore.get(cacheUrl)
        )

        // Cached value is used unless a fresh network load is forced
        if (cached != null && !forceOnline) {
            return Result.success(cached)
        }

        // A network failure is returned as it is and leaves the old cache entry in place, so a
        // later call that isn't forced can still serve the older profile.
        return networkClient.getClientInfo()
            .awaitResult()
            .map { it.toProfile() }
            .onSuccess {
                cacheStore.put(cacheUrl, encodeProfile(it))
            }
    }

    override suspend fun getReferals(forceOnline: Boolean): Result<ReferalInfo> {
        val cacheUrl = "https://shop.example/api/referral-system/get-referral-info/"

        val cached = decodeCachedReferals(
            cacheStore.get(cacheUrl)
        )

        // Works the same way as the profile rule: when forceOnline is false and a decoded entry
        // exists, no request is made.
        if (cached != null && !forceOnline) {
            return Result.success(cached)
        }

        return networkClient.getUserReferals()
            .awaitResult()
            .map { it.toReferalInfo() }
            .onSuccess {
                cacheStore.put(cacheUrl, encodeReferalInfo(it))
            }
    }

    override suspend fun getOrdersHistory(): Result<List<Order>> {
        // mapCatching turns an exception thrown while converting the results list into a failure
        // instead of letting it propagate.
        return networkClient.getOrdersHistory()
            .awaitResult()
            .mapCatching { it.results.toOrdersList() }
    }

    override suspend fun logout() {
        // Any exception is swallowed, and it stops the steps after it, so a failing cache clear
        // leaves the card and tokens stored.
        runCatching {
            cacheStore.clear()
            cardDao.deleteCard()
            tokenDao.clear()
        }
    }

    override suspend fun deleteAccount() {
        // The server delete runs first. If it throws, nothing local is cleared and the error
        // reaches the caller.
        networkClient.deleteProfile()
        cacheStore.clear()
        cardDao.deleteCard()
        tokenDao.clear()
    }

    override suspend fun editProfile(newProfile: Profile): Result<String?> {
        return try {
            val updateRequest = newProfile.toUpdateRequest()
            val response: Response<ResponseBody> = networkClient.updateProfile(updateRequest)
            // The stored card is deleted once the request returns, whether or not the server
            // accepted the update.
            cardDao.deleteCard()
            // A rejected update still returns success, carrying the server's message. A rejected
            // update whose message can't be read returns a failure.
            val errorMessage = response.errorBody()?.fetchErrorMessage()
            // For example, a 400 whose body decodes to an ErrorResponse yields success with that
            // message. A 500 with an unreadable body yields a failure. A 200 with no error body
            // yields success(null).
            if (!response.isSuccessful && errorMessage == null) {
                Result.failure(retrofit2.HttpException(response))
            } else {
                Result.success(errorMessage)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun confirmChangeNumber(
        code: String,
        newPhone: String
    ): Result<Boolean> {
        return try {
            // toInt throws for a code that isn't numeric, and the catch returns that as a failure
            // before any request is sent.
            val requestBody = ConfirmPhoneRequest(code.toInt(), newPhone)
            val requestResult = networkClient
                .confirmNewPhone(requestBody)
            // False means the server rejected the request, which is not the same as a failure. The
            // result reports only whether the HTTP status was successful.
            Result.success(requestResult.isSuccessful)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun sendCodeOnNewPhone(phone: String): Result<Unit> {
        return networkClient.sendCodeOnNewPhone(UpdatePhoneRequest(phone)).awaitResult()
    }

    private fun ResponseBody.fetchErrorMessage(): String? =
        try {
            val jsonParser = Json {
                configureJson()
            }
            // string() consumes the body, so it can be read only once. Any read or parse error
            // yields null, which editProfile treats as no message.
            jsonParser.decodeFromString<ErrorResponse>(this.string()).error
        } catch (e: Exception) {
            null
        }
}
