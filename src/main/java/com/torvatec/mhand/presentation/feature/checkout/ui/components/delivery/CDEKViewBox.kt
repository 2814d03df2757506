/*
 * Draws a fixed 350dp square tappable tile that stands in for the delivery map: a blurred map
 * image with a centred white label over a soft dark pill. The tile holds no state and only reports
 * taps through onClick. Box draws its children in order, so the image sits at the bottom, the
 * transparent backdrop text comes next, and the readable label is drawn last.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R

@Composable
internal fun CDEKViewBox(
    onClick: () -> Unit
){

    Box(
        modifier = Modifier
            .size(350.dp)
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(15.dp)),
        contentAlignment = Alignment.Center
    ){
        // Bg Image
        Image(
            painter = painterResource(R.drawable.cdek_map_preview),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .blur(10.dp)                // размытие самого изображения
                .background(Color.Transparent, RoundedCornerShape(3.dp))
        )

        // Blurred dark backdrop behind the label
        Text(
            text = "Нажмите для отображения карты",
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .blur(radiusX = 1.dp, radiusY = 3.dp)
                .border(
                    width = 50.dp,
                    color = Color.Black.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(35.dp)
                )
                .padding(horizontal = 9.dp),
            style = MaterialTheme.typography.titleMedium,
            color = Color.Transparent,
        )
    // The Text above uses a transparent colour, so only its border shows. A 50dp stroke is wider
    // than half the text height, so it fills the rounded shape as a slightly blurred, translucent
    // black pill. This copy of the same string, with the same style and centring, lays the white
    // label over that pill.
    Text(
        "Нажмите для отображения карты",
        Modifier.align(Alignment.Center),
        color = Color.White,
        style = MaterialTheme.typography.titleMedium
    )
    }
}
