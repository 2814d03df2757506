package com.torvatec.mhand.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.torvatec.mhand.JobTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Shadows.shadowOf

/** The chosen city's shops on the map and in the cards, a shop's phone, its discount calendar. */
class ShopsJobTest : JobTest() {
    @Test
    fun shopsOfTheChosenCity() {
        start(phone = PHONE)
        runBlocking { app.settings.setCity("Тольятти") }
        other("Магазины")
        waitFor("ул. Примерная, 7")
        // Another city chosen in the header shows its shops at once.
        headerCity()
        type("Сама")
        // The search has filtered the list (unfiltered, Самара lies under the bottom bar).
        gone("Москва")
        tap("Самара")
        waitFor("ул. Тестовая, 3")
        gone("ул. Примерная, 7")
        val map = views(MapView::class.java).single()
        assertEquals(listOf(53.1959, 53.2216), map.overlays.filterIsInstance<Marker>().map { it.position.latitude })

        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight)).performSemanticsAction(SemanticsActions.PageRight)
        tap("8 900 000 00 04")
        val dial = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:8 900 000 00 04", dial.dataString)

        // the second shop's week: 30% on Thursday, where the first has 40%
        tap("Календарь скидок")
        waitFor("30%")
    }
}
