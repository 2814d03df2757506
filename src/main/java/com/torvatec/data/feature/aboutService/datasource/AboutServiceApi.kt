/*
 * Retrofit endpoint for the about text. Its absolute URL makes Retrofit skip the configured base
 * URL.
 */
package com.torvatec.data.feature.aboutService.datasource

import com.torvatec.data.feature.aboutService.dto.AboutServiceDto
import retrofit2.Call
import retrofit2.http.GET

interface AboutServiceApi {
    @GET("https://shop.example/api/app-settings/")
    fun getAboutServiceText(): Call<AboutServiceDto>
}
