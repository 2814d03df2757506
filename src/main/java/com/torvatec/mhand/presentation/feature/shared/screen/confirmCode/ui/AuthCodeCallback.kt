/*
 * Screen actions for code confirmation; each defaults to a no-op, so implementers override only
 * what they need.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.ui

interface AuthCodeCallback {

    fun disableErrorState() = Unit

    fun confirmCode(code: String) = Unit

    fun resendCode() = Unit

    fun onBack() = Unit

    fun launchCaptchaConfirmation() = Unit
}
