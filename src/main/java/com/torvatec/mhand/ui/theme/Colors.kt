package com.torvatec.mhand.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every value is ARGB with alpha FF, so all colors are fully opaque.
 */
object Colors {
    val graphite = Color(0xFF46423E);
    val sunflower = Color(0xFFE7D52F);
    val red = Color(0xFFED2034);
    val green = Color(0xFF078D55);
}
