/*
 * Fetches the app settings through the authorized client and reports whether technical works are
 * active, using the authorization flag when asked for it and the general flag otherwise.
 */
package com.torvatec.data.repository

import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.domain.repository.SplashRepository

internal class SplashRepositoryImpl(
    private val authorizedApiClient: AuthorizedApiClient,
) : SplashRepository {

    override suspend fun checkForTechnicalWorks(forAuthorization: Boolean): Result<Boolean> {
        // A failed settings request comes back as a failed Result instead of throwing.
        return runCatching {
            val settings = authorizedApiClient.getAppSettings()
            if (forAuthorization) {
                settings.authTechnicalWorks
            } else {
                settings.technicalWorks
            }
        }
    }
}
