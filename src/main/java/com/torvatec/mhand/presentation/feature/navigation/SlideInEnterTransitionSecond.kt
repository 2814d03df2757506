/*
 * Enter transition with the same behaviour as SlideInEnterTransition: it delegates to the shared
 * slide-in animation and passes the transition scope through unchanged.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideInEnterTransitionSecond : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return NavAnimations.slideIn(scope)
    }
}
