/*
 * When invoked, sets the shared show-QR state to false, so composables that read that state
 * recompose.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import androidx.compose.runtime.MutableState

internal class HideQrCodeAction(private val showQrCodeView: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showQrCodeView.value = false
    }
}
