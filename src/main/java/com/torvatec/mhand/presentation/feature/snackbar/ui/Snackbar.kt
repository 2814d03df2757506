/*
 * Renders a rounded Material 3 snackbar with a centered title and body, plus a thin bar along its
 * bottom edge that shrinks from full width to nothing over a fixed time. The composable starts a
 * linear animation once when it enters composition. The bar's width reads the animated fraction,
 * so the bar redraws as the value changes. Text color is chosen from the background color.
 */
package com.torvatec.mhand.presentation.feature.snackbar.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun Snackbar(messageTitle: String, messageBody: String, backgroundColor: Color = MaterialTheme.colorScheme.secondary) {
    // Length of the bar animation in milliseconds; nothing here hides the snackbar when it ends.
    val snackbarDuration: Int = 4000

    // remember keeps one Animatable across recompositions, so the bar does not jump back to full
    // width; 1f means full width.
    val barWidthFraction = remember { Animatable(1f) }
    // The Unit key runs this once per entry into composition; leaving and re-entering creates
    // fresh state and restarts at full width.
    LaunchedEffect(Unit) {
        // With linear easing, the fraction is 0.75 at 1000 ms and 0.5 at 2000 ms.
        barWidthFraction.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = snackbarDuration, easing = LinearEasing)
        )
    }

    // This is an exact color match; any other background, even one close to secondary, gets white
    // text.
    val textColor: Color = if (backgroundColor == MaterialTheme.colorScheme.secondary) {
        MaterialTheme.colorScheme.onSecondary
    } else {
        Color.White
    }

    // The Text calls set their own color, so contentColor does not reach the title or body.
    androidx.compose.material3.Snackbar(
        Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacers.medium),
        shape = RoundedCornerShape(8.dp),
        containerColor = backgroundColor,
        contentColor = Color.White,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = messageTitle,
                        style = MaterialTheme.typography.labelLarge,
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(MaterialTheme.spacers.tiny))
                    Text(
                        text = messageBody,
                        style = MaterialTheme.typography.bodyMedium,
                        color = textColor,
                        textAlign = TextAlign.Center,
                    )
                    // The trailing gap keeps the bottom-aligned bar below the body text instead of
                    // over it.
                    Spacer(Modifier.height(MaterialTheme.spacers.medium))
                }

                // Progress bar that shrinks as the snackbar time runs out
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(barWidthFraction.value)
                        .height(2.dp)
                        .background(color = MaterialTheme.colorScheme.primary, shape = MaterialTheme.shapes.large)
                )
            }
        }
    )
}

@Preview
@Composable
private fun SnackbarPreview() {
    MegahandTheme(false) {
        // The preview passes a non-default background, so its text takes the white branch.
        Snackbar(messageTitle = "Clipboard empty!", messageBody = "Nothing was pasted.", backgroundColor = Color.Red)
    }
}
