/*
 * Holds the shops to display and an optional NavController; they default to an empty list and
 * null.
 */
package com.torvatec.mhand.ui.screens.shops.view

import androidx.navigation.NavController
import com.torvatec.domain.model.shops.Shop

data class ShopsUiState(
    val shopsList: List<Shop> = emptyList(),
    val navController: NavController? = null
)
