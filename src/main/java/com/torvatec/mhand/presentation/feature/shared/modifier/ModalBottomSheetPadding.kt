/*
 * Appends fixed start, end and bottom padding after whatever modifiers already precede it in the
 * chain.
 */
package com.torvatec.mhand.presentation.feature.shared.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.modalBottomSheetPadding() =
    then(
        Modifier.padding(
            start = 24.dp,
            end = 24.dp,
            bottom = 48.dp
        )
    )
