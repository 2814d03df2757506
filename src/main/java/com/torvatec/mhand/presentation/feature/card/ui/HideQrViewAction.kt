/*
 * Hides the QR view by setting the shared visibility state to false.
 */
package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.runtime.MutableState

class HideQrViewAction(private val qrViewIsVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        qrViewIsVisible.value = false
    }
}
