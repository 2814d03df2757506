package com.torvatec.mhand

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.VmApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A job driven from MainActivity against the server stand-in: the seed (changed as a test asks),
 * the intro and the tabs' coach-marks marked seen or not, a user signed in or a guest.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    @get:Rule
    // Effects resume on the main thread, as the app's own frame clock has them.
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)
    lateinit var app: VmApp
    lateinit var scenario: ActivityScenario<MainActivity>

    fun start(
        phone: String? = null,
        intro: Boolean = false,
        coachMarks: Boolean = false,
        changeSeed: (JsonObject) -> Unit = {},
    ) {
        val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject.also(changeSeed)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        app = VmApp(file)
        // The settings store outlives a test in this JVM: every flag is set anew.
        runBlocking {
            app.dataStore.setString("onboardingShown_INTRO", (!intro).toString())
            app.settings.setCity("")
            OnboardingScreen.entries.forEach { app.dataStore.setString("onboardingShown_${it.name}", (!coachMarks).toString()) }
        }
        phone?.let(app::signIn)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction =
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true)[0]

    fun tap(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        node(text, substring).performClick()
        compose.waitForIdle()
    }

    /** Types into the first text field showing [label] (or the first text field). */
    fun type(value: String, label: String? = null) {
        val matcher = if (label == null) hasSetTextAction() else hasSetTextAction() and hasText(label, substring = true)
        compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher)[0].performTextInput(value)
        compose.waitForIdle()
    }

    /** Taps a tab of the bottom bar, whose icons carry no text: 0 home, 1 catalog, 2 cart, 3 card, 4 profile, 5 other. */
    fun tab(index: Int) {
        val tabs = {
            val bottom = compose.onAllNodes(isRoot()).fetchSemanticsNodes()[0].boundsInRoot.bottom
            compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top > bottom - 80 }.sortedBy { it.boundsInRoot.left }
        }
        compose.waitUntil(15_000) { tabs().size == 6 }
        val id = tabs()[index].id
        compose.onNode(SemanticsMatcher("tab $index") { it.id == id }).performClick()
        compose.waitForIdle()
    }

    /** Presses the keys of the app's on-screen keyboard, a grid that scrolls on the small screen. */
    fun keys(digits: String) = digits.forEach {
        val key = hasText(it.toString()) and hasClickAction() and hasAnyAncestor(hasScrollToNodeAction())
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(key)
        compose.onAllNodes(key)[0].performClick()
        compose.waitForIdle()
    }

    fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { compose.waitForIdle() }

    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        if (::app.isInitialized) app.close()
    }
}
