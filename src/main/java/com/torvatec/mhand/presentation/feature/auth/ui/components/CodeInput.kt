/*
 * Renders a four-slot display of a verification code that the user cannot edit directly, since the
 * caller supplies the code string and redraws it as it changes. When the error flag turns on, it
 * triggers one vibration, shakes the field, tints the slots with the error colour and shows an
 * error message. Each slot is an InputItem that picks its own character and colours from the same
 * code and error flag.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.modifier.shake
import com.torvatec.mhand.presentation.utils.sdkutil.Vibrator

@Composable
fun AuthCodeInput(
    code: String,
    isErrorState: Boolean,
) {
    val context = LocalContext.current
    // The effect is keyed on isErrorState, so it restarts only when the flag changes and vibrates
    // once per switch into the error state, not on every recomposition; a switch back to false
    // restarts it but does nothing.
    LaunchedEffect(key1 = isErrorState) {
        if (isErrorState) {
            Vibrator.makeVibration(150, context)
        }
    }
    // The field is disabled and read-only with a no-op onValueChange, so it never edits the code
    // itself and serves only to render the decorationBox.
    BasicTextField(
        value = code,
        onValueChange = { /* ignore */ },
        modifier = Modifier.shake(enabled = isErrorState),
        enabled = false,
        readOnly = true,
        decorationBox = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Exactly four slots are drawn whatever the code length, so characters past
                    // index 3 never appear; for code "12" the slots show "1", "2", "_", "_".
                    repeat(4) {
                        InputItem(
                            index = it,
                            value = code,
                            isErrorState = isErrorState,
                        )
                    }
                }
                // The message sits below the slot row and appears only while the error flag is
                // true.
                if (isErrorState) {
                    Text(
                        text = stringResource(R.string.incorrect_code),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        },
    )
}

/**
 * Draws one bordered slot showing the character of value at index, or a placeholder.
 */
@Composable
private fun InputItem(
    index: Int,
    value: String,
    isErrorState: Boolean,
) {
    val text = remember(value) {
        // With value "12", index 1 gives "2" and index 2 gives "_" because 2 is not below the
        // length.
        if (index >= value.length) "_" else value[index].toString()
    }
    val isFilled = remember(value) {
        value.length == index || index <= value.length
    }

    // The error state overrides the fill state for both the text colour and the border colour.
    val textColor = when {
        isErrorState -> MaterialTheme.colorScheme.error
        isFilled -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.secondary.copy(alpha = .2f)
    }

    val borderColor = when {
        isErrorState -> MaterialTheme.colorScheme.error
        isFilled -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary.copy(alpha = .2f)
    }

    Box(
        modifier = Modifier.border(
            width = 1.dp,
            color = borderColor,
            shape = MaterialTheme.shapes.medium,
        ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.5.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
