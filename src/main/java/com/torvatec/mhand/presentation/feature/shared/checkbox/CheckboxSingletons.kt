/*
 * Holds one composable lambda that shows a Checkbox, titled "Test title", centred in a 120 dp box
 * filled with the theme's surface colour, and keeps its checked flag in remembered state.
 */
package com.torvatec.mhand.presentation.feature.shared.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CheckboxSingletons {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        var checked by remember {
            // The flag starts unchecked, and remember keeps it across recompositions so that a
            // redraw does not reset it to false.
            mutableStateOf(false)
        }
        Box(
            Modifier
                .size(120.dp)
                .background(color = MaterialTheme.colorScheme.surface),
            Alignment.Center
        ) {
            // Each callback negates the stored flag, so taps alternate checked and unchecked, and
            // the changed state recomposes the Checkbox.
            Checkbox(title = "Test title", isChecked = checked, onCheck = {
                checked = !checked
            })
        }
    }

}
