/*
 * Builds the app's interactors by hand from the same module providers the app uses, all sharing
 * one StubServer, one database, one Retrofit instance and one cache store, so a test drives
 * several interactors against common state. Property initializers run top to bottom: the server
 * starts first, then storage, networking and repositories, then the interactors tests read. signIn
 * and nextCode read codes from the server's account outbox. close undoes the construction, and the
 * await helpers and passSeconds let tests wait on flows while running the Robolectric main looper.
 */
package com.torvatec.mhand.presentation

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.address.di.AddressModule
import com.torvatec.data.feature.auth.di.AuthModule
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.data.feature.cart.di.CartModule
import com.torvatec.data.feature.coupon.di.CouponModule
import com.torvatec.data.feature.favourites.di.FavouritesModule
import com.torvatec.data.feature.header.di.HeaderModule
import com.torvatec.data.feature.news.di.NewsModule
import com.torvatec.data.feature.notification.di.NotificationModule
import com.torvatec.data.feature.profile.di.ProfileModule
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.feature.splash.di.SplashModule
import com.torvatec.data.network.di.NetworkModule
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.mhand.di.DomainModule
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.stubs.server.StubServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * The interactors as DomainModule builds them from the data modules' providers, against a
 * stand-in server started from [seed].
 */
class VmApp(seed: File = File("stubs/seed.json")) : AutoCloseable {
    /**
     * The server's base URL is put under BaseAddressInterceptor.PROPERTY before the OkHttp client
     * below is built; close clears it, so a later VmApp sets its own.
     */
    val server = StubServer(seed).start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = StorageModule()
    /**
     * One database for every DAO below; close shuts it, so a VmApp must not be used after close.
     */
    private val database = storage.provideRoom(context)
    private val tokenDao = storage.provideTokenStoreDao(database)
    private val cardDao = storage.provideCardDao(database)
    private val cacheStore = storage.provideCacheStore()
    val dataStore = storage.provideDataStoreClient(context)
    private val settingsRepository = SettingsModule().provideAppSettingsRepository(dataStore)
    private val retrofit = NetworkModule().run {
        // The auth interceptor reads the same tokenDao the auth repository is given below, so
        // tokens saved at sign-in are the ones later requests see.
        provideRetrofit(provideRetrofitBuilder(provideOkHttpClient(provideAuthInterceptor(tokenDao), provideDevModeInterceptor(settingsRepository))))
    }
    private val domain = DomainModule()
    /**
     * Held in a field because the profile interactor and nothing else needs it, yet it shares
     * tokenDao, cardDao and cacheStore with the other repositories.
     */
    private val profileRepository = ProfileModule().run { provideProfileRepository(provideProfileNetworkClient(retrofit), tokenDao, cardDao, cacheStore) }

    /**
     * A public host so tests can read currentSnackbarItem after view models built with it post
     * messages.
     */
    val snackbars = SnackbarItemHost()
    val settings = domain.provideAppSettingsInteractor(settingsRepository)
    val onboarding = domain.provideOnboardingInteractor(settingsRepository)
    val auth = domain.provideAuthInteractor(
        AuthModule().run {
            // Guest items use the products DAO and the cart and favourites APIs on the shared
            // Retrofit instance.
            val guestItems = UnauthorizedStorageManager(
                storage.provideProductsDao(database),
                CartModule().provideCartApi(retrofit),
                FavouritesModule().provideFavouritesApiClient(retrofit),
            )
            provideAuthRepository(provideAuthNetworkClient(retrofit), guestItems, tokenDao)
        }
    )
    val profile = domain.provideProfileInteractor(profileRepository, AddressModule().run { provideAddressRepository(provideAddressApi(retrofit)) })
    /**
     * Card data goes through the shared cardDao, the same one the profile repository was given.
     */
    val card = domain.provideCardInteractor(CardModule().run { provideCardRepository(cardDao, provideCardNetworkClient(retrofit), cacheStore) })
    val coupon = domain.provideCouponInteractor(CouponModule().run { provideCouponRepository(provideCouponApiClient(retrofit), cacheStore) })
    val splash = domain.provideSplashInteractor(SplashModule().run { provideSplashRepository(provideSplashNetworkClient(retrofit)) })
    val header = domain.provideHeaderInteractor(HeaderModule().run { provideHeaderRepository(provideHeaderNetworkClient(retrofit), cacheStore) })
    val news = domain.provideOtherInteractor(NewsModule().run { provideNewsRepository(provideNewsNetworkClient(retrofit), cacheStore) })
    val notification = domain.provideNotificationInteractor(
        NotificationModule().run { provideNotificationRepository(storage.provideNotificationDao(database), provideNotificationNetworkClient(retrofit), dataStore) }
    )

    /** Signs [phone] in through the SMS code the server sent, as the sign-in screens do. */
    fun signIn(phone: String) = runBlocking {
        // The request must come first, so the server has a code on record for this phone.
        auth.requestCode(phone, "")
        // The `!!` throws if the server recorded no "auth" code for the phone; getOrThrow turns a
        // failed sign-in into a thrown error.
        auth.sendCode(phone, server.accounts.lastCode(phone, "auth")!!).getOrThrow()
    }

    /** The code of the first SMS to [phone] after the outbox held [count] messages. */
    fun nextCode(phone: String, count: Int): String = runBlocking {
        // drop(count) skips messages already in the outbox, so with count 0 the first SMS to the
        // phone counts; it polls every 20 ms and withTimeout throws after 10 s.
        withTimeout(10_000) { while (server.accounts.outbox.drop(count).none { it.phone == phone }) delay(20) }
        server.accounts.outbox.drop(count).first { it.phone == phone }.code
    }

    /**
     * The property is cleared first, then the server and database are closed.
     */
    override fun close() {
        System.clearProperty(BaseAddressInterceptor.PROPERTY)
        server.close()
        database.close()
    }
}

/** The first value matching [predicate], waiting at most ten seconds. */
fun <T> Flow<T>.await(predicate: (T) -> Boolean = { true }): T = runBlocking { withTimeout(10_000) { first(predicate) } }

/** Waits up to ten seconds for a value matching [predicate], running the main thread's tasks meanwhile. */
fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
    // Polls rather than collects, because the values it waits for may come from work posted to the
    // main looper, which only runs when idled here.
    val end = System.currentTimeMillis() + 10_000
    while (!predicate(value)) {
        // After ten seconds check throws an IllegalStateException naming the last value.
        check(System.currentTimeMillis() < end) { "still $value" }
        // Runs all tasks already due on the main looper, letting view models update their state.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value
}

/** Runs the main thread's tasks due within [seconds], the view models' countdowns among them. */
fun passSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
