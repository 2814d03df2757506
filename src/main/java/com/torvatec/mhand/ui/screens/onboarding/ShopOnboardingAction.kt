/*
 * Supplies a singleton object usable wherever a no-argument callback is expected.
 */
package com.torvatec.mhand.ui.screens.onboarding

object ShopOnboardingAction : () -> Unit {
    override fun invoke() {
    }
}
