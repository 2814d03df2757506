/*
 * Holds the vacancies, category labels, the selected category's index (default 0) and an optional
 * NavController; only categoriesList must be supplied.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.view

import androidx.navigation.NavController
import com.torvatec.domain.model.other.Vacancy

internal data class VacanciesUiState(
    val vacancies: List<Vacancy> = emptyList(),
    val categoriesList: List<String>,
    val chosenCategoryIndex: Int = 0,
    val navController: NavController? = null
)
