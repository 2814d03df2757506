/*
 * A search input built on MTextField, where the caller owns the query text and receives edits
 * through onValueChange, while the field keeps only its own focus flag. Each focus change updates
 * that flag and is passed on to onChangeFocusState. The flag decides whether a clear button
 * appears and how strongly the search icon is tinted. Searching runs from either the keyboard's
 * search action or the search icon, and both call onClickSearch.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    query: String,
    placeholder: String,
    onClickSearch: () -> Unit = {},
    onChangeFocusState: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // Kept across recompositions and starting false, this flag is written only by onFocusChange,
    // so the caller cannot set it directly.
    var isFocused by remember { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme

    MTextField(
        modifier = modifier,
        value = query,
        placeholder = placeholder,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onClickSearch() }),
        onValueChange = onValueChange,
        onFocusChange = {
            isFocused = it
            onChangeFocusState(it)
        },
        trailing = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)
            ) {
                // The clear button shows only while focused and sends an empty string through
                // onValueChange, so the text clears only if the caller applies that value to
                // query.
                if (isFocused) {
                    SmallIconButton(
                        icon = ImageVector.vectorResource(R.drawable.ic_close),
                        iconPadding = 0.dp,
                        tint = colors.secondary.copy(alpha = .6f),
                        backgroundColor = Color.Transparent,
                        onClick = { onValueChange("") }
                    )
                }
                // The icon's alpha is 1 when focused and 0.4 otherwise, and it calls onClickSearch
                // in both states.
                IconButton(
                    icon = ImageVector.vectorResource(R.drawable.ic_search),
                    iconPadding = 0.dp,
                    iconTint = colors.secondary.copy(alpha = if (isFocused) 1f else .4f),
                    onClick = onClickSearch
                )
            }
        }
    )
}

@Preview
@Composable
private fun SearchFieldPreview() {
    MegahandTheme {
        // The focus and search callbacks keep their no-op defaults, so only the empty field's
        // layout is previewed.
        SearchField(
            query = "",
            placeholder = "Type something...",
            onValueChange = {}
        )
    }
}
