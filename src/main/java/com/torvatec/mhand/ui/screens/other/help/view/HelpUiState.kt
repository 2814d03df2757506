/*
 * Help screen data as a data class, so changes come through copy(); every field has a default, so
 * HelpUiState() gives empty lists, no navController and currentIndex 0.
 */
package com.torvatec.mhand.ui.screens.other.help.view

import androidx.compose.runtime.Immutable
import androidx.navigation.NavController
import com.torvatec.domain.model.other.Question

@Immutable
data class HelpUiState(
    val questions: List<Question> = emptyList(),
    val categoriesList: List<String> = emptyList(),
    val navController: NavController? = null,
    val currentIndex: Int = 0,
)
