/*
 * Wires the shop's interactors by hand over a ServerApp, which supplies Retrofit, tokenDao,
 * cardDao and cacheStore. Products live in a separate in-memory Room database built here. One auth
 * repository is shared by the product, cart and favourites repositories and the auth interactor,
 * so guest and signed-in state agrees across them. The checkout interactor is built on the same
 * address and product repositories as the rest, with its own profile and card repositories. close
 * shuts the ServerApp and then the database.
 */
package com.torvatec.mhand.presentation.feature

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.address.di.AddressModule
import com.torvatec.data.feature.auth.di.AuthModule
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.data.feature.cart.di.CartModule
import com.torvatec.data.feature.catalog.di.CatalogModule
import com.torvatec.data.feature.checkout.di.CheckoutModule
import com.torvatec.data.feature.favourites.di.FavouritesModule
import com.torvatec.data.feature.product.di.ProductModule
import com.torvatec.data.feature.profile.di.ProfileModule
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.MhandDatabase
import com.torvatec.mhand.di.DomainModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** The shop's interactors, as DomainModule provides them, over the repositories their modules provide, against the stand-in server. */
class ShopApp : AutoCloseable {
    val app = ServerApp()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * An in-memory database, so each ShopApp starts with no stored products.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MhandDatabase::class.java).build()
    private val productsDao = StorageModule().provideProductsDao(db)
    private val retrofit = app.retrofit
    /**
     * Guest cart and favourites go through the same productsDao and Retrofit as the repositories
     * below.
     */
    private val authRepository = AuthModule().run {
        val unauthorized = UnauthorizedStorageManager(productsDao, CartModule().provideCartApi(retrofit), FavouritesModule().provideFavouritesApiClient(retrofit))
        provideAuthRepository(provideAuthNetworkClient(retrofit), unauthorized, app.tokenDao)
    }
    /**
     * The product repository takes the auth repository and the ServerApp's cache store.
     */
    private val products = ProductModule().run { provideProductRepository(provideProductsApi(retrofit), productsDao, authRepository, app.cacheStore) }
    private val carts = CartModule().run { provideCartRepository(provideCartApi(retrofit), products, productsDao, authRepository) }
    private val favourites = FavouritesModule().run { provideFavouritesRepository(provideFavouritesApiClient(retrofit), authRepository, products, productsDao) }
    private val addresses = AddressModule().run { provideAddressRepository(provideAddressApi(retrofit)) }

    private val domain = DomainModule()
    val auth = domain.provideAuthInteractor(authRepository)
    /**
     * Onboarding settings come from a data store client on the application context, not from the
     * ServerApp.
     */
    val onboarding = domain.provideOnboardingInteractor(SettingsModule().provideAppSettingsRepository(StorageModule().provideDataStoreClient(context)))
    val product = domain.provideProductInteractor(products, favourites, carts)
    val cart = domain.provideCartInteractor(carts)
    val address = domain.provideAddressInteractor(addresses)
    val catalog = domain.provideCatalogInteractor(CatalogModule().run { provideCatalogRepository(provideCatalogApi(retrofit), app.cacheStore) }, products)
    val checkout = domain.provideCheckoutInteractor(CheckoutModule().run {
        val profiles = ProfileModule().run { provideProfileRepository(provideProfileNetworkClient(retrofit), app.tokenDao, app.cardDao, app.cacheStore) }
        val cards = CardModule().run { provideCardRepository(app.cardDao, provideCardNetworkClient(retrofit), app.cacheStore) }
        // Checkout reads addresses, profile, cards and products through the repositories built
        // above, the same address and product instances the other interactors use.
        provideCheckoutRepository(addresses, profiles, cards, products, provideCheckoutApi(retrofit))
    })

    /**
     * Closes the ServerApp first, then the in-memory database.
     */
    override fun close() {
        app.close()
        db.close()
    }
}

/** The first value matching [predicate], waiting up to 10 s. */
fun <T> Flow<T>.await(predicate: (T) -> Boolean = { true }): T = runBlocking { withTimeout(10_000) { first(predicate) } }
