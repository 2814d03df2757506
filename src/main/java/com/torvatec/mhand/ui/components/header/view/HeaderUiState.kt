/*
 * Bundles header display settings: the logo, the title, the popBackStack flag, card balance
 * visibility, an optional NavController and the city-choice callback.
 */
package com.torvatec.mhand.ui.components.header.view

import androidx.navigation.NavController

data class HeaderUiState(
    val showLogo: Boolean = false,
    val title: String = "",
    val popBackStack: Boolean = false,
    val showCardBalance: Boolean = true,
    val navController: NavController? = null,
    val onChooseCity: () -> Unit = {}
)
