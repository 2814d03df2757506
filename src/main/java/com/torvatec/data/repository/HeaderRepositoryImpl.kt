/*
 * Fetches the city list from the unauthorized API client and maps it into lists of cities grouped
 * under string keys, returning a failed Result with InvalidResponseException when receive() yields
 * null.
 */
package com.torvatec.data.repository

import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.dto.main.map
import com.torvatec.data.utils.InvalidResponseException
import com.torvatec.data.utils.enqueueCall
import com.torvatec.domain.model.main.City
import com.torvatec.domain.repository.HeaderRepository
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

internal class HeaderRepositoryImpl(
    private val unauthorizedApiClient: UnauthorizedApiClient
) : HeaderRepository {
    override suspend fun getCitiesList(): Result<Map<String, List<City>>> {
        // Only a null response is turned into a failure here; exceptions thrown by the call or by
        // map() are not caught and reach the caller.
        val citiesMap = unauthorizedApiClient.getCities().enqueueCall().receive()?.map()
            ?: return failure(InvalidResponseException)

        return success(citiesMap)
    }


}
