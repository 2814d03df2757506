/*
 * A no-argument function object that sends the FinishOnboarding event to the view model each time
 * it is invoked.
 */
package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel

class ProfileScreenFinishOnboardingAction(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        vm.handleEvent(ProfileContract.Event.FinishOnboarding)
    }
}
