/*
 * Supplies a navigation enter transition as a function object, fading the incoming destination in
 * over a short tween.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object FadeInTransitionA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * initialAlpha 0 starts the fade fully transparent, and tween(200) runs it to full opacity
     * over 200 ms with default easing.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        fadeIn(animationSpec = tween(200), initialAlpha = 0f)
}
