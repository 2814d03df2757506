/*
 * Checks the Room DAOs from StorageModule on a fresh in-memory database per test. It covers the
 * single token pair, the local favourites and cart lists, notifications listed newest first, and
 * the card replaced by number. Each test writes and then reads through the same DAO, so the
 * asserts show how the queries treat duplicates, updates and deletes.
 */
package com.torvatec.data.storage.room

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.data.storage.room.entity.card.CardEntity
import com.torvatec.data.storage.room.entity.notification.NotificationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts these: what they test is built through the modules' providers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageDaoTest {
    /**
     * A new in-memory database for every test, closed after each one.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), MhandDatabase::class.java
    ).build()
    private val storage = StorageModule()

    @After
    fun close() = db.close()

    @Test
    fun tokenPairIsReplacedUpdatedAndCleared() = runBlocking {
        val dao = storage.provideTokenStoreDao(db)
        dao.insertToken(TokenEntity(accessToken = "a1", accessExpiration = 1, refreshToken = "r1", refreshExpiration = 2))
        // The second insert replaces the first, so only one pair is ever stored.
        dao.insertToken(TokenEntity(accessToken = "a2", accessExpiration = 3, refreshToken = "r2", refreshExpiration = 4))
        dao.updateAccessToken(accessToken = "a3", accessTokenExpiration = 5)
        dao.updateRefreshToken(refreshToken = "r3", refreshExpiration = 6)
        // The two update calls change the stored row's fields without inserting a new row.
        assertEquals(TokenEntity(accessToken = "a3", accessExpiration = 5, refreshToken = "r3", refreshExpiration = 6), dao.getTokenEntity())
        dao.clear()
        assertNull(dao.getTokenEntity())
    }

    @Test
    fun guestCartAndFavouritesKeepTheirOwnIds() = runBlocking {
        val dao = storage.provideProductsDao(db)
        assertEquals(emptyList<Int>(), dao.getFavourites())
        listOf(5, 7, 5).forEach { dao.appendFavourite(it) }
        dao.appendToCart(9)
        // 5 was appended twice, and one remove clears both entries, leaving [7].
        dao.removeFromFavourite(5)
        assertEquals(listOf(7), dao.getFavourites())
        // Replacing the favourites with an empty list leaves the cart untouched.
        dao.setFavourites(emptyList())
        assertEquals(emptyList<Int>(), dao.getFavourites())
        assertEquals(listOf(9), dao.getCart())
    }

    @Test
    fun notificationsComeNewestFirstAndAreMarkedReadAndDeleted() = runBlocking {
        val dao = storage.provideNotificationDao(db)
        listOf("old", "new").forEach {
            dao.insertNotification(NotificationEntity(type = 1, title = it, description = "", arrivalTime = "", unread = true))
        }
        // The destructuring needs at least two rows; the first one is the later insert.
        val (newest, oldest) = dao.getAllNotifications()
        assertEquals("new", newest.title)
        dao.setNotificationsAsRead()
        dao.deleteNotificationById(newest.id)
        // setNotificationsAsRead cleared the unread flag on the row that remains.
        assertEquals(listOf(oldest.copy(unread = false)), dao.getAllNotifications())
        dao.deleteAllNotifications()
        assertEquals(emptyList<NotificationEntity>(), dao.getAllNotifications())
    }

    @Test
    fun cardIsReplacedByNumberAndDeleted() = runBlocking {
        val dao = storage.provideCardDao(db)
        dao.insertCard(CardEntity(number = "100", balance = 10, qrUrl = "q"))
        // Same number, so this replaces the first card and the balance becomes 25.
        dao.insertCard(CardEntity(number = "100", balance = 25, qrUrl = "q"))
        assertEquals(25, dao.getCard()?.balance)
        dao.deleteCard()
        assertNull(dao.getCard())
    }
}
