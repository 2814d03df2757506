/*
 * Shows a timed notification card with a title, a dimmer body line and a thin white bar that
 * shrinks from full width to nothing over about three seconds. Snackbar takes its background
 * colour from the caller, while AlertSnackbar uses a fixed light grey card with a red alert icon
 * beside the text. Each composable keeps its own bar width in remembered state and drives it from
 * a coroutine started when it enters composition. Neither one dismisses itself when the bar
 * empties.
 */
package com.torvatec.mhand.ui.components.shared.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography

import kotlinx.coroutines.delay

/**
 * The inner Snackbar call resolves to the material one, because it passes shape and content, which
 * this function has no parameters for.
 */
@Composable
fun Snackbar(
    messageTitle: String,
    messageBody: String,
    backgroundColor: Color = Colors.red
) {

    // Remembered so recomposition keeps the countdown where it is instead of resetting it to full
    // width.
    var widthFraction by remember { mutableFloatStateOf(1f) }

    // Shrinks the progress bar until it disappears
    LaunchedEffect(Unit) {
        // With key Unit, the loop starts once per entry into composition, so a new title or body
        // does not restart it. Each step removes 0.0033 after 10 ms: 1 / 0.0033 ≈ 303 steps, about
        // 3 s plus scheduling delay, ending at or just below zero.
        while(widthFraction > 0f){
            delay(10)
            widthFraction -= 0.0033f
        }
    }

    Snackbar(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        contentColor = Color.White
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = messageTitle,
                style = typography.labelMedium.copy(
                    color = Color.White
                )
            )
            Text(
                text = messageBody,
                style = typography.labelMedium.copy(
                    color = Color.White.copy(alpha = 0.5f)
                )
            )
            // The bar is 1.5 dp tall, and its width follows widthFraction, so it shrinks toward
            // the column's start edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = widthFraction)
                    .height(1.5.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(5.dp)
                    )
            )
        }
    }
}

/**
 * Uses the same countdown and text layout as Snackbar, on a grey card with no elevation and
 * graphite text.
 */
@Composable
fun AlertSnackbar(
    messageTitle: String,
    messageBody: String
) {

    var widthFraction by remember { mutableFloatStateOf(1f) }

    // Shrinks the progress bar until it disappears
    LaunchedEffect(Unit) {
        while(widthFraction > 0f){
            delay(10)
            widthFraction -= 0.0033f
        }
    }

    Snackbar(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color(0xFFD7D7D7),
        contentColor = Color.White,
        elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so the icon is treated as decorative and only the text
            // is announced.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Colors.red
            )
            // Inside the Row, fillMaxWidth gets the width left after the 36 dp icon and 15 dp gap,
            // so the bar's fraction is of that narrower width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Text(
                    text = messageTitle,
                    style = typography.labelMedium.copy(
                        color = Colors.graphite,
                        lineHeight = 0.sp
                    )
                )

                Text(
                    text = messageBody,
                    style = typography.labelMedium.copy(
                        color = Colors.graphite.copy(alpha = 0.5f),
                        fontSize = 12.sp
                    )
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction = widthFraction)
                        .height(1.5.dp)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(5.dp)
                        )
                )
            }
        }
    }
}
