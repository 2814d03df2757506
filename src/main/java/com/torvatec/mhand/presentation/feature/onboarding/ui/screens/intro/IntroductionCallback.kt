/*
 * Declares the two no-argument actions a screen reports upward: proceed and close.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens.intro

internal interface IntroductionCallback {
    fun onProceed()
    fun onClose()
}
