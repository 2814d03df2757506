/*
 * Fetches a city's shops through the unauthorized API client and returns them as a Result holding
 * domain Shop objects.
 */
package com.torvatec.data.repository

import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.dto.shops.map
import com.torvatec.data.utils.InvalidResponseException
import com.torvatec.data.utils.enqueueCall
import com.torvatec.domain.model.shops.Shop
import com.torvatec.domain.repository.ShopsRepository

class ShopsRepositoryImpl(
    private val unauthorizedApiClient: UnauthorizedApiClient,
) : ShopsRepository {

    override suspend fun getShops(city: String): Result<List<Shop>> {
        val shops = enqueueCall(
            unauthorizedApiClient.getShopsList(city),
        ).receive()
        // A null from receive() is reported as an InvalidResponseException failure instead of
        // being mapped.
        return if (shops == null) {
            Result.failure(InvalidResponseException)
        } else {
            // map() is the extension imported from the shops DTO package.
            Result.success(
                shops.map(),
            )
        }
    }
}
