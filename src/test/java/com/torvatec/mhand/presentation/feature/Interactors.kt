package com.torvatec.mhand.presentation.feature

import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.address.di.AddressModule
import com.torvatec.data.feature.auth.di.AuthModule
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.data.feature.cart.di.CartModule
import com.torvatec.data.feature.favourites.di.FavouritesModule
import com.torvatec.data.feature.profile.di.ProfileModule
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.feature.splash.di.SplashModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.domain.feature.splash.SplashInteractor
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/** The interactors built from the app's modules' providers, against the stand-in server of [app]. */
class Interactors(app: ServerApp) {
    private val retrofit = app.retrofit
    val settings = SettingsModule().provideAppSettingsRepository(StorageModule().provideDataStoreClient(ApplicationProvider.getApplicationContext()))
    val onboarding = OnboardingInteractor(settings)
    val appSettings = AppSettingsInteractor(settings)
    val auth = AuthInteractor(AuthModule().run {
        val unauthorized = UnauthorizedStorageManager(app.database.productsDao, CartModule().provideCartApi(retrofit), FavouritesModule().provideFavouritesApiClient(retrofit))
        provideAuthRepository(provideAuthNetworkClient(retrofit), unauthorized, app.tokenDao)
    })
    val profile = ProfileInteractor(
        ProfileModule().run { provideProfileRepository(provideProfileNetworkClient(retrofit), app.tokenDao, app.cardDao, app.cacheStore) },
        AddressModule().run { provideAddressRepository(provideAddressApi(retrofit)) },
    )
    val splash = SplashInteractor(SplashModule().run { provideSplashRepository(provideSplashNetworkClient(retrofit)) })
    val card = CardInteractor(CardModule().run { provideCardRepository(app.cardDao, provideCardNetworkClient(retrofit), app.cacheStore) })
}

/** The first value that [ok] accepts, within 10 s; else fails naming the last one. */
fun <T> StateFlow<T>.await(ok: (T) -> Boolean): T = runBlocking { withTimeoutOrNull(10_000) { first(ok) } ?: error("still $value") }
