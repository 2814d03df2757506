/*
 * Renders a single-line search text field that keeps the typed text in its own remembered state
 * and passes it to onValueChange only when it passes a Cyrillic-letters check. Each keystroke
 * updates the shown text first, so the field always shows what was typed, while the caller sees
 * only filtered values. The outline comes from the border modifier, because the field's own
 * indicator lines are transparent.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.getNonScaledSp

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    placeholder: String,
    onValueChange: (String) -> Unit,
) {
    // The query lives only here and is not a parameter, so a caller cannot preset or clear the
    // text; it survives recomposition but starts empty again once the field leaves composition.
    var searchQuery by remember { mutableStateOf("") }
    // matches() tests the whole string, so only text made entirely of these letters qualifies; a
    // space, digit or Latin letter anywhere makes it fail.
    val cyrilicRegex = Regex("[А-Яа-яЁё]+")
    TextField(
        value = searchQuery,
        onValueChange = {
            searchQuery = it
            // Only Cyrillic queries or a cleared field are passed on
            if (cyrilicRegex.matches(searchQuery) || searchQuery.isEmpty()) {
                // Example: typing "кот" forwards each step, then "кот 2" is shown but not
                // forwarded, so the caller keeps "кот" until the text is Cyrillic-only or empty
                // again.
                onValueChange(searchQuery)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(55.dp)
            .border(
                width = 1.dp,
                color = Colors.graphite.copy(alpha = 0.2f),
                shape = RoundedCornerShape(10.dp)
            ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        placeholder = {
            Text(
                text = placeholder,
                style = typography.labelMedium.copy(
                    color = Colors.graphite.copy(alpha = 0.2f),
                    fontSize = getNonScaledSp(14)
                )
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        singleLine = true,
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
