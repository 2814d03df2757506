/*
 * Renders a story tile through three overloads that all end in the Painter-based one. The
 * resource-id overload loads a drawable, and the URL overload loads a remote image with a
 * placeholder. The Painter overload draws a clickable 92dp square with a 1dp primary-colour border
 * and the cropped image under a gradient overlay. The title sits at the bottom start of the tile.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.torvatec.mhand.R

/**
 * The trailing empty lambda is the click handler, so tiles built from a drawable resource ignore
 * taps.
 */
@Composable
fun StoriesItem(
    imageIconRes: Int,
    title: String,
) = StoriesItem(painterResource(id = imageIconRes), title){}

@Composable
fun StoriesItem(
    imageLink: String,
    title: String,
    onClickStory:() -> Unit
) {
    val placeholder = painterResource(R.drawable.image_placeholder)

    // While the image is loading or after it fails, the local placeholder painter is shown instead
    // of an empty image; any other state passes through unchanged.
    val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = { state ->
        when (state) {
            is AsyncImagePainter.State.Error -> state.copy(painter = placeholder)
            is AsyncImagePainter.State.Loading -> state.copy(painter = placeholder)
            else -> state
        }
    }

    val imagePainter = rememberAsyncImagePainter(
        model = imageLink,
        transform = transform,
        contentScale = ContentScale.Crop
    )
    StoriesItem(imagePainter = imagePainter, title, onClickStory = onClickStory)
}

@Composable
fun StoriesItem(
    imagePainter: Painter,
    title: String,
    onClickStory:() -> Unit
){

    val colorPrimary = MaterialTheme.colorScheme.primary
    // The interaction source is remembered across recompositions and is passed with a null
    // indication, so taps call onClickStory without drawing a ripple.
    val source = remember { MutableInteractionSource() }


    Box(modifier = Modifier
        .size(92.dp)
        .border(
            width = 1.dp,
            color = colorPrimary,
            shape = MaterialTheme.shapes.medium
        )
        .clickable(source, null, onClick = onClickStory),
        contentAlignment = Alignment.Center,
    ) {

        // The 1.5dp padding keeps the image inside the 1dp border, and gradient() follows clip so
        // the overlay is cut to the same rounded shape.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .padding(1.5.dp)
                .clip(shape = MaterialTheme.shapes.medium)
                .gradient(),
            contentScale = ContentScale.Crop
        )

        // The title is white so it reads against the dark bottom of the overlay; past three lines
        // it ends in an ellipsis.
        Text(
            text = title,
            color = Color.White,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.BottomStart)

        )
    }
}

// Draws a vertical yellow-to-dark overlay on top of the content
private fun Modifier.gradient() = this.then(
    Modifier.drawWithContent {

        // The content is drawn first so the round rect paints over the image. Its alpha runs from
        // 0 at the top to 50 of 255 at mid height, then to fully opaque at the bottom, and the
        // whole rect is drawn at 0.9 alpha.
        drawContent()
        drawRoundRect(
            brush = Brush.verticalGradient(
                colorStops = arrayOf(
                    0f to Color(231, 213, 47, 0),
                    0.5f to Color(231, 213, 47, 50),
                    1f to Color(0xff46432e)
                )
            ), cornerRadius = CornerRadius(8f, 8f), alpha = 0.9f
        )
    }
)
