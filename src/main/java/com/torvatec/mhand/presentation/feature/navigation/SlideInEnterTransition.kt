/*
 * Enter transition that delegates to the shared slide-in animation and passes the content
 * transition scope through unchanged, so the initial and target back stack entries reach it.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideInEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return NavAnimations.slideIn(scope)
    }
}
