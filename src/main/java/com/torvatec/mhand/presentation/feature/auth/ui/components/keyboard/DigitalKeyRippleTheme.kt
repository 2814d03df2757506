/*
 * Supplies ripple settings for the keypad keys: sunflower as the default colour, with alpha only
 * while pressed.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

internal object DigitalKeyRippleTheme: RippleTheme {
    @Composable
    override fun defaultColor() = ColorTokens.sunflower

    @Composable
    override fun rippleAlpha() = RippleAlpha(0f, 0f, 0f, 0.35f)
}
