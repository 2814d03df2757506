/*
 * Shows SearchField alone on a white background sized to its content, keeping the query in
 * remembered local state that is passed back in as query.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun SearchFieldLambda() {
    // The query state is declared inside this Box's content lambda, and remember keeps it across
    // recompositions, so each keystroke builds on the previous text.
    Box(
        modifier = Modifier.wrapContentSize()
            .background(Color.White)
    ) {
        // Starts empty and changes only through onValueChange.
        var searchValue by remember { mutableStateOf("") }
        SearchField(query = searchValue, onValueChange = { searchValue = it }, placeholder = "Some search", modifier = Modifier.padding(10.dp))
    }
}
