// The device's part of starting the app here (no phone, no emulator): starts the backend stand-in
// (stubs/server), points the app at it through the `mhand.api.base` setting, launches App and
// MainActivity under Robolectric and plays the steps of a file, one a line:
//   wait TEXT        wait (up to 15 s) until TEXT shows
//   clock MS         let the device's clock run MS milliseconds (Robolectric's stands still)
//   tap TEXT         tap the node showing TEXT (the first showing exactly TEXT, else in part);
//                    under the bottom bar, its click action (or that of the node holding it)
//   type TEXT        type TEXT into the focused field (or the only text field)
//   sms PHONE        type the last code the server texted to PHONE (or press it on the app's keypad)
//   beside TEXT      tap the icon button (it has no text) right of TEXT
//   tab N            tap the bottom bar's tab N (its icons carry no text): 0 home, 1 catalog,
//                    2 cart, 3 card, 4 profile, 5 other
//   scroll TEXT      scroll the list that holds TEXT until it shows (waiting up to 15 s for it)
//   keys DIGITS      press DIGITS on the app's keypad (a PIN)
//   back             press the system back button
//   result           open the page the app last started for a result (the payment stand-in) and
//                    hand its answer back
//   show             print the screen's texts
//   png NAME         save the screen as target/screens/NAME.png
//   # …              a comment
// After each step it prints the screen's texts. Run: stubs/start FILE (or steps on standard input).
package com.torvatec.stubs.runner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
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
import androidx.compose.ui.test.performTextInput
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.mhand.MainActivity
import com.torvatec.stubs.server.StubServer
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    private val server = StubServer()
    // Effects resume on the main thread, as the app's own frame clock has them.
    private val compose = createAndroidComposeRule<MainActivity>(effectContext = Dispatchers.Main)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server.start()
            System.setProperty(BaseAddressInterceptor.PROPERTY, server.baseUrl)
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
                "sms" -> {
                    val code = server.accounts.outbox.last { it.phone.filter(Char::isDigit).endsWith(arg.filter(Char::isDigit).takeLast(10)) }.code
                    // Typed into the field, or on the app's own keypad where no field takes it.
                    if (compose.onAllNodes(hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty()) field().performTextInput(code)
                    else code.forEach { key(it.toString()) }
                }
                "beside" -> {
                    val t = compose.onAllNodes(hasText(arg), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
                    val id = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                        .first { it.boundsInRoot.left >= t.right && it.boundsInRoot.top < t.bottom && it.boundsInRoot.bottom > t.top }.id
                    compose.onNode(SemanticsMatcher("beside $arg") { it.id == id }).performClick()
                }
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
                "result" -> compose.runOnUiThread {
                    val main = compose.activity
                    var found: IntentForResult? = null
                    // the last one an activity here answers
                    compose.waitUntil(15_000) {
                        generateSequence { shadowOf(main).nextStartedActivityForResult }.forEach { if (main.packageManager.resolveActivity(it.intent, 0) != null) found = it }
                        found != null
                    }
                    val started = found!!
                    val page = Robolectric.buildActivity(Class.forName(main.packageManager.resolveActivity(started.intent, 0)!!.activityInfo.name).asSubclass(Activity::class.java), Intent(started.intent)).setup().get()
                    page.finish()
                    shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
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
        }
    }

    /** Where the bottom bar begins: the lowest 80 px of the window. */
    private fun barTop() = compose.onAllNodes(isRoot()).fetchSemanticsNodes()[0].boundsInRoot.bottom - 80

    private fun tap(text: String) {
        val exact = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        val node = (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true))[0]
        // A touch; but a list item's text left under the bottom bar (the lowest 80 px) of the small
        // screen, or scrolled out of sight, is clicked by its own or its holder's click action,
        // as accessibility gives it.
        val clickable = node.fetchSemanticsNode().takeIf { it.boundsInRoot.isEmpty || it.boundsInRoot.center.y > barTop() }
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
