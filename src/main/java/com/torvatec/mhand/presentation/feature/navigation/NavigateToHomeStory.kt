/*
 * Callback that takes a story id and navigates to the Home Story destination built from it. The id
 * is passed through unchecked.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToHomeStory(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(NavGraph.BottomNav.Home.Story(id))
    }
}
