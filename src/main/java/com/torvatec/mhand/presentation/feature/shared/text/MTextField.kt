/*
 * Renders a themed text input on top of BasicTextField, with a bordered frame, optional leading
 * and trailing slots, a placeholder, and error or completion captions underneath. The caller owns
 * the text. MTextField passes an edit to onValueChange only while it stays within maxLength. It
 * keeps focus in local state, which feeds both the decoration and the onFocusChange callback.
 * MTextFieldDecorationBox chooses the border colour from the completion, error and focus flags,
 * then lays the slots around the inner field. A preview shows four setups under the app theme.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

/**
 * The field holds no text of its own, so the caller must write the new value back in onValueChange
 * or typing will have no visible effect. The default maxLength of Int.MAX_VALUE never rejects an
 * edit.
 */
@Composable
fun MTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    value: String,
    completedText: String = "",
    errorState: Boolean = false,
    isCompleted: Boolean = false,
    errorText: String = "",
    placeholder: String = "",
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    // Starts false, so an empty field shows its placeholder and the dimmed border until it first
    // gains focus.
    var isFocused by remember { mutableStateOf(false) }
    // The placeholder text also uses labelLarge, so it lines up with the typed text that replaces
    // it.
    val textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.secondary)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder is enabled only when the value is empty and the field is unfocused, so
        // it disappears as soon as the field gains focus, even with no text typed.
        BasicTextField(
            value = value,
            // Input longer than maxLength is dropped
            onValueChange = { newValue ->
                if (newValue.length <= maxLength) {
                    // An over-long edit is rejected as a whole rather than truncated. For example,
                    // with maxLength 300, a 290-character value and a 20-character paste, the
                    // value stays at 290 characters.
                    onValueChange(newValue)
                }
            },
            modifier = Modifier.onFocusChanged {
                // Local focus state is updated before the caller is notified, so the border and
                // placeholder follow focus even if onFocusChange does nothing.
                isFocused = it.isFocused
                onFocusChange(it.isFocused)
            },
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
            decorationBox = { innerTextField ->
                MTextFieldDecorationBox(
                    errorState = errorState,
                    isFocused = isFocused,
                    isCompleted = isCompleted,
                    enablePlaceholder = value.isEmpty() && !isFocused,
                    placeholderText = placeholder,
                    leading = leading,
                    trailing = trailing,
                    innerTextField = innerTextField
                )
            },
        )
        // The error and completed captions are independent, so both appear when both flags are
        // true, with the error caption shown first.
        if (errorState) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))
            Text(
                text = errorText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // This caption is green to match the green border that isCompleted selects.
        if (isCompleted) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))
            Text(
                text = completedText,
                color = ColorTokens.green,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Draws the frame around BasicTextField's inner field; it keeps no state and is driven entirely by
 * the flags MTextField passes in.
 */
@Composable
private fun MTextFieldDecorationBox(
    errorState: Boolean,
    isFocused: Boolean,
    isCompleted: Boolean,
    enablePlaceholder: Boolean,
    placeholderText: String,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    innerTextField: @Composable () -> Unit,
) {
    // The first matching branch wins, so completion outranks error, and error outranks focus. With
    // isCompleted and errorState both true, the border is green while the red error caption still
    // shows below.
    val borderColor = when {
        isCompleted -> ColorTokens.green
        errorState -> MaterialTheme.colorScheme.error
        isFocused -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        // The 12.dp padding applies on every side inside the border, so the slots and text never
        // touch the frame.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The spacer is added only alongside a leading slot, so a field without an icon has no
            // leading gap.
            if (leading != null) {
                leading()
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.small))
            }

            // weight(1f) gives the text area all the width left between the leading and trailing
            // slots.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder and the inner field share this Box and both sit at the top
                // start, so the placeholder is drawn exactly where the typed text will appear.
                if (enablePlaceholder) {
                    Text(
                        text = placeholderText,
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // BasicTextField's decorationBox must call innerTextField exactly once; the
                // editable text is drawn here.
                innerTextField()
            }

            if (trailing != null) {
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.small))
                trailing()
            }

        }
    }
}

/**
 * Each of the four fields keeps its own remembered value, so edits made in interactive preview
 * persist across recompositions.
 */
@Preview
@Composable
private fun MTextFieldPreview() {
    MegahandTheme {
        var value0 by remember { mutableStateOf("") }
        var value1 by remember { mutableStateOf("") }
        var value2 by remember { mutableStateOf("Hello, World!") }
        var value3 by remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            MTextField(
                value = value0,
                placeholder = "TextField",
                onValueChange = { value0 = it }
            )
            // Capped at 300 characters with a three-to-five line range and an empty placeholder.
            MTextField(
                value = value1,
                placeholder = "",
                maxLength = 300,
                minLines = 3,
                maxLines = 5,
                onValueChange = { value1 = it }
            )
            // Read-only with pre-filled text, showing both slots: a search icon before the text
            // and a check icon after it.
            MTextField(
                value = value2,
                placeholder = "TextField",
                singleLine = true,
                readOnly = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                onValueChange = { value2 = it },
                leading = { Icon(Icons.Default.Search, contentDescription = null) },
                trailing = {
                    Icon(Icons.Default.Check, contentDescription = null, tint = Color(0xFF029800))
                }
            )
            // Error state with completion off, so only the error caption and error border appear.
            MTextField(
                value = value3,
                placeholder = "TextField",
                errorState = true,
                errorText = "TextField",
                isCompleted = false,
                completedText = "TextField",
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                onValueChange = { value3 = it }
            )
        }
    }
}
