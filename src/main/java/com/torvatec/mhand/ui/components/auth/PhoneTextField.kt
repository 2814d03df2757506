/*
 * Renders a controlled, single-line phone input: the caller owns the raw text and only receives
 * edits of at most ten characters, while a remembered mask-based visual transformation formats
 * what is shown. A 50 dp height, faint rounded border and white container set its look.
 */
package com.torvatec.mhand.ui.components.auth

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.components.util.transformationOf
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp

/**
 * Stateless: the shown text is always the caller's value, so a rejected edit leaves the field as
 * it was.
 */
@Composable
fun PhoneTextField(value: String, onChangeValue: (String) -> Unit) {
    // Remembered so it is built once per composition, not on each recomposition; the mask has ten
    // # slots (3+3+2+2), matching the length cap below.
    val visualTransformation = remember { transformationOf("(###) ###-##-##") }
    // The outline comes from the border modifier, and every indicator color is transparent so no
    // underline competes with it.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .border(
                width = 1.dp,
                color = Colors.graphite.copy(.2f),
                RoundedCornerShape(10.dp),
            ),
        value = value,
        onValueChange = { if (it.length <= 10) onChangeValue(it) },
        textStyle = typography.labelMedium.copy(fontSize = 14.nonScaledSp),
        placeholder = {},
        leadingIcon = {},
        singleLine = true,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        colors = TextFieldDefaults.textFieldColors(
            focusedTextColor = Colors.graphite,
            unfocusedTextColor = Colors.graphite,
            containerColor = Color.White,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}
