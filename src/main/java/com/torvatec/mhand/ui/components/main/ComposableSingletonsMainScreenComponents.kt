/*
 * Holds two composable lambdas that draw a linked image with Coil's AsyncImage, each showing a
 * placeholder drawable while loading. The first draws a small faded logo, decoding non-PNG links
 * as SVG and choosing a tint from its Int index; the second draws a larger cropped banner and
 * ignores its Int.
 */
package com.torvatec.mhand.ui.components.main

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.torvatec.mhand.R

internal object ComposableSingletonsMainScreenComponents {
    val lambda1: @Composable (String, Int) -> Unit = {link: String, s: Int ->
        val grayscaleList = listOf(1, 2, 7, 8, 9, 12, 14, 16, 17, 21, 28, 34, 40, 41, 44, 45, 46, 48, 49, 51, 53, 54, 55, 56, 57, 60, 62, 76, 80, 83, 86, 87, 88, 92, 93, 95, 97, 98, 99, 102, 103, 107)
        val context: Context
        LocalContext.current.apply {
            // The context is read from the composition so the ImageRequest builder below can use
            // it.
            context = this
        }
        // Anything that is not a PNG is loaded through the SVG decoder
        val actualLink = if (link.takeLast(3) != "png") {
            // The check is case-sensitive on the last three characters: "a/logo.svg" yields "svg"
            // and gets an SVG request, while "a/LOGO.PNG" yields "PNG" and is also sent through
            // the SVG decoder.
            ImageRequest.Builder(context)
                .data(link)
                .decoderFactory(SvgDecoder.Factory())
                .build()
        } else link
        // Indices in the list are shown untinted; all others get a black tint
        val colorFilter: ColorFilter? =
            if (!grayscaleList.contains(s)) {
                // Tint keeps each pixel's alpha but turns its colour black, so with the 0.4 alpha
                // below the logo shows as a gray silhouette.
                ColorFilter.tint(Color.Black)
            } else null
        AsyncImage(
            modifier = Modifier
                .size(width = 75.dp, height = 35.dp)
                .alpha(0.4f),
            model = actualLink,
            placeholder = painterResource(R.drawable.image_placeholder),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = colorFilter
        )
    }

    /**
     * The Int is unused; the image is cropped to fill 280 by 170 dp, clipped to 12 dp rounded
     * corners.
     */
    val lambda2: @Composable (String, Int) -> Unit = { it: String, _: Int ->
        AsyncImage(
            modifier = Modifier
                .width(280.dp)
                .height(170.dp)
                .clip(RoundedCornerShape(12.dp)),
            model = it,
            placeholder = painterResource(R.drawable.image_placeholder),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}
