/*
 * Opens the filter picker by setting the shared bottomSheetExpanded state to true.
 */
package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.runtime.MutableState

class ShowFilterPickerAction(private val bottomSheetExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        bottomSheetExpanded.value = true
    }
}
