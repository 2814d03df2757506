/*
 * Event hooks for the city chooser; every hook has an empty default body, so implementers override
 * only the events they handle.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity

interface ChooseCityCallback {
    fun onSearchQueryChange(query: String) {}
    fun onChooseCity(city: String) {}
    fun onChooseLetter(
        index: Int,
        letter: String
    ) {
    }

    fun loadCities() {}
}
