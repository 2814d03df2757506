/*
 * Wraps the view model as a no-argument action that sends the FinishOnboarding event when invoked.
 */
package com.torvatec.mhand.ui.screens.main.view

import com.torvatec.mhand.ui.screens.main.contract.MainContract
import com.torvatec.mhand.ui.screens.main.contract.MainViewModel

class FinishOnboardingAction(
    private val vm: MainViewModel
) : () -> Unit {
    override fun invoke() {
        vm.handleEvent(MainContract.Event.FinishOnboarding)
    }
}
