/*
 * Draws one title in the headline style inside a box 64 dp high with 20 dp of side padding,
 * centred vertically at the start.
 */
package com.torvatec.mhand.presentation.feature.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top bar of the sign-in screens: a fixed-height row with the title at its start.
 */
@Composable
fun MTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The padding is horizontal only, so it narrows the text area and leaves the height at 64 dp.
    Box(
        modifier = modifier
            .height(64.dp)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(text = title, style = MaterialTheme.typography.headlineMedium)
    }
}
