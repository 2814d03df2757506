/*
 * Supplies an enter transition for navigation destinations: a fade-in lasting 350 ms with no start
 * delay, and the received transition scope is never read.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeInTween350 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn(tween(350, 0))
}
