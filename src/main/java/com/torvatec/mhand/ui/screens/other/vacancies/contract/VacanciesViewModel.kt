/*
 * Fetches vacancies for the city stored in shared preferences and exposes a list filtered by
 * category and search. The full fetch result is kept aside, and every filter recomputes the
 * exposed list from it using chosenCategoryIndex, so category changes and search only show results
 * after LoadData has succeeded.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.contract

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.OtherInteractor
import com.torvatec.domain.model.other.Vacancy
import com.torvatec.domain.model.other.enumeration.vacancyCategoriesList
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.screens.other.vacancies.contract.VacanciesContract.Effect
import com.torvatec.mhand.ui.screens.other.vacancies.contract.VacanciesContract.Event
import com.torvatec.mhand.ui.screens.other.vacancies.contract.VacanciesContract.State
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VacanciesViewModel @Inject constructor(
    application: Application,
    private val otherInteractor: OtherInteractor
) : BaseViewModel<Event, State, Effect>() {

    /**
     * This is read only for the "city" key in loadData.
     */
    private val sharedPrefs: SharedPreferences =
        application.applicationContext.getSharedPreferences("main", MODE_PRIVATE)
    /**
     * Holds the unfiltered result of the last successful fetch; category and search filters always
     * start from this list, never from the already filtered one.
     */
    private val _initialList = MutableStateFlow<List<Vacancy>>(emptyList())
    private val _vacanciesList = MutableStateFlow<List<Vacancy>>(emptyList())
    val vacancies: StateFlow<List<Vacancy>> = _vacanciesList.asStateFlow()

    /**
     * This is an index into vacancyCategoriesList; it starts at the first category and keeps the
     * choice so that loadData and search filter by it.
     */
    val chosenCategoryIndex = MutableStateFlow(0)

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadData()
            is Event.Reload -> updateState { State.Loading }
            is Event.ChooseCategory -> changeCategory(event.index)
            is Event.Search -> search(event.query)
        }
    }

    private fun loadData() {
        viewModelScope.launch(dispatcher) {
            // Falls back to a fixed default city when none is stored.
            val city = sharedPrefs.getString("city", null) ?: "Москва"
            val response = otherInteractor.getVacancies(city)

            // Success is detected by the absence of an exception, so getOrThrow below cannot
            // throw.
            when (response.exceptionOrNull()) {
                null -> {
                    val result = response.getOrThrow()
                    _vacanciesList.emit(
                        result.filter { it.category == vacancyCategoriesList[chosenCategoryIndex.value] }
                    )
                    // Until this emit, changeCategory and search filter an empty list and show
                    // nothing.
                    _initialList.emit(result)
                    updateState { State.Loaded }
                }

                else -> { updateState { State.NetworkError } }
            }
        }
    }

    private fun changeCategory(index: Int) {
        chosenCategoryIndex.update { index }

        _vacanciesList.update {
            // index must be a valid position in vacancyCategoriesList, otherwise the indexing
            // throws.
            _initialList.value.filter { it.category == vacancyCategoriesList[index] }
        }
    }

    private fun search(query: String) {
        _vacanciesList.update {
            val results = _initialList.value.filter { it.category == vacancyCategoriesList[chosenCategoryIndex.value] }
            if (query != "") {
                // This is a case-insensitive prefix match within the chosen category; for example,
                // query "dr" keeps the title "Driver" but not "Hydrant", and an empty query keeps
                // the whole category.
                results.filter { it.title.startsWith(query, ignoreCase = true) }
            } else {
                results
            }
        }
    }
}
