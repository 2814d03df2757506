/*
 * Wraps the raw captcha token string in a CaptchaToken and passes it to the network client for
 * verification; any exception thrown there reaches the caller unchanged.
 */
package com.torvatec.data.feature.captcha

import com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient
import com.torvatec.data.feature.captcha.dto.CaptchaToken
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository

internal class CaptchaRepositoryImpl(
    private val networkClient: CaptchaNetworkClient
) : CaptchaRepository {

    override suspend fun verifyCaptcha(token: String) {
        networkClient.verifyCaptcha(CaptchaToken(token))
    }

}
