/*
 * Builds the app's text styles: a Manrope font family backed by four bundled font resources, and a
 * Material Typography overriding six slots, all colored graphite. MegaHandNewTheme hands this
 * typography to MaterialTheme, so MaterialTheme.typography yields these styles, while unset slots
 * keep Material defaults. Line heights are 1.2 times the font size except labelMedium, at 1.3 (14
 * sp gives 18.2 sp).
 */
package com.torvatec.mhand.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors

/**
 * Each Font ties a resource to a weight; a style asking for an unlisted weight gets the nearest
 * available file. W600 is SemiBold and W500 is Medium, matching the styles below.
 */
val manropeFontFamily = FontFamily(
    Font(resId = R.font.manrope_700, weight = FontWeight.Bold),
    Font(resId = R.font.manrope_600, weight = FontWeight.W600),
    Font(resId = R.font.manrope_500, weight = FontWeight.W500),
    Font(resId = R.font.manrope_400, weight = FontWeight.Normal),
)

// Set of Material typography styles to start with
val typography = Typography(
    // 3xl
    headlineLarge = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        lineHeight = 43.2.sp,
        color = Colors.graphite,
    ),
    // xl
    headlineMedium = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        color = Colors.graphite,
    ),
    // lg
    headlineSmall = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        lineHeight = 19.2.sp,
        color = Colors.graphite,
    ),
    //md
    titleMedium = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp,
        lineHeight = 16.8.sp,
        color = Colors.graphite,
    ),
    //sm
    labelMedium = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 18.2.sp,
        color = Colors.graphite,
    ),
    //xs
    labelSmall = TextStyle(
        fontFamily = manropeFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        lineHeight = 12.sp,
        color = Colors.graphite,
    )
)
