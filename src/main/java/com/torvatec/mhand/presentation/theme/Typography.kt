/*
 * Defines the app's Material 3 type scale on a two-weight font family, with sizes from 10 to 36 sp
 * and a small letter spacing chosen by size.
 */
package com.torvatec.mhand.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.R

/**
 * Only the Medium and Normal weights have font files here, and every style below uses one of the
 * two.
 */
private val golos = FontFamily(
    Font(R.font.golos_500, weight = FontWeight.Medium),
    Font(R.font.golos_400, weight = FontWeight.Normal)
)

/**
 * The composable getter builds a new Typography on each read instead of holding one instance.
 */
val megahandTypography: Typography
    @Composable
    get() {
        // Every style reuses these sizes. headlineLarge and headlineMedium also use them as line
        // height, so their lines are exactly as tall as the text. The other styles set a taller
        // line height explicitly.
        val s36 = 36.sp
        val s20 = 20.sp
        val s18 = 18.sp
        val s16 = 16.sp
        val s12 = 12.sp
        val s10 = 10.sp

        // Each style passes its font size to letterSpacing: 36, 20, 18 and 16 give 0.018 sp, while
        // 12 and 10 give 0.011 sp. labelLarge and bodyLarge differ only in weight.
        return Typography(
            headlineLarge = TextStyle(
                fontSize = s36,
                lineHeight = s36,
                fontFamily = golos,
                fontWeight = FontWeight.Medium,
                letterSpacing = 36.letterSpacing.sp,
            ),
            headlineMedium = TextStyle(
                fontSize = s20,
                lineHeight = s20,
                fontFamily = golos,
                fontWeight = FontWeight.Medium,
                letterSpacing = 20.letterSpacing.sp,
            ),
            headlineSmall = TextStyle(
                fontSize = s18,
                lineHeight = 19.8.sp,
                fontFamily = golos,
                fontWeight = FontWeight.Medium,
                letterSpacing = 18.letterSpacing.sp,
            ),
            labelLarge = TextStyle(
                fontSize =  s16,
                lineHeight = 19.84.sp,
                fontFamily = golos,
                fontWeight = FontWeight.Medium,
                letterSpacing = 16.letterSpacing.sp,
            ),
            bodyLarge = TextStyle(
                fontSize =  s16,
                lineHeight = 19.84.sp,
                fontFamily = golos,
                fontWeight = FontWeight.Normal,
                letterSpacing = 16.letterSpacing.sp,
            ),
            bodyMedium = TextStyle(
                fontSize =  s12,
                lineHeight = 14.88.sp,
                fontFamily = golos,
                fontWeight = FontWeight.Normal,
                letterSpacing = 12.letterSpacing.sp,
            ),
            bodySmall = TextStyle(
                fontSize =  s10,
                lineHeight = 11.7.sp,
                fontFamily = golos,
                fontWeight = FontWeight.Normal,
                letterSpacing = 10.letterSpacing.sp,
            )
        )
    }

// Letter spacing in sp for a given font size: wider for sizes from 16 up
private val Int.letterSpacing: Double
    get() = if (this<16)  0.011 else 0.018
