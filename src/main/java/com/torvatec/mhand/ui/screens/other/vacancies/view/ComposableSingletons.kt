/*
 * Holds two identical composable lambdas. Each builds a VacanciesUiState from the demo vacancies
 * and the titles of every VacancyType in declaration order, then renders it with Content.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.view

import androidx.compose.runtime.Composable
import com.torvatec.domain.model.other.demoVacanciesList
import com.torvatec.domain.model.other.enumeration.VacancyType

internal object ComposableSingletons {

    /**
     * chosenCategoryIndex stays 0, so the first VacancyType title is selected, and navController
     * stays null.
     */
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
            val vacancies = demoVacanciesList
            val categories = VacancyType.values().toList().map { it.title }
            Content(
                VacanciesUiState(vacancies, categories)
            )
        }

    @JvmField
    internal val lambda2: @Composable () -> Unit = {
            val vacancies = demoVacanciesList
            val categories = VacancyType.values().toList().map { it.title }
            Content(
                VacanciesUiState(vacancies, categories)
            )
        }
}
