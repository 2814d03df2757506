/*
 * Binds each domain repository interface to its implementation as a singleton, building it from
 * the API clients made in RemoteModule, the storage DAOs and the application context. Other, Shops
 * and Header repositories get only UnauthorizedApiClient; Auth, Profile, Splash and Captcha get
 * only AuthorizedApiClient; Main and Card take both; Notification takes only its DAO and DevTools
 * only the context. Because every binding is scoped, each repository is created once and the same
 * instance is injected everywhere, so any state an implementation keeps lasts as long as the
 * component.
 */
package com.torvatec.data.di

import android.content.Context
import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.repository.AuthRepositoryImpl
import com.torvatec.data.repository.CaptchaRepositoryImpl
import com.torvatec.data.repository.CardRepositoryImpl
import com.torvatec.data.repository.DevToolsRepositoryImpl
import com.torvatec.data.repository.HeaderRepositoryImpl
import com.torvatec.data.repository.MainRepositoryImpl
import com.torvatec.data.repository.NotificationRepositoryImpl
import com.torvatec.data.repository.OtherRepositoryImpl
import com.torvatec.data.repository.ProfileRepositoryImpl
import com.torvatec.data.repository.ShopsRepositoryImpl
import com.torvatec.data.repository.SplashRepositoryImpl
import com.torvatec.data.storage.dao.CardDao
import com.torvatec.data.storage.dao.NotificationDao
import com.torvatec.data.storage.dao.TokenDao
import com.torvatec.domain.repository.AuthRepository
import com.torvatec.domain.repository.CaptchaRepository
import com.torvatec.domain.repository.CardRepository
import com.torvatec.domain.repository.DevToolsRepository
import com.torvatec.domain.repository.HeaderRepository
import com.torvatec.domain.repository.MainRepository
import com.torvatec.domain.repository.NotificationRepository
import com.torvatec.domain.repository.OtherRepository
import com.torvatec.domain.repository.ProfileRepository
import com.torvatec.domain.repository.ShopsRepository
import com.torvatec.domain.repository.SplashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * The clients are passed by position, unauthorized first, so this call must follow the
     * parameter order of MainRepositoryImpl's constructor.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        unauthorizedApiClient: UnauthorizedApiClient,
        authorizedApiClient: AuthorizedApiClient
    ): MainRepository = MainRepositoryImpl(unauthorizedApiClient, authorizedApiClient)

    @Provides
    @Singleton
    fun provideOtherRepository(
        unauthorizedApiClient: UnauthorizedApiClient
    ): OtherRepository = OtherRepositoryImpl(unauthorizedApiClient)

    @Provides
    @Singleton
    fun provideShopsRepository(
        unauthorizedApiClient: UnauthorizedApiClient
    ): ShopsRepository = ShopsRepositoryImpl(unauthorizedApiClient)

    @Provides
    @Singleton
    fun provideHeaderRepository(
        unauthorizedApiClient: UnauthorizedApiClient
    ): HeaderRepository = HeaderRepositoryImpl(unauthorizedApiClient)

    /**
     * Takes the same TokenDao type that AuthInterceptor and ProfileRepositoryImpl are built from,
     * so all three work on one DAO instance only if TokenDao itself is provided once per
     * component.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        authorizedApiClient: AuthorizedApiClient,
        tokenDao: TokenDao
    ): AuthRepository = AuthRepositoryImpl(authorizedApiClient, tokenDao)

    @Provides
    @Singleton
    fun provideProfileRepository(
        authorizedApiClient: AuthorizedApiClient,
        tokenDao: TokenDao,
        cardDao: CardDao
    ): ProfileRepository = ProfileRepositoryImpl(authorizedApiClient, tokenDao, cardDao)

    /**
     * Named arguments bind each dependency by name, so this call stays correct if
     * CardRepositoryImpl reorders its constructor parameters.
     */
    @Provides
    @Singleton
    fun provideCardRepository(
        authorizedApiClient: AuthorizedApiClient,
        unauthorizedApiClient: UnauthorizedApiClient,
        cardDao: CardDao
    ): CardRepository =
        CardRepositoryImpl(
            cardDao = cardDao,
            authorizedApiClient = authorizedApiClient,
            unauthorizedApiClient = unauthorizedApiClient
        )


    @Provides
    @Singleton
    fun provideNotificationRepository(
        notificationDao: NotificationDao
    ): NotificationRepository = NotificationRepositoryImpl(notificationDao)

    @Provides
    @Singleton
    fun provideSplashRepository(
        authorizedApiClient: AuthorizedApiClient
    ): SplashRepository = SplashRepositoryImpl(authorizedApiClient)

    @Provides
    @Singleton
    fun provideCaptchaRepository(
        authorizedApiClient: AuthorizedApiClient
    ): CaptchaRepository = CaptchaRepositoryImpl(authorizedApiClient)

    @Provides
    @Singleton
    fun provideDevToolsRepository(
        @ApplicationContext context: Context
    ): DevToolsRepository = DevToolsRepositoryImpl(context)
}
