/*
 * Renders TrailingButtonTextField on a Surface, with its text kept in remembered state so that
 * typing updates the field.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
internal fun TrailingButtonTextFieldLambda() {
    Surface {
        // Without the write-back in onValueChange, the field would keep showing an empty string.
        var testText by remember { mutableStateOf("") }
        // onButtonClick is an empty lambda, so pressing the button leaves testText unchanged.
        TrailingButtonTextField(
            label = "Test label", value = testText, onValueChange = { testText = it }, buttonLabel = "Test", onButtonClick = { }
        )
    }
}
