/*
 * Fetches the about-service text: the Retrofit call from AboutServiceApi becomes a Result through
 * awaitResult, and a success is mapped to the DTO's text field.
 */
package com.torvatec.data.feature.aboutService

import com.torvatec.data.feature.aboutService.datasource.AboutServiceApi
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository
import javax.inject.Inject

class AboutServiceRepositoryImpl @Inject constructor(
    private val aboutServiceApi: AboutServiceApi
) : AboutServiceRepository {

    override suspend fun getAboutText(): Result<String> {
        return aboutServiceApi.getAboutServiceText().awaitResult().map { it.text }
    }
}
