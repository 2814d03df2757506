/*
 * Overrides nothing, so every VacancyCallback call runs the interface's do-nothing default.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.view

internal object EmptyVacancyCallback : VacancyCallback
