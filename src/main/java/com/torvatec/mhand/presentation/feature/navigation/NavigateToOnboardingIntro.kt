/*
 * Callback that navigates the held controller to the onboarding intro start screen. It sets no
 * back-stack options, such as popping earlier entries.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToOnboardingIntro(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.StartScreens.OnboardingIntro)
    }
}
