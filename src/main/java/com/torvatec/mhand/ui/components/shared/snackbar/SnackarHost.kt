/*
 * Shows snackbars aligned to the top center inside padded full-screen space. The type picks a
 * background colour, and each message is split on newlines into two parts for either the standard
 * or the alert layout.
 */
package com.torvatec.mhand.ui.components.shared.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.ui.components.shared.snackbar.enumeration.SnackbarType
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors

@Composable
fun MSnackbarHost(
    state: SnackbarHostState,
    snackbarType: SnackbarType,
) {
    val background = when (snackbarType) {
        SnackbarType.INFO -> Colors.green
        SnackbarType.ERROR -> Colors.red
        // The first parameter of Color.copy is alpha, so this is graphite at 10% opacity.
        SnackbarType.ALERT -> Colors.graphite.copy(.10f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        SnackbarHost(hostState = state) {
            // Messages must hold two parts joined by a newline: "Saved\nDone" gives ["Saved",
            // "Done"]. Without a newline, list[1] throws IndexOutOfBoundsException, and any parts
            // after the second are ignored.
            val list = it.visuals.message.split("\n")

            if (snackbarType != SnackbarType.ALERT) {
                Snackbar(
                    list[0],
                    list[1],
                    background
                )

            } else {
                AlertSnackbar(
                    list[0],
                    list[1]
                )
            }
        }
    }
}
