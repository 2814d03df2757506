/*
 * Supplies an exit transition that slides content vertically over 300 ms. IdentityOffset maps the
 * full height to itself, so the content ends one full height downward; for example, content 800 px
 * tall moves 800 px.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry

internal object SlideOutVertically : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = slideOutVertically(tween(300, 0), IdentityOffset)
}
