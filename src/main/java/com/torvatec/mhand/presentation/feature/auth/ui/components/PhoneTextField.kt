/*
 * Renders a phone-number input on top of MTextField. The caller's value holds the raw input, and a
 * mask transformation formats it for display without changing it. Edits longer than 11 characters
 * are dropped before they reach onChangeValue.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.torvatec.mhand.presentation.feature.shared.text.MTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation

@Composable
fun PhoneTextField(
    modifier: Modifier = Modifier,
    value: String,
    errorState: Boolean = false,
    errorText: String = "",
    onChangeValue: (String) -> Unit
) {
    // The length limit is applied only to edits typed here; a longer value passed in by the caller
    // is still shown as it is.
    MTextField(
        modifier = modifier,
        value = value,
        errorState = errorState,
        errorText = errorText,
        placeholder = "(___) ___-__-__",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        visualTransformation = rememberMaskVisualTransformation("+# ### ### ## ##"),
        onValueChange = {
            // Maximum without '+' symbol
            if (it.length <= 11) {
                // A longer edit is ignored, so the field keeps its previous text. The limit of 11
                // equals the number of # slots in the mask string.
                onChangeValue(it)
            }
        }
    )
}
