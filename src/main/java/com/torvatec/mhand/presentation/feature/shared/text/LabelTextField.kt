/*
 * Places an optional label above MTextField and passes every other parameter through unchanged. An
 * empty label string means there is neither a label nor a spacer. The value and each change go
 * straight between the caller and MTextField.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import com.torvatec.mhand.presentation.theme.spacers

/**
 * MTextField with an optional label above it. Like MTextField it is stateless: the caller keeps
 * the value.
 */
@Composable
fun LabelTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    errorText: String = "",
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailing: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    // The caller's modifier sizes the whole column, and the field then fills the column's width.
    Column(modifier = modifier) {
        // When the label is empty, the spacer is skipped too, so the field sits at the very top of
        // the column.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyMedium
            )
            // Keeps a small theme gap between the label and the field.
            Spacer(Modifier.height(MaterialTheme.spacers.small))
        }
        // Error text, max length, keyboard options and visual transformation are all handled
        // inside MTextField.
        MTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            errorState = isError,
            errorText = errorText,
            placeholder = placeholder,
            maxLength = maxLength,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            trailing = trailing,
            onValueChange = onValueChange
        )
    }
}
