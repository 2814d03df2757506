package com.torvatec.mhand.presentation.feature.navigation.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Общий набор анимаций переходов для NavHost.
 *
 * Все анимации слайда горизонтальные (влево/вправо).
 */
object NavAnimations {

    /** Вход на экран — слайд справа */
    val slideIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    }

    /** Уход с экрана — слайд вправо */
    val slideOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
    }
}
