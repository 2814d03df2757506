package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.mhand.ui.screens.profile.contract.ProfileContract
import com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel

/**
 * Function object that sends FinishOnboarding to the view model when invoked.
 */
class ProfileScreenFinishOnboardingAction(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        vm.handleEvent(ProfileContract.Event.FinishOnboarding)
    }
}
