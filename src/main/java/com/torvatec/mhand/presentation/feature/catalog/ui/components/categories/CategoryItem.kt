/*
 * Draws a 121dp square category tile with a title and an image, from either a drawable resource id
 * or an image URL. Both public overloads turn their source into a Painter and pass it to one
 * private overload, which does all the layout. The title sits at the top-left over a faint tinted
 * background, and the image fills the tile, anchored to the bottom.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.torvatec.mhand.presentation.theme.paddings

@Composable
fun CategoryItem(imageResource: Int, title: String, onClick: () -> Unit) {
    // painterResource loads the local drawable synchronously from its resource id.
    CategoryItem(painterResource(imageResource), title, onClick)
}

@Composable
fun CategoryItem(imageLink: String, title: String, onClick: () -> Unit) {
    // Coil loads the link asynchronously, and the remembered painter survives recompositions.
    CategoryItem(rememberAsyncImagePainter(imageLink), title, onClick)
}

@Composable
private fun CategoryItem(painter: Painter, title: String, onClick: () -> Unit) {
    // Remembered so the same interaction source lasts across recompositions; with indication =
    // null below, taps run onClick but show no ripple.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(121.dp)
            .background(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.medium
            )
            .clickable(interactionSource = source, indication = null, onClick = onClick)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    horizontal = MaterialTheme.paddings.large,
                    vertical = MaterialTheme.paddings.medium
                ),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 15.sp,
            style = MaterialTheme.typography.headlineSmall
        )
        // Later Box children draw on top, so the image can cover the title. In a 121dp tile, the
        // 8dp padding leaves a 105dp area and the 7dp offset moves it down, so its bottom edge is
        // 1dp above the tile's bottom.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .matchParentSize()
                .offset(y = 7.dp)
                .padding(8.dp),
            alignment = Alignment.BottomCenter
        )
    }
}
