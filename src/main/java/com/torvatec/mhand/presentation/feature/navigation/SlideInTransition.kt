/*
 * Wraps the shared slide-in animation as a function object for use as a NavHost enter transition.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideInTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Runs the receiver lambda on the given scope, so the new content slides in toward the start
     * edge.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = NavAnimations.slideIn(scope)
}
