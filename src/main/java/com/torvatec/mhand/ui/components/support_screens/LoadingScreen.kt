package com.torvatec.mhand.ui.components.support_screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.theme.Colors

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Positional arguments are modifier, color, stroke width and track color, so a graphite
        // track at 40% opacity sits behind the sunflower arc.
        CircularProgressIndicator(Modifier.size(28.dp), Colors.sunflower, 2.dp, Colors.graphite.copy(alpha = 0.4f))
    }
}
