/*
 * Declares the Retrofit calls for signing in: asking for, resending and confirming a login code,
 * setting and confirming a secure code, and renewing tokens. Each path is an absolute URL, which
 * Retrofit uses in place of any base URL. Calls that return Response give non-2xx replies back to
 * the caller instead of throwing. The two token calls return Call, so they can be run with
 * execute() outside a coroutine.
 */
package com.torvatec.data.feature.auth.datasource

import com.torvatec.data.feature.auth.dto.request.PostCodeBody
import com.torvatec.data.feature.auth.dto.request.RefreshTokenRequest
import com.torvatec.data.feature.auth.dto.request.RequestCodeBody
import com.torvatec.data.feature.auth.dto.request.RequestSmsBody
import com.torvatec.data.feature.auth.dto.request.SecureCodeDto
import com.torvatec.data.feature.auth.dto.response.UserIsCreatedDto
import com.torvatec.data.feature.auth.dto.response.token.TokenResponse
import com.torvatec.data.feature.auth.dto.response.token.TokensResponse
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Trailing slashes are part of each path and must stay as written.
 */
interface AuthNetworkClient {

    @POST("https://shop.example/api/authorize/get-code/")
    suspend fun requestAuthCode(@Body codeRequestBody: RequestCodeBody): Response<UserIsCreatedDto>

    @POST("https://shop.example/api/authorize/get-sms-code/")
    suspend fun requestSms(@Body smsRequestBody: RequestSmsBody): Response<Unit>

    @POST("https://shop.example/api/authorize/get-another-code/")
    suspend fun resendCode(@Body codeRequestBody: RequestCodeBody): Response<Unit>

    @POST("https://shop.example/api/authorize/confirm-code/")
    suspend fun postAuthCode(@Body postCodeBody: PostCodeBody): Response<TokensResponse>

    /**
     * This is the only call here marked WithAuthorization. Because it returns no Response, a
     * non-2xx status throws HttpException.
     */
    @POST("https://shop.example/api/login-code/set-code/")
    @WithAuthorization
    suspend fun sendSecureCode(@Body code: SecureCodeDto)

    /**
     * Has no authorization mark and returns the same token pair as postAuthCode.
     */
    @POST("https://shop.example/api/login-code/confirm-code/")
    suspend fun confirmSecureCode(@Body code: SecureCodeDto): Response<TokensResponse>

    /**
     * A new access token for the refresh token.
     */
    @POST("https://shop.example/api/authorize/refresh-token/")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<TokenResponse>

    /**
     * A new refresh token in place of the given one.
     */
    @POST("https://shop.example/api/authorize/new-refresh-token/")
    fun getNewRefreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<TokenResponse>
}
