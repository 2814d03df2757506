package com.torvatec.data.network.client

import com.torvatec.data.network.dto.auth.PostCodeBody
import com.torvatec.data.network.dto.auth.PostCodeResponse
import com.torvatec.data.network.dto.auth.RequestCodeBody
import com.torvatec.data.network.dto.auth.RequestSmsBody
import com.torvatec.data.network.dto.auth.SecureCodeDto
import com.torvatec.data.network.dto.auth.SecureCodeResponse
import com.torvatec.data.network.dto.auth.UserIsCreatedDto
import com.torvatec.data.network.dto.card.CardInfoDto
import com.torvatec.data.network.dto.card.TransactionDto
import com.torvatec.data.network.dto.main.CaptchaResponse
import com.torvatec.data.network.dto.main.CaptchaToken
import com.torvatec.data.network.dto.main.SettingsDto
import com.torvatec.data.network.dto.main.UserSurveyRequest
import com.torvatec.data.network.dto.profile.ConfirmPhoneRequest
import com.torvatec.data.network.dto.profile.ProfileError
import com.torvatec.data.network.dto.profile.ProfileInfoDto
import com.torvatec.data.network.dto.profile.ReferalDto
import com.torvatec.data.network.dto.profile.UpdatePhoneRequest
import com.torvatec.data.network.dto.profile.UpdateProfileDto
import com.torvatec.data.network.dto.shared.StatusDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Endpoints resolved against the base URL given in RemoteModule. Trailing slashes are part of each
 * path and must stay as written.
 */
interface AuthorizedApiClient {

    /**
     * Wrapping the result in Response means a non-2xx status does not throw. The caller has to
     * check isSuccessful and read errorBody itself.
     */
    @POST("authorize/get-code/")
    suspend fun requestAuthCode(@Body codeRequestBody: RequestCodeBody): Response<UserIsCreatedDto>

    @POST("authorize/get-sms-code/")
    suspend fun requestSms(@Body smsRequestBody: RequestSmsBody): Response<Unit>

    @POST("authorize/get-another-code/")
    suspend fun resendCode(@Body codeRequestBody: RequestCodeBody): Response<Unit>

    @POST("authorize/confirm-code/")
    suspend fun postAuthCode(@Body postCodeBody: PostCodeBody): Response<PostCodeResponse>

    /**
     * With no return type, Retrofit discards the body and throws HttpException on a non-2xx
     * status.
     */
    @POST("login-code/set-code/")
    suspend fun sendSecureCode(@Body code: SecureCodeDto)

    @POST("login-code/confirm-code/")
    suspend fun confirmSecureCode(@Body code: SecureCodeDto): Response<SecureCodeResponse>

    /**
     * Returns a Call, not a suspend result. Nothing is sent until the caller runs execute() or
     * enqueue().
     */
    @GET("client/get-info/")
    fun getClientInfo(): Call<ProfileInfoDto>

    @PATCH("client/update-user-info/")
    suspend fun updateProfile(@Body updateProfileDto: UpdateProfileDto): Response<ProfileError>

    @POST("registration-channels/")
    suspend fun submitSurvey(@Body survey: UserSurveyRequest)

    @PATCH("client/update-user-phone/")
    suspend fun sendCodeOnNewPhone(@Body updatePhoneRequest: UpdatePhoneRequest)

    @POST("client/confirm-phone/")
    suspend fun confirmNewPhone(@Body confirmPhoneRequest: ConfirmPhoneRequest): Response<StatusDto>

    @DELETE("client/delete-account/")
    suspend fun deleteProfile()

    /**
     * Gson fills a typed array here. An empty JSON array yields a zero-length array.
     */
    @GET("client/get-user-bonus-operation/")
    fun getUserTransactions(): Call<Array<TransactionDto>>

    @GET("client/get-card-info/")
    fun getCardInfo(): Call<CardInfoDto>

    @GET("client/get-user-refers/")
    fun getUserReferals(): Call<ReferalDto>

    /**
     * A plain body type throws HttpException on non-2xx. The path has no trailing slash, unlike
     * most others.
     */
    @GET("settings")
    suspend fun getAppSettings(): SettingsDto

    @POST("hcaptcha/")
    suspend fun verifyCaptcha(@Body captchaToken: CaptchaToken): CaptchaResponse
}
