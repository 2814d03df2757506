/*
 * Sets the Material 3 corner shapes, with radii that rise in 3 dp steps from 3 dp for small to 12
 * dp for extraLarge.
 */
package com.torvatec.mhand.presentation.theme.values

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * extraSmall is not passed, so it keeps the library's default shape.
 */
val megahandShapes = Shapes(
    small = RoundedCornerShape(size = 3.dp),
    medium = RoundedCornerShape(size = 6.dp),
    large = RoundedCornerShape(size = 9.dp),
    extraLarge = RoundedCornerShape(size = 12.dp)
)
