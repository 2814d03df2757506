/*
 * Follows a card from the server into storage and back out offline, through CardInteractor over a
 * ServerApp that use closes even when an assertion fails. The order of calls matters: the first
 * offline read finds nothing stored, the online reads fill storage, and after the server closes,
 * only the offline read still gives the balance.
 */
package com.torvatec.data.feature.card

import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.card.model.CardException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardRepositoryTest {
    @Test
    fun storedCardIsShownOfflineOnceTheServerIsGone() = runBlocking {
        ServerApp().use { app ->
            val module = CardModule()
            val card = CardInteractor(module.provideCardRepository(app.cardDao, module.provideCardNetworkClient(app.retrofit), app.cacheStore))
            app.signIn("79990000001")

            // No online fetch has happened yet, so offline mode finds no stored card.
            assertEquals(CardException.NoSuchCard, card.getCardInfo(false, offlineMode = true, city = "Москва").exceptionOrNull())
            // For this city the failure says loyalty is not available, not that there is no card.
            assertEquals(CardException.LoyalityNotAvailable, card.getCardInfo(true, city = "Тверь").exceptionOrNull())
            // welcome bonus 500.00 + 1250.00 + 340.50 - 200.00
            assertEquals(189050, card.getCardInfo(true, city = "Москва").getOrThrow().balance)
            // Four transactions, one for each term in the sum above.
            assertEquals(4, card.getRawTransactions(force = true, offlineMode = false).getOrThrow().size)

            app.server.close()
            // With the server gone, an online read fails with NetworkError rather than falling
            // back to the stored card.
            assertEquals(CardException.NetworkError, card.getCardInfo(true, city = "Москва").exceptionOrNull())
            assertEquals(189050, card.getCardInfo(true, offlineMode = true, city = "Москва").getOrThrow().balance)
        }
    }
}
