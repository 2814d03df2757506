package com.torvatec.mhand

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.stubs.server.StubServer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: App and MainActivity against the server stand-in, from the splash on. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    // Effects resume on the main thread, as the app's own frame clock has them.
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)
    private var server: StubServer? = null

    private fun start(changeSeed: (JsonObject) -> Unit = {}) {
        val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject.also(changeSeed)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        server = StubServer(file).start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
        ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun stop() {
        server?.close()
    }

    @Test
    fun firstStartGoesFromTheSplashToTheIntro() {
        // The settings store outlives a test in this JVM: mark the intro unseen, as on a first start.
        runBlocking {
            StorageModule().provideDataStoreClient(ApplicationProvider.getApplicationContext())
                .setString("onboardingShown_INTRO", "false")
        }
        start()
        waitFor("Добро пожаловать!")
    }

    @Test
    fun technicalWorksKeepTheSplash() {
        start { it.getAsJsonObject("app_settings").addProperty("technical_works", true) }
        waitFor("Ведутся технические работы")
    }
}
