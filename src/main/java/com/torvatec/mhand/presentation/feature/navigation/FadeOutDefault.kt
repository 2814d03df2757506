/*
 * Supplies a navigation exit transition that fades content out with the library's default fade-out
 * animation spec, and the passed transition scope is ignored.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object FadeOutDefault : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut()
}
