/*
 * Draws a single-line Material 3 text field with a faint rounded outline in place of the hidden
 * indicator line; the caller holds the text, gets each edit through onValueChange and passes it
 * back as value.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp

/**
 * Passing any modifier replaces the fillMaxWidth default, so a caller who still wants full width
 * must add it.
 */
@Composable
fun MTextField(
	modifier: Modifier = Modifier.fillMaxWidth(),
	value: String, onValueChange: (String) -> Unit, trailingIcon: @Composable () -> Unit = {}, readOnly: Boolean = false, placeholder: String = ""
) {
	// The 55dp height and the border are appended after the caller's modifier. All three indicator
	// colors are transparent, so the border is the only visible outline, and the placeholder
	// shares its 20% graphite.
	TextField(
		value = value,
		onValueChange = onValueChange,
		modifier = modifier
			.height(55.dp)
			.border(1.dp, Colors.graphite.copy(alpha = 0.2f), RoundedCornerShape(10.dp)),
		readOnly = readOnly,
		textStyle = typography.labelMedium.copy(fontSize = 14.nonScaledSp),
		placeholder = {
			Text(
				text = placeholder,
				style = typography.labelMedium.copy(fontSize = 14.nonScaledSp, color = Colors.graphite.copy(alpha = 0.2f))
			)
		},
		trailingIcon = trailingIcon,
		singleLine = true,
		colors = TextFieldDefaults.textFieldColors(
			focusedTextColor = Colors.graphite,
			unfocusedTextColor = Colors.graphite,
			containerColor = Color.White,
			cursorColor = Color.Black,
			focusedIndicatorColor = Color.Transparent,
			unfocusedIndicatorColor = Color.Transparent,
			disabledIndicatorColor = Color.Transparent
		)
	)
}
