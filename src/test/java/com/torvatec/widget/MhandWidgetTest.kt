/*
 * Builds MhandWidgetProvider by hand, with a data loader over real card and auth repositories on
 * the ServerApp, then renders its Glance widget at chosen sizes. view() runs the composition,
 * applies each RemoteViews result to a FrameLayout and keeps the first result that has text.
 * texts() and images() then walk that tree depth-first in child order. Three setups give three
 * outputs in order: signed out, signed in with no card stored, and signed in after the card is
 * fetched.
 */
package com.torvatec.widget

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.runComposition
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.auth.di.AuthModule
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.feature.card.di.CardModule
import com.torvatec.data.feature.cart.di.CartModule
import com.torvatec.data.feature.favourites.di.FavouritesModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.widget.di.WidgetModule
import com.torvatec.widget.provider.MhandWidgetProvider
import com.torvatec.widget.provider.MhandWidgetProvider_MembersInjector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's part: the provider's widget composed for a size, its RemoteViews applied, the texts read.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MhandWidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun signedOutAsksToSignInSignedInShowsTheCardBalance() = runBlocking {
        ServerApp().use { app ->
            val cards = CardModule().run { provideCardRepository(app.cardDao, provideCardNetworkClient(app.retrofit), app.cacheStore) }
            val auth = AuthModule().run {
                // UnauthorizedStorageManager takes the products DAO and the cart and favourites
                // APIs, each from its own module.
                val storageManager = UnauthorizedStorageManager(StorageModule().provideProductsDao(app.database), CartModule().provideCartApi(app.retrofit), FavouritesModule().provideFavouritesApiClient(app.retrofit))
                provideAuthRepository(provideAuthNetworkClient(app.retrofit), storageManager, app.tokenDao)
            }
            val provider = MhandWidgetProvider()
            // The injector's lambda hands the provider a data loader over these two repositories.
            MhandWidgetProvider_MembersInjector.create { WidgetModule().provideDataLoader(cards, auth) }.injectMembers(provider)

            // The signed-out widget lists its texts in tree order: heading, hint, then the button
            // label.
            assertEquals(listOf("Требуется вход", "Войдите, чтобы продолжить", "Войти"), shown(provider, DpSize(180.dp, 110.dp)))

            app.signIn("79990000001")
            // Once signed in but before any card is fetched, the first text is a notice rather
            // than a balance.
            assertEquals("Бонусная программа пока недоступна в вашем городе", shown(provider, DpSize(110.dp, 110.dp)).first())
            // the card screen fetches the card of the user's city and stores it
            cards.getCardInfo(true, false, "Москва").getOrThrow()
            // welcome bonus 500.00 + 1250.00 + 340.50 - 200.00, whole roubles
            assertEquals(listOf("1,890 ₽"), shown(provider, DpSize(180.dp, 180.dp)))
            // the wide layout keeps the QR code square, as the others do: only the background stretches
            assertEquals(1, images(view(provider, DpSize(180.dp, 110.dp))).count { it.scaleType == ImageView.ScaleType.FIT_XY })
        }
    }

    /**
     * Returns the non-empty texts of the widget rendered at this size.
     */
    private suspend fun shown(provider: MhandWidgetProvider, size: DpSize): List<String> = texts(view(provider, size))

    @OptIn(ExperimentalGlanceApi::class)
    private suspend fun view(provider: MhandWidgetProvider, size: DpSize): View = withTimeout(10_000) {
        // Each RemoteViews is applied inside a new FrameLayout parent.
        provider.glanceAppWidget.runComposition(context, sizes = listOf(size))
            .map { it.apply(context, FrameLayout(context)) }
            .first { texts(it).isNotEmpty() }
    }

    /**
     * Collects every ImageView in the tree, depth-first in child order, so the scale types of the
     * rendered images can be counted.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Empty TextViews are dropped, so the expected lists hold only visible strings and view()
     * keeps waiting past results whose labels are still blank.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
