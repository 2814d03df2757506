/*
 * Supplies an enter transition by delegating to NavAnimations.slideIn and forwarding the received
 * transition scope unchanged. Any change to the slide itself belongs in that helper, not here.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.torvatec.mhand.presentation.feature.navigation.animation.NavAnimations

internal object SlideInEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = NavAnimations.slideIn(scope)
}
