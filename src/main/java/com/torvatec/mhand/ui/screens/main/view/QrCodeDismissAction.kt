/*
 * Closes the QR code view by setting its shared visibility flag to false when invoked.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.runtime.MutableState

class QrCodeDismissAction(
    private val showQrCodeView: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showQrCodeView.value = false
    }
}
