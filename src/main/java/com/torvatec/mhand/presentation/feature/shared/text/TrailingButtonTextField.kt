package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torvatec.mhand.presentation.feature.shared.button.SmallButton

/**
 * LabelTextField with a small button at its end, such as "choose" beside a city that can also be
 * typed.
 */
@Composable
fun TrailingButtonTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    placeholder: String = "",
    buttonLabel: String,
    onValueChange: (String) -> Unit,
    onButtonClick: () -> Unit,
) {
    LabelTextField(
        modifier = modifier,
        value = value,
        label = label,
        placeholder = placeholder,
        trailing = { SmallButton(text = buttonLabel, onClick = onButtonClick) },
        onValueChange = onValueChange
    )
}
