/*
 * Dagger bindings for captcha checks: CaptchaNetworkClient as a Retrofit proxy and
 * CaptchaRepositoryImpl over it. Both are @Singleton, so one instance of each lives per component.
 */
package com.torvatec.data.feature.captcha.di

import com.torvatec.data.feature.captcha.CaptchaRepositoryImpl
import com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CaptchaModule {

    @Provides
    @Singleton
    fun provideCaptchaNetworkClient(retrofit: Retrofit): CaptchaNetworkClient {
        return retrofit.create(CaptchaNetworkClient::class.java)
    }

    @Provides
    @Singleton
    fun provideCaptchaRepository(networkClient: CaptchaNetworkClient): CaptchaRepository {
        return CaptchaRepositoryImpl(networkClient)
    }
}
