/*
 * Draws a square, story-style onboarding tile: a 92dp box with a 2dp sunflower border and rounded
 * corners, containing a picture, a tinted gradient overlay and a white caption. A Box draws its
 * children in the order they are declared, so the image is at the bottom, the gradient is over it
 * and the text is on top.
 */
package com.torvatec.mhand.ui.screens.onboarding.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * imageResId must name a drawable resource, because painterResource loads it; the title is drawn
 * as the caption.
 */
@Composable
fun DemoStoriesItem(@DrawableRes imageResId: Int, title: String) {
    Box(
        modifier = Modifier
            .size(92.dp)
            .border(
                width = 2.dp,
                color = Colors.Sunflower,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 3dp inset keeps the image inside the 2dp border. FillBounds stretches the image to
        // the full tile, so a non-square image is distorted.
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .padding(3.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )

        // This uses the same inset and 8dp radius as the image, so the overlay covers it exactly.
        // Its three stops fade from graphite at the top to sunflower at the midpoint, then stay
        // sunflower to the bottom, all at 40% opacity.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(3.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Colors.Graphite, Colors.Sunflower, Colors.Sunflower)
                    ),
                    shape = RoundedCornerShape(8.dp),
                    alpha = 0.4f

                )
        )


        // Declared last so it draws above the overlay; the 10dp padding keeps the caption away
        // from the border.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .align(Alignment.BottomStart),
            style = typography.labelSmall.copy(color = Color.White),
        )
    }
}
