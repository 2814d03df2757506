/*
 * Signs in a seeded phone with the profile onboarding already finished, then builds
 * ProfileViewModel from VmApp's parts and sends one-field edits through SaveProfileChanges.
 * Rejected edits show up only as snackbar subtitles and leave vm.profile as it was loaded. An
 * accepted edit replaces it.
 */
package com.torvatec.mhand.presentation.feature.profile

import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.Event
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.State
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    @Test
    fun rejectedEditsAreToldAndAcceptedOnesShown() = runBlocking {
        VmApp().use { app ->
            app.onboarding.finishOnboarding(OnboardingScreen.PROFILE)
            app.signIn("79990000001")
            // The same snackbars object is given to the view model and watched here, so the
            // messages it posts are the ones awaited.
            val snackbars = app.snackbars
            val vm = ProfileViewModel(app.auth, app.profile, app.splash, app.onboarding, app.settings, snackbars)
            vm.handleEvent(Event.LoadData)
            vm.state.await { it is State.UserData }
            // This is the baseline, and each edit below changes one field of it, so an untouched
            // profile can be checked by plain equality.
            val profile = vm.profile.value

            // This email has nothing after the @ and is rejected.
            vm.handleEvent(Event.SaveProfileChanges(profile.copy(email = "ivan@")))
            snackbars.currentSnackbarItem.await { it?.subtitle == "Некорректный email" }
            // A birthday far in the future fails the rule that it must lie before today.
            vm.handleEvent(Event.SaveProfileChanges(profile.copy(birthday = "01.01.2990")))
            snackbars.currentSnackbarItem.await { it?.subtitle == "Некорректная дата рождения" }
            // Neither rejected edit reaches the stored profile.
            assertEquals(profile, vm.profile.value)

            vm.handleEvent(Event.SaveProfileChanges(profile.copy(city = "Казань")))
            // await returns the first matching value, so the whole profile is compared, not only
            // the city.
            assertEquals(profile.copy(city = "Казань"), vm.profile.await { it.city == "Казань" })
        }
    }
}
