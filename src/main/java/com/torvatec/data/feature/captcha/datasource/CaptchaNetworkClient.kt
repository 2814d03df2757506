package com.torvatec.data.feature.captcha.datasource

import com.torvatec.data.feature.captcha.dto.CaptchaResponse
import com.torvatec.data.feature.captcha.dto.CaptchaToken
import retrofit2.http.Body
import retrofit2.http.POST

interface CaptchaNetworkClient {
    /**
     * A plain body type throws HttpException on a non-2xx status.
     */
    @POST("https://shop.example/api/hcaptcha/")
    suspend fun verifyCaptcha(@Body captchaToken: CaptchaToken): CaptchaResponse
}
