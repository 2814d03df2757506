// The device's part of starting the app here (no phone, no emulator): starts the backend stand-in
// (stubs/server), points the app at it through the `mhand.api.base` setting, launches App and
// MainActivity under Robolectric on a phone-sized screen (360x800 dp), online, with a geocoder that
// answers from stubs/seed.json, and plays the steps of a file, one a line:
//   wait TEXT        wait (up to 15 s) until TEXT shows
//   clock MS         let the device's clock run MS milliseconds (Robolectric's stands still)
//   tap TEXT         tap the node showing TEXT or described as TEXT (the first showing exactly TEXT,
//                    else in part; in the topmost window first); under the bottom bar, its click
//                    action (or that of the node holding it); a disabled control is not pressed
//   type TEXT        type TEXT into the focused field (or the only text field)
//   clear            empty the focused field (or the only text field), as deleting its text does
//   sms PHONE        type the last code the server texted to PHONE (or press it on the app's keypad)
//   beside TEXT [N]  tap the N-th (the first unless given) icon button (it has no text) right of TEXT
//   touch X Y        touch the screen at X, Y (dp from its top left corner)
//   tab N            tap the bottom bar's tab N (its icons carry no text): 0 home, 1 catalog,
//                    2 cart, 3 card, 4 profile, 5 other
//   scroll TEXT      scroll the list that holds TEXT until it shows (waiting up to 15 s for it)
//   keys DIGITS      press DIGITS on the app's keypad (a PIN)
//   back             press the system back button
//   result           wait (up to 15 s) for the page the app last started for a result (the payment
//                    stand-in), open it and hand its answer back
//   store VERSION    the device's store offers VERSION of the app (a step before home opens)
//   show             print the screen's texts
//   png NAME         save the screen as target/screens/NAME.png
//   # …              a comment
// After each step it prints the screen's texts and what the app started ("opened" and the page's
// address, or its class). Run: stubs/start FILE (or steps on standard input).
package com.torvatec.stubs.runner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.JsonParser
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.mhand.MainActivity
import com.torvatec.mhand.jobs.online
import com.torvatec.stubs.server.StubServer
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowUiAutomation
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.CheckUpdateServiceImpl

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", shadows = [SeedGeocoder::class])
class StartRunner {
    private val server = StubServer()
    // Effects resume on the main thread, as the app's own frame clock has them.
    private val compose = createAndroidComposeRule<MainActivity>(effectContext = Dispatchers.Main)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server.start()
            System.setProperty(BaseAddressInterceptor.PROPERTY, server.baseUrl)
            online(true)
        }

        override fun after() = server.close()
    }).around(compose)

    @Test
    fun run() {
        val steps = File(System.getProperty("steps") ?: error("-Dsteps=FILE is missing")).readLines()
        for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (command, arg) = (line.split(' ', limit = 2) + "").let { it[0] to it[1] }
            println("> $line")
            when (command) {
                "wait" -> compose.waitUntilAtLeastOneExists(hasText(arg, substring = true), 15_000)
                "clock" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLong()))
                "tap" -> tap(arg)
                "type" -> field().performTextInput(arg)
                "clear" -> field().performTextClearance()
                "sms" -> {
                    val code = server.accounts.outbox.last { it.phone.filter(Char::isDigit).endsWith(arg.filter(Char::isDigit).takeLast(10)) }.code
                    // Typed into the field, or on the app's own keypad where no field takes it.
                    if (compose.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty()) field().performTextInput(code)
                    else code.forEach { key(it.toString()) }
                }
                "beside" -> {
                    // A number after the text is N, unless the whole shows (a text may end in a number).
                    val shows = { t: String -> compose.onAllNodes(hasText(t), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
                    val (text, n) = Regex("(.+) (\\d+)").matchEntire(arg)?.destructured?.takeIf { !shows(arg) }?.let { (t, n) -> t to n.toInt() } ?: (arg to 1)
                    val anchor = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
                    val id = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                        .filter { it.boundsInRoot.left >= anchor.right && it.boundsInRoot.top < anchor.bottom && it.boundsInRoot.bottom > anchor.top }.sortedBy { it.boundsInRoot.left }[n - 1].id
                    compose.onNode(SemanticsMatcher("beside $arg") { it.id == id }).performClick()
                }
                "touch" -> {
                    // A finger down and up on the topmost window, as the device's input gives it.
                    val (x, y) = arg.split(' ').map { it.toFloat() * compose.activity.resources.displayMetrics.density }
                    val now = SystemClock.uptimeMillis()
                    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
                }
                "store" -> CheckUpdateServiceImpl.createManager = { FakeAppUpdateManager(it).apply { setUpdateAvailable(arg.toInt()) } }
                "keys" -> arg.forEach { key(it.toString()) }
                "tab" -> {
                    val tabs = {
                        val top = barTop()
                        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                            .filter { it.boundsInRoot.top > top }.sortedBy { it.boundsInRoot.left }
                    }
                    compose.waitUntil(15_000) { tabs().size == 6 }
                    val id = tabs()[arg.toInt()].id
                    compose.onNode(SemanticsMatcher("tab $arg") { it.id == id }).performClick()
                }
                "scroll" -> compose.waitUntil(15_000) {
                    compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
                        runCatching { compose.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(arg, substring = true)) }.isSuccess
                    }
                }
                "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                "result" -> {
                    val main = compose.activity
                    var found: IntentForResult? = null
                    // the last one an activity here answers, once the app has had its answers (the
                    // order's request) and frames
                    compose.waitUntil(15_000) {
                        compose.waitForIdle()
                        generateSequence { shadowOf(main).nextStartedActivityForResult }.forEach { if (main.packageManager.resolveActivity(it.intent, 0) != null) found = it }
                        found != null
                    }
                    val started = found!!
                    val page = Robolectric.buildActivity(Class.forName(main.packageManager.resolveActivity(started.intent, 0)!!.activityInfo.name).asSubclass(Activity::class.java), Intent(started.intent)).setup().get()
                    page.finish()
                    compose.runOnUiThread { shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent) }
                }
                "show" -> Unit
                "png" -> File("target/screens").apply { mkdirs() }.resolve("$arg.png").outputStream().use {
                    val root = compose.activity.window.decorView
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    compose.runOnUiThread { root.draw(Canvas(bitmap)) }
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                else -> error("unknown step: $line")
            }
            compose.waitForIdle()
            println(texts().joinToString("\n") { "  $it" })
            generateSequence { shadowOf(compose.activity).nextStartedActivity }.mapNotNull { it.dataString ?: it.component?.className }.forEach { println("  opened $it") }
        }
    }

    /** Where the bottom bar begins: the lowest 80 px of the window. */
    private fun barTop() = compose.onAllNodes(isRoot()).fetchSemanticsNodes()[0].boundsInRoot.bottom - 80

    private fun tap(text: String) {
        val exact = compose.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true).fetchSemanticsNodes()
        val nodes = exact.ifEmpty { compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes() }
        // In the topmost window first (a sheet over a page showing the same text): the roots come
        // in the order their windows opened.
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().map { it.id }
        val found = nodes.maxByOrNull { roots.indexOf(generateSequence(it) { n -> n.parent }.last().id) } ?: error("nothing shows $text")
        val node = compose.onNode(SemanticsMatcher("tap $text") { it.id == found.id }, useUnmergedTree = true)
        // A finger can't press a disabled control (Compose keeps its click action).
        if (generateSequence(found) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config }?.config?.contains(SemanticsProperties.Disabled) == true) {
            println("  $text is disabled: not pressed")
            return
        }
        // A touch; but a list item's text left under the bottom bar (the lowest 80 px) of the small
        // screen, or scrolled out of sight, is clicked by its own or its holder's click action,
        // as accessibility gives it.
        val clickable = found.takeIf { it.boundsInRoot.isEmpty || it.boundsInRoot.center.y > barTop() }
            ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
        if (clickable == null) node.performClick()
        else compose.onNode(SemanticsMatcher("click of $text") { it.id == clickable.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Presses a key of the app's keypad, scrolled into the small screen first. */
    private fun key(digit: String) {
        val key = hasText(digit) and hasClickAction() and hasAnyAncestor(hasScrollToNodeAction())
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(key)
        compose.onAllNodes(key)[0].performClick()
        compose.waitForIdle()
    }

    private fun field() = compose.onAllNodes(isFocused() and hasSetTextAction()).fetchSemanticsNodes()
        .let { if (it.isNotEmpty()) compose.onAllNodes(isFocused() and hasSetTextAction())[0] else compose.onAllNodes(hasSetTextAction())[0] }

    private fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out
    }
}

/**
 * The device's geocoder, answering from stubs/seed.json's shops and pick-up points: a city's name
 * to the coordinates of its first place there, a point to the nearest place (its city, street and
 * number).
 */
@Implements(Geocoder::class)
class SeedGeocoder {
    private class Place(val city: String, val street: String, val number: String, val latitude: Double, val longitude: Double)

    private val places = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject.let { listOf(it["shops"], it["pickup_points"]) }
        .flatMap { it.asJsonArray.map { p -> p.asJsonObject } }.map {
            val city = it["city"].asString
            val address = it["address"].asString.removePrefix("$city, ")
            Place(city, address.substringBeforeLast(", "), address.substringAfterLast(", "), it["latitude"].asDouble, it["longitude"].asDouble)
        }

    private fun Place.address() = Address(Locale("ru")).also {
        it.latitude = latitude; it.longitude = longitude; it.locality = city; it.thoroughfare = street; it.subThoroughfare = number; it.featureName = number
    }

    @Implementation
    fun getFromLocationName(name: String, max: Int) = places.filter { it.city == name }.take(1).map { it.address() }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int) =
        listOf(places.minBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }.address())
}
