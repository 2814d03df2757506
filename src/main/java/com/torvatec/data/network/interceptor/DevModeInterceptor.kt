package com.torvatec.data.network.interceptor

import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * While dev mode is on, every request carries the Dev-Mode header; otherwise requests pass
 * unchanged. The flag is read for each request, so a toggle applies to the next one.
 */
class DevModeInterceptor(
    private val appSettingsRepository: AppSettingsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!appSettingsRepository.isDevModeEnabled()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(HEADER, "true").build())
    }

    private companion object {
        const val HEADER = "Dev-Mode"
    }
}
