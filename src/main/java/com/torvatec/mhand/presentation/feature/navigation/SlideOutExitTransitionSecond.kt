/*
 * Exit transition with the same behaviour as SlideOutExitTransition: it delegates to the shared
 * slide-out animation and passes the transition scope through unchanged.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideOutExitTransitionSecond : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return NavAnimations.slideOut(scope)
    }
}
