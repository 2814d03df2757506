/*
 * Exit transition for navigation destinations that fades the outgoing screen out over 500
 * milliseconds; the scope is ignored, so every route pair gets this same fade.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object FadeOutTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(animationSpec = tween(500))
    }
}
