/*
 * Exercises the shop-side repositories against the stub server: the guest cart and favourites
 * moving to the account at sign-in, cart totals, category paging, brand lookup, addresses, and
 * checkout with promo codes. The fields build the graph in dependency order. First come the DAOs
 * and retrofit, then auth, whose UnauthorizedStorageManager is given productsDao and the cart and
 * favourites APIs. Next come products, which cart and favourites both take, and last checkout,
 * which draws on addresses, profile, card and products. Each test gets a new instance, so it
 * starts with a new server and an empty in-memory database.
 */
package com.torvatec.data.feature

import android.app.Application
import android.content.Context
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.address.di.AddressModule
import com.torvatec.data.feature.auth.di.AuthModule
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.data.feature.cart.di.CartModule
import com.torvatec.data.feature.checkout.di.CheckoutModule
import com.torvatec.data.feature.favourites.di.FavouritesModule
import com.torvatec.data.feature.product.di.ProductModule
import com.torvatec.data.feature.profile.di.ProfileModule
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.network.di.NetworkModule
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.MhandDatabase
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.data.utils.exception.InvalidResponseException
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.product.model.SearchFilter
import com.torvatec.domain.feature.product.paging.ProductsPagingSource
import com.torvatec.stubs.server.StubServer
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The product, cart, favourites and address repositories built by their modules' providers, as
// the component joins them, against the stub server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopDataTest {
    /**
     * Set before retrofit is built a few lines below.
     */
    private val server = StubServer().start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, MhandDatabase::class.java).build()
    private val storage = StorageModule()
    private val tokenDao = storage.provideTokenStoreDao(db)
    private val productsDao = storage.provideProductsDao(db)
    private val retrofit = NetworkModule().run {
        val settings = SettingsModule().provideAppSettingsRepository(storage.provideDataStoreClient(context))
        provideRetrofit(provideRetrofitBuilder(provideOkHttpClient(provideAuthInterceptor(tokenDao), provideDevModeInterceptor(settings))))
    }
    /**
     * auth is built before products, cart and favourites because all three take it as a
     * dependency.
     */
    private val auth = AuthModule().run {
        val favouritesApi = FavouritesModule().provideFavouritesApiClient(retrofit)
        provideAuthRepository(provideAuthNetworkClient(retrofit), UnauthorizedStorageManager(productsDao, CartModule().provideCartApi(retrofit), favouritesApi), tokenDao)
    }
    /**
     * One cache shared by the product, profile and card repositories.
     */
    private val cache = storage.provideCacheStore()
    private val products = ProductModule().run { provideProductRepository(provideProductsApi(retrofit), productsDao, auth, cache) }
    private val cart = CartModule().run { provideCartRepository(provideCartApi(retrofit), products, productsDao, auth) }
    private val favourites = FavouritesModule().run { provideFavouritesRepository(provideFavouritesApiClient(retrofit), auth, products, productsDao) }
    private val addresses = AddressModule().run { provideAddressRepository(provideAddressApi(retrofit)) }
    /**
     * cardDao and profile are built only because the checkout repository needs them.
     */
    private val checkout = CheckoutModule().run {
        val cardDao = storage.provideCardDao(db)
        val profile = ProfileModule().run { provideProfileRepository(provideProfileNetworkClient(retrofit), tokenDao, cardDao, cache) }
        val card = CardModule().run { provideCardRepository(cardDao, provideCardNetworkClient(retrofit), cache) }
        provideCheckoutRepository(addresses, profile, card, products, provideCheckoutApi(retrofit))
    }

    @After
    fun tearDown() {
        System.clearProperty(BaseAddressInterceptor.PROPERTY)
        server.close()
        db.close()
    }

    /**
     * Both tokens expire in 30 days, so the auth interceptor sends them as they are; the sign-in
     * test instead goes through auth.requestCode.
     */
    private suspend fun signIn() {
        val later = Instant.now().plusSeconds(30L * 24 * 3600).toEpochMilli()
        val access = server.accounts.issueAccess(PHONE).token
        tokenDao.insertToken(TokenEntity(accessToken = access, accessExpiration = later, refreshToken = server.accounts.issueRefresh(PHONE).token, refreshExpiration = later))
    }

    @Test
    fun guestCartAndFavouritesMoveToTheAccountAtSignIn() = runBlocking {
        // No sign-in has happened, so these ids are kept locally in productsDao as guest data.
        cart.addProduct(101).getOrThrow()
        favourites.addToFavourites(106).getOrThrow()
        assertEquals(listOf(101), productsDao.getCart())
        val guestCart = cart.getCart().getOrThrow()
        // A guest cart is still priced, with 101 alone giving 1490.0.
        assertEquals(listOf(101) to 1490.0, guestCart.products.map { it.id } to guestCart.finalPrice)
        assertEquals(true, favourites.getFavourites(null).getOrThrow().single().isFavourite)

        auth.requestCode(PHONE).getOrThrow()
        // lastCode reads the code the server issued for the "auth" purpose; !! fails the test if
        // none was sent.
        auth.sendConfirmationCode(PHONE, server.accounts.lastCode(PHONE, "auth")!!).getOrThrow()

        // After confirmation both local guest lists are empty, while the next two lines find the
        // items on the account.
        assertEquals(emptyList<Int>() to emptyList<Int>(), productsDao.getCart() to productsDao.getFavourites())
        assertEquals(listOf(101), cart.getCart().getOrThrow().products.map { it.id })
        assertEquals(listOf(106), favourites.getFavourites(null).getOrThrow().map { it.id })
    }

    @Test
    fun cartTotalsFollowARemove() = runBlocking {
        signIn()
        listOf(101, 105, 108).forEach { cart.addProduct(it) }  // 105 is out of stock and refused
        // forEach ignores each Result, so the refusal of 105 does not throw, and removing 101
        // leaves only 108.
        cart.remove(101).getOrThrow()

        val left = cart.getCart().getOrThrow()
        assertEquals(listOf(108), left.products.map { it.id })
        // finalPrice is total minus discount: 6990 − 2000 = 4990.
        assertEquals(listOf(6990.0, 2000.0, 4990.0, 150.0), with(left) { listOf(total, discount, finalPrice, cashbackPoints) })
        // force = true asks for a fresh read, so isInCart reflects the cart after the remove.
        assertEquals(true, products.getInfoById(108, force = true).getOrThrow().isInCart)
    }

    @Test
    fun categoryIsPagedWithItsSubcategories() = runBlocking {
        // Одежда holds 7 products across its three subcategories; cheap first.
        val filter = SearchFilter(category = 1, limit = 3, propertyFilters = mapOf("Сортировка" to listOf(1)))
        // Each call sends Refresh with the page number as key, a load size of 3 and placeholders
        // off.
        val source = ProductsPagingSource(products, filter)
        suspend fun page(key: Int) = source.load(PagingSource.LoadParams.Refresh(key, 3, false)) as PagingSource.LoadResult.Page

        val first = page(1)
        assertEquals(listOf(102, 104, 101), first.data.map { it.id })
        // Seven products at three per page give pages of 3, 3 and 1, so page 1 points to 2 and
        // page 3 has no next key.
        assertEquals(2, first.nextKey)
        val last = page(3)
        assertEquals(listOf(106), last.data.map { it.id })
        assertNull(last.nextKey)
        // The count uses the same filter, so it matches the paged total.
        assertEquals(7, products.getProductsCount(filter))
    }

    @Test
    fun productPageFindsItsBrand() = runBlocking {
        val product = products.getInfoById(108).getOrThrow()
        // brandId!! fails the test if the product carries no brand.
        assertEquals("Urban Line", products.getBrand(product.brandId!!).getOrThrow().name)
    }

    @Test
    fun primaryAddressSwitches() = runBlocking {
        signIn()
        addresses.createAddress(Address(city = "Москва", street = "Садовая", house = "1", flat = "2")).getOrThrow()
        addresses.createAddress(Address(city = "Тверь", street = "Ленина", house = "3", flat = "4")).getOrThrow()
        // single fails if more than one address has this city.
        val second = addresses.getUserAddresses().getOrThrow().single { it.city == "Тверь" }

        addresses.setPrimary(second.id).getOrThrow()

        // Exactly one address is main after the switch, so the first address lost the flag.
        assertEquals(listOf("Тверь"), addresses.getUserAddresses().getOrThrow().filter { it.main }.map { it.city })
    }

    @Test
    fun promoCodeLowersTheCheckoutPrice() = runBlocking {
        signIn()
        listOf(101, 108).forEach { cart.addProduct(it).getOrThrow() }
        val order = cart.createOrder(listOf(101, 108)).getOrThrow()
        // The summary is the two cart prices seen above: 1490 + 4990 = 6480.
        assertEquals(6480.0, checkout.getCheckoutInfo(order).getOrThrow().summary, 0.0)
        val delivery = checkout.getDeliveryCost(order, "Москва", DeliveryOption.COURIER).getOrThrow().cost

        val price = checkout.getPointsDiscount(order, delivery, 0, "WELCOME10").getOrThrow()

        // 648 is one tenth of 6480, and the summary adds the delivery cost back: 6480 − 648 + 350
        // = 6182.
        assertEquals(listOf(350.0, 648.0, 6480.0 - 648.0 + 350.0), listOf(price.deliveryCost, price.promoCodeDiscount, price.summary))
        val unknown = checkout.getPointsDiscount(order, delivery, 0, "NOSUCHCODE").exceptionOrNull()
        // An unknown promo code fails with status 404 instead of giving a zero discount.
        assertEquals(404, (unknown as InvalidResponseException).statusCode)
    }

    private companion object {
        const val PHONE = "79990001122"
    }
}
