package com.torvatec.mhand.presentation.theme.colorScheme

import androidx.compose.ui.graphics.Color

/**
 * Every value is ARGB with alpha FF, so all colors are fully opaque.
 */
object ColorTokens {
    val graphite = Color(0xFF46423E);
    val sunflower = Color(0xFFE7D52F);
    val red = Color(0xFFED2034);
    val green = Color(0xFF078D55);
    val white = Color.White
    val Flamingo = Color(0xFFF0646E)
    val PastelGreen = Color(0xFF7FCB9B)

    // The same tokens under the capitalised names the color schemes and some screens read
    @get:JvmName("Graphite") val Graphite get() = graphite
    @get:JvmName("Sunflower") val Sunflower get() = sunflower
    @get:JvmName("Red") val Red get() = red
    @get:JvmName("Green") val Green get() = green
}
