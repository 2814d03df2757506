package com.torvatec.data.repository

import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.dto.main.CaptchaToken
import com.torvatec.domain.repository.CaptchaRepository

internal class CaptchaRepositoryImpl(
    private val authorizedApiClient: AuthorizedApiClient
) : CaptchaRepository {

    override suspend fun verifyCaptcha(token: String) {
        // The call's result is discarded. Exceptions are not caught here, so they reach the
        // caller.
        authorizedApiClient.verifyCaptcha(CaptchaToken(token))
    }

}
