/*
 * Runs the news, shops, home and notification repositories, each built through its module's
 * providers, against a StubServer that each test instance starts for itself. The fields form one
 * chain: the server's base URL goes into a system property, an in-memory Room database holds the
 * tokens, and Retrofit's OkHttp client carries the auth interceptor over that database's token DAO
 * plus the dev-mode interceptor fed by DataStore settings. JUnit creates a new instance for each
 * test method, so each test gets a fresh server and an empty database. Some tests close the server
 * partway through to check what the repositories still answer from their CacheStore.
 */
package com.torvatec.data.feature

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.home.di.HomeModule
import com.torvatec.data.feature.news.di.NewsModule
import com.torvatec.data.feature.notification.di.NotificationModule
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.feature.shops.di.ShopsModule
import com.torvatec.data.network.di.NetworkModule
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.MhandDatabase
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.data.utils.exception.InvalidResponseException
import com.torvatec.domain.feature.notification.model.NotificationStatus
import com.torvatec.domain.feature.shops.interactor.ShopsInteractor
import com.torvatec.domain.feature.shops.model.enumeration.DiscountType
import com.torvatec.stubs.server.StubServer
import com.torvatec.stubs.server.push
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedsAndPushDataTest {
    /**
     * Field initialisers run top to bottom, so the URL is published here before retrofit below is
     * built and before any test sends a request.
     */
    private val server = StubServer().start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Kept in memory, so every test starts with no stored tokens or notifications, and nothing
     * remains after db.close() in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MhandDatabase::class.java).build()
    private val storage = StorageModule()
    private val dataStore = storage.provideDataStoreClient(context)
    /**
     * The auth interceptor reads the same db's token DAO, so a token pair that a test inserts is
     * what goes out with its requests.
     */
    private val retrofit = NetworkModule().run {
        val settings = SettingsModule().provideAppSettingsRepository(dataStore)
        val client = provideOkHttpClient(provideAuthInterceptor(storage.provideTokenStoreDao(db)), provideDevModeInterceptor(settings))
        provideRetrofit(provideRetrofitBuilder(client))
    }

    @After
    fun tearDown() {
        // System properties are shared across the whole JVM, so clearing this one keeps this
        // server's URL out of later test classes.
        System.clearProperty(BaseAddressInterceptor.PROPERTY)
        server.close()
        db.close()
    }

    @Test
    fun newsAreFilteredByTagAndKeptForOffline() = runBlocking {
        // Each test builds its own CacheStore, so nothing is cached when it starts.
        val news = NewsModule().run { provideNewsRepository(provideNewsNetworkClient(retrofit), CacheStore()) }
        // single throws unless exactly one tag has this name, so a missing or duplicated tag fails
        // here rather than in the later asserts.
        val care = news.getNewsTags().getOrThrow().single { it.name == "Уход за одеждой" }

        val articles = news.getNews(care.id).getOrThrow()

        assertEquals(listOf("Как ухаживать за белыми кроссовками зимой?", "Как ухаживать за кашемировыми свитерами"), articles.map { it.title })
        assertEquals("16.01.2025", articles[0].publishingDate)
        // An unknown tag id comes back as a failed Result that carries the HTTP status; if the
        // call succeeded, exceptionOrNull would give null and the cast would throw.
        assertEquals(400, (news.getNews(77).exceptionOrNull() as InvalidResponseException).statusCode)
        // With the server gone, the next assertion can only pass if getNews serves the earlier
        // answer for this tag from its CacheStore.
        server.close()
        assertEquals(articles, news.getNews(care.id).getOrThrow())
    }

    @Test
    fun shopsOfACityComeWithWholeWeeksOfDiscounts() = runBlocking {
        val shops = ShopsInteractor(ShopsModule().run { provideShopsRepository(provideShopsNetworkClient(retrofit), CacheStore()) })

        val samara = shops.getShops("Самара").getOrThrow()

        assertEquals(listOf("ул. Тестовая, 3", "Московское ш., 20"), samara.map { it.address })
        val days = samara[0].discountWeeks
        // Both checks sit in one list so one assertion reports them together: the day count must
        // be a whole number of weeks, and the first day must carry the label "ПН".
        assertEquals(listOf(0, "ПН"), listOf(days.size % 7, days[0].dayOfWeek))
        // The number of active days equals the current month's length, for example 31 in a 31-day
        // month, so every day added to fill out whole weeks is inactive.
        assertEquals(LocalDate.now().lengthOfMonth(), days.count { it.isActive })
        // single also demands that exactly one day is flagged as today.
        assertTrue(days.single { it.isToday }.isActive)
        val fridays = days.filter { it.isActive && it.dayOfWeek == "ПТ" }
        // all() is true for an empty list, so this line checks every active "ПТ" day that exists
        // without requiring that there be one.
        assertTrue(fridays.all { it.type == DiscountType.NEW && it.hasAddition })
        // first throws NoSuchElementException if there is no active "СБ" day.
        assertEquals(DiscountType.TICKET, days.first { it.isActive && it.dayOfWeek == "СБ" }.type)
        // A city with no shops gives an empty successful list, not a failure.
        assertEquals(emptyList<Any>(), shops.getShops("Уфа").getOrThrow())
    }

    @Test
    fun homeFeedsLoadAndTheSurveyIsSent() = runBlocking {
        val home = HomeModule().run { provideHomeRepository(provideHomeNetworkClient(retrofit), CacheStore()) }

        // The expected link is built from server.baseUrl, so it follows whatever port the stub
        // server started on.
        assertEquals("${server.baseUrl}/media/brands/polar.png", home.getBrands().getOrThrow()[2].photoLink)
        assertEquals("", home.getStories().getOrThrow()[1].articleLink)
        assertEquals("Санкт-Петербург", home.transliterateCityName("Sankt-Peterburg").getOrThrow())
        // Both survey answers come back as a Result: the first is accepted and the second refused,
        // and neither throws.
        assertTrue(home.submitUserSurvey(2).isSuccess)
        assertTrue(home.submitUserSurvey(9).isFailure)
    }

    @Test
    fun pushTokenIsReRegisteredWhenItChanges() = runBlocking {
        val tokenDao = storage.provideTokenStoreDao(db)
        val notifications = NotificationModule().run {
            provideNotificationRepository(storage.provideNotificationDao(db), provideNotificationNetworkClient(retrofit), dataStore)
        }
        // Stores a new pair from the server: access valid for one hour, refresh for 30 days.
        // Calling it again after revoke replaces the stored pair, as StorageDaoTest shows
        // insertToken doing.
        suspend fun signIn() = tokenDao.insertToken(
            TokenEntity(
                accessToken = server.accounts.issueAccess(PHONE).token,
                accessExpiration = Instant.now().plusSeconds(3600).toEpochMilli(),
                refreshToken = server.accounts.issueRefresh(PHONE).token,
                refreshExpiration = Instant.now().plusSeconds(30L * 24 * 3600).toEpochMilli(),
            )
        )

        signIn()
        notifications.updateNotificationsToken("t1")
        assertEquals(setOf("t1"), server.push.tokensOf(PHONE))
        // Refused while signed out: t1 stays the token to replace next time.
        server.accounts.revoke(PHONE)
        notifications.updateNotificationsToken("t2")
        signIn()
        notifications.updateNotificationsToken("t3")
        // After t2 is refused, registering t3 leaves t3 as the server's only token for this phone,
        // with t1 gone.
        assertEquals(setOf("t3"), server.push.tokensOf(PHONE))

        notifications.updateNotificationStatus("m1", NotificationStatus.Read)
        // The server keeps acks by message id and holds the read status as the text "READ".
        assertEquals("READ", server.push.acks["m1"])
    }

    private companion object {
        const val PHONE = "79990003344"
    }
}
