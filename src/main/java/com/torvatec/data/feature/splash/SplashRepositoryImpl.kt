/*
 * Requests the app settings over the network and turns the response into a domain
 * ApplicationStatus wrapped in a Result.
 */
package com.torvatec.data.feature.splash

import com.torvatec.data.feature.splash.datasource.SplashNetworkClient
import com.torvatec.data.feature.splash.dto.map
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.splash.ApplicationStatus
import com.torvatec.domain.feature.splash.SplashRepository

class SplashRepositoryImpl(
    private val networkClient: SplashNetworkClient,
) : SplashRepository {

    /**
     * A failed request stays a failure, and mapCatching also turns any exception thrown while
     * mapping the DTO into a failure.
     */
    override suspend fun fetchAppStatus(): Result<ApplicationStatus> =
        networkClient.getAppSettings().awaitResult().mapCatching { dto ->
            dto.map()
        }
}
