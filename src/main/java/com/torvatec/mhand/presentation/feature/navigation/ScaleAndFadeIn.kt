/*
 * Supplies an enter transition that grows content from zero scale to full size while fading it in.
 * Both run for 300 ms with no delay, so they stay in step, and the + operator merges them into one
 * transition that plays both together.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.navigation.NavBackStackEntry

internal object ScaleAndFadeIn : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = scaleIn(
            animationSpec = tween(
                300,
                0
            ), initialScale = 0.0f
        ) + fadeIn(animationSpec = tween(300, 0))
}
