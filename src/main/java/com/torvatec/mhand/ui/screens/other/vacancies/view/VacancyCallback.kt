package com.torvatec.mhand.ui.screens.other.vacancies.view

/**
 * Every method defaults to a no-op, so implementers override only the events they handle.
 */
internal interface VacancyCallback {

    fun search(query: String) {
        //do nothing by default
    }

    fun changeCategory(index: Int) {
        //do nothing by default
    }

    fun openVacancy(link: String) {
        //do nothing by default
    }

    fun sendMail() {
        //do nothing by default
    }
}
