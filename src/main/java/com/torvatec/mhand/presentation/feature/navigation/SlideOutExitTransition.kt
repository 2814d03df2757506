/*
 * Exit transition that delegates to the shared slide-out animation and passes the content
 * transition scope through unchanged, so the initial and target back stack entries reach it.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideOutExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return NavAnimations.slideOut(scope)
    }
}
