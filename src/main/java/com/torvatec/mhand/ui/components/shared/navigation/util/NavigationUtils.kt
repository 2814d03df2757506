package com.torvatec.mhand.ui.components.shared.navigation.util

import androidx.navigation.NavController

fun NavController.navigateToBottomNavEntry(route: String) {
    navigate(route) {
        // Pop up to the graph's start destination, saving the state of popped entries
        graph.startDestinationRoute?.let {
            popUpTo(it) {
                saveState = true
            }
        }
        // Single top plus restoreState reopens the tab's saved back stack and does not push a
        // duplicate.
        launchSingleTop = true
        restoreState = true
    }
}
