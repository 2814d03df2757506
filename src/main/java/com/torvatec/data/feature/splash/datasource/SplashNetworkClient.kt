/*
 * Retrofit interface declaring the GET request that loads the app settings as a SettingsDto.
 */
package com.torvatec.data.feature.splash.datasource

import com.torvatec.data.feature.splash.dto.SettingsDto
import retrofit2.Call
import retrofit2.http.GET

interface SplashNetworkClient {

    /**
     * Because the URL is absolute, Retrofit ignores its base URL for this call.
     */
    @GET("https://shop.example/api/app-settings/")
    fun getAppSettings(): Call<SettingsDto>
}
