/*
 * Covers the Other tab's sheet, its coach-mark and the screens it opens, the dark theme setting
 * and the city choice. Settings are written straight into the app's data store before the UI reads
 * them. Progress is awaited both on screen and through the `app.settings` flows. The theme test
 * needs native graphics to draw real pixels. The city test fakes a GPS fix and, through
 * `SamaraGeocoder`, the geocoder's answer, so the app proposes Samara first.
 */
package com.torvatec.mhand.jobs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The Other tab's sheet with its coach-mark and screens, the theme it sets, and the city. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherJobTest : JobTest() {
    /**
     * Waits for the text, then fires the click action of the clickable node with that text,
     * bypassing hit testing. Used where a sheet or overlay lies over the button.
     */
    private fun press(text: String) {
        waitFor(text)
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /**
     * Writes a string setting straight into the app's data store, blocking until it is stored.
     */
    private fun set(key: String, value: String) = runBlocking { app.dataStore.setString(key, value) }

    @Test
    fun otherSheetShowsItsCoachMarkThenOpensItsScreens() {
        // The Other coach-mark is re-enabled right after start, so opening the tab shows it.
        start()
        set("onboardingShown_OTHER", "false")
        waitFor("Новый сезон")
        tab(5)
        waitFor("Избранное, новости, магазины и другие разделы")
        // On this small screen the coach-mark's demo sheet covers its card, and the sheet slides in
        // under the taps: buttons are pressed by their actions.
        press("Завершить")
        gone("Избранное, новости, магазины и другие разделы")
        press("Магазины")
        waitFor("ул. Примерная, 1")
        tab(5)
        press("Новости")
        waitFor("Весенняя коллекция в магазинах")
    }

    @Test
    fun themeFollowsTheSetting() {
        start()
        set("darkTheme", "")
        waitFor("Новый сезон")
        // The home's background, between the header and the stories.
        val background = {
            var pixel = 0
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Draws the whole window into a bitmap and samples the pixel at (2, 84), the home
                // background between the header and the stories.
                pixel = bitmap.getPixel(2, 84)
            }
            pixel
        }
        // In the light theme that background pixel must be white.
        compose.waitUntil(5_000) { background() == android.graphics.Color.WHITE }
        tab(5)
        press("Тёмная")
        // Waits until the stored setting turns dark before checking the pixels.
        app.settings.isDarkTheme().await { it == true }
        // The sheet is a window of its own: the activity's shows through unchanged.
        compose.waitUntil(5_000) { background() == ColorTokens.Graphite.toArgb() }
        set("darkTheme", "")
    }

    @Test
    @Config(shadows = [SamaraGeocoder::class])
    fun cityIsCheckedThenChosenInTheSheetAndTheHeaderForTheShops() {
        val context = RuntimeEnvironment.getApplication()
        // Grants fine location and enables GPS with a last known fix, so the app can ask whether
        // the geocoded city is the user's.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = LocationManager.GPS_PROVIDER
        shadowOf(context.getSystemService(LocationManager::class.java)).run {
            setProviderEnabled(gps, true)
            setLastKnownLocation(gps, Location(gps).apply { latitude = 53.2; longitude = 50.1 })
        }
        start()
        set("city", "")
        waitFor("Это ваш город?")
        // "Самара" is the geocoder shadow's answer for the fix set above.
        waitFor("Самара")
        tap("Выбрать другой")
        tap("Казань")
        tap("Выбрать")
        // Choosing Kazan in the sheet must be stored as the city.
        app.settings.getCity().await { it == "Казань" }
        // The header's city button then switches the city to Moscow.
        headerCity()
        tap("Москва")
        app.settings.getCity().await { it == "Москва" }
        tab(5)
        press("Магазины")
        // The shops screen lists only Moscow's shop; the Samara address must be absent.
        waitFor("ул. Примерная, 1")
        gone("ул. Тестовая, 3")
        set("city", "")
    }
}

/** The platform's geocoder: the device stands in Samara. */
@Implements(Geocoder::class)
class SamaraGeocoder {
    /**
     * Shadows `Geocoder.getFromLocation`: it ignores the coordinates and the limit and always
     * returns one address with locality "Samara".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int) = listOf(Address(Locale.ENGLISH).apply { locality = "Samara" })
}
