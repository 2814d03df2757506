package com.torvatec.mhand.jobs

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torvatec.mhand.JobTest
import java.io.IOException
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.osmdroid.views.MapView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The addresses of the profile (create, edit, make primary, delete), the delivery city chooser and the address map. */
class AddressJobTest : JobTest() {
    private fun saved() = runBlocking { app.profile.getAddressList().getOrThrow() }

    private fun save() = compose.onNode(hasText("Сохранить") and hasClickAction())

    private fun add() {
        waitFor("Добавить новый адрес")
        node("Добавить новый адрес").performScrollTo()
        tap("Добавить новый адрес")
    }

    @Test
    fun createEditMakePrimaryAndDeleteFromTheProfile() {
        start(phone = PHONE)
        tab(4)
        waitFor("Адреса")
        node("Адреса").performScrollTo()
        tap("Адреса")
        add()
        waitFor("Улица")
        // The city from the delivery cities' sheet, searched by name (after 450 ms still).
        tap("Выбрать")
        waitFor("Выберите город")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor("Санкт-Петербург")
        // The sheet's search field, the last one (the form's city field keeps the focus).
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Толь")
        // The query reaches the view model off the main thread: the clock runs on till it is asked.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.onAllNodes(hasText("Санкт-Петербург")).fetchSemanticsNodes().isEmpty()
        }
        tap("Тольятти")
        gone("Выберите город")
        put("Улица", "Ленина")
        put("Дом", "2")
        // Every part of the address is needed, the flat too.
        save().assertIsNotEnabled()
        put("Квартира", "3")
        save().assertIsEnabled()
        tap("Сохранить")
        waitFor("Тольятти, Ленина, 2, 3")
        add()
        waitFor("Улица")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Москва")
        put("Улица", "Тверская")
        put("Дом", "1")
        put("Квартира", "5")
        tap("Сохранить")
        waitFor("Москва, Тверская, 1, 5")
        tapBeside("Москва, Тверская, 1, 5")
        tap("Сделать основным")
        compose.waitUntil(10_000) { saved().single { it.main }.city == "Москва" }
        tapBeside("Тольятти, Ленина, 2, 3")
        tap("Изменить")
        put("Ленина", "Мира")
        tap("Сохранить")
        waitFor("Тольятти, Мира, 2, 3")
        tapBeside("Москва, Тверская, 1, 5")
        tap("Удалить")
        compose.waitUntil(10_000) { saved().map { it.fullAddress to it.main } == listOf("Тольятти, Мира, 2, 3" to true) }
    }

    /** The value of [type] a composable of the screen remembers (read from its slot table). */
    private fun <T> remembered(type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val tables = views(View::class.java).mapNotNull { it.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as? Set<CompositionData> }.flatten()
        fun find(g: CompositionGroup): Any? = g.data.firstOrNull { type.isInstance(it) } ?: g.compositionGroups.firstNotNullOfOrNull(::find)
        return type.cast(tables.firstNotNullOf { it.compositionGroups.firstNotNullOfOrNull(::find) })
    }

    /** Opens the address map from the checkout's street field, the cart holding two products. */
    private fun openTheMapFromCheckout() {
        start(phone = PHONE)
        addToCart(103, 104)
        openCheckout("Рубашка оксфорд")
        node("Улица").performScrollTo()
        tapBeside("Улица")
        waitFor("Адрес на карте")
    }

    private fun tapTheMap() {
        val map = views(MapView::class.java).first()
        scenario.onActivity {
            val t = SystemClock.uptimeMillis()
            val (x, y) = map.width / 2f + 40 to map.height / 2f - 40
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun theAddressMapFillsTheCheckoutAddress() {
        // The slot tables are kept only while inspector info is on.
        isDebugInspectorInfoEnabled = true
        try {
            openTheMapFromCheckout()
            // The device's geocoder names the point tapped.
            shadowOf(remembered(Geocoder::class.java)).setFromLocation(listOf(Address(Locale("ru")).apply {
                featureName = "17"; subThoroughfare = "17А"; thoroughfare = "ул. Дзержинского"; locality = "Самара"
            }))
            // The map shows once the city's lookup has run.
            waitFor("Продолжить")
            compose.onNode(hasText("Продолжить") and hasClickAction()).assertIsNotEnabled()
            tapTheMap()
            waitFor("17, 17А, ул. Дзержинского, Самара")
            tap("Продолжить")
            waitFor("ул. Дзержинского")
            waitFor("17А")
            // The delivery to the city found is priced.
            waitFor("650 ₽")
        } finally {
            isDebugInspectorInfoEnabled = false
        }
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun anUnreachableGeocoderLeavesTheTappedPointUnnamed() {
        openTheMapFromCheckout()
        waitFor("Продолжить")
        tapTheMap()
        // No address is named, and the map stays open.
        compose.onNode(hasText("Продолжить") and hasClickAction()).assertIsNotEnabled()
    }
}

/** A device geocoder with no network: a point's lookup fails as the platform's does. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = throw IOException("offline")
}
