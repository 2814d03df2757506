/*
 * Dagger bindings for the about-service feature. Retrofit builds the AboutServiceApi proxy, which
 * is then passed into the repository, so a Retrofit binding must exist in the same component.
 */
package com.torvatec.data.feature.aboutService.di

import com.torvatec.data.feature.aboutService.AboutServiceRepositoryImpl
import com.torvatec.data.feature.aboutService.datasource.AboutServiceApi
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AboutServiceModule {
    /**
     * Singleton scope gives one repository per component.
     */
    @Provides
    @Singleton
    fun providesAboutServiceRepository(api: AboutServiceApi): AboutServiceRepository = AboutServiceRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideAboutServiceApi(
        retrofit: Retrofit
    ): AboutServiceApi = retrofit.create(AboutServiceApi::class.java)

}
