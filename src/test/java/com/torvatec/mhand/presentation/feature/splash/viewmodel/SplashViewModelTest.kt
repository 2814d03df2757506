/*
 * Builds SplashViewModel from VmApp's parts and checks what DetermineNavRoute decides. A
 * technical-works flag in the seed holds the state on TechnicalWorks. Otherwise the effect follows
 * the stored state: first run, a signed-in user without names, or a signed-in user with names.
 * route() builds a new view model on each call, so each decision is made afresh from what is
 * stored at that moment.
 */
package com.torvatec.mhand.presentation.feature.splash.viewmodel

import android.app.Application
import com.google.gson.JsonParser
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {

    private fun VmApp.splashViewModel() = SplashViewModel(splash, header, notification, profile, settings, onboarding)

    /**
     * A fresh view model per call means no effect left over from an earlier decision is read.
     */
    private fun VmApp.route(): SplashContract.Effect = splashViewModel().run {
        handleEvent(SplashContract.Event.DetermineNavRoute)
        effect.await()
    }

    @Test
    fun technicalWorksKeepTheAppOnTheSplash() {
        // The seed is read, changed and written to a temporary file, so stubs/seed.json itself
        // stays as it is for the other tests.
        val seed = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("app_settings").addProperty("technical_works", true)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        VmApp(file).use { app ->
            val vm = app.splashViewModel()
            vm.handleEvent(SplashContract.Event.DetermineNavRoute)
            // The first state after Initial has to be TechnicalWorks.
            assertEquals(SplashContract.State.TechnicalWorks, vm.state.await { it != SplashContract.State.Initial })
        }
    }

    @Test
    fun firstRunThenMissingNamesThenSignedInChooseTheRoute() {
        VmApp().use { app ->
            // The flag as the settings store keeps it, so the run counts as the first.
            runBlocking { app.dataStore.setString("onboardingShown_INTRO", "false") }
            assertEquals(SplashContract.Effect.NavigateToOnboarding, app.route())

            // With the intro marked shown and nobody signed in, the route is the main screen.
            runBlocking { app.onboarding.setIntroScreenShown() }
            assertEquals(SplashContract.Effect.NavigateToMain, app.route())

            // The seed has no names for this phone.
            app.signIn("79990000005")
            assertEquals(SplashContract.Effect.FillFields, app.route())

            // A seeded phone that has names goes straight to the main screen.
            app.signIn("79990000001")
            assertEquals(SplashContract.Effect.NavigateToMain, app.route())
        }
    }
}
