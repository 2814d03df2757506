/*
 * Wraps the navigation controller as a callback that takes a phone number and opens the Auth
 * secure-code creation destination with it.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToCreateSecureCode(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(phone: String) {
        navController.navigate(NavGraph.Auth.SecureCode.Create(phone))
    }
}
