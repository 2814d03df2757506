/*
 * Drives a help screen of FAQ questions grouped by category. A LoadData event fetches all
 * questions once, derives the category list, and keeps the full list so that category picks and
 * searches can re-filter it locally without fetching again. The filtered questions, the selected
 * category index and the categories are combined into uiState, while the contract state only moves
 * between Loading, NetworkError and Loaded.
 */
package com.torvatec.mhand.ui.screens.other.help.contract

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.OtherInteractor
import com.torvatec.domain.model.other.Question
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.screens.other.help.view.HelpUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val otherInteractor: OtherInteractor
) : BaseViewModel<HelpContract.Event, HelpContract.State, HelpContract.Effect>() {

    /**
     * Index into _categoriesList. It starts at 0, so the first load shows the first category.
     */
    private val currentCategoryIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Unfiltered result of the last successful fetch. Search and category picks always filter from
     * this list, never from _questionsList.
     */
    private val _initialQuestionsList: MutableStateFlow<List<Question>> = MutableStateFlow(emptyList())
    private val _questionsList: MutableStateFlow<List<Question>> = MutableStateFlow(emptyList())
    private val _categoriesList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    /**
     * Every source is a StateFlow, so combine emits at once, with empty lists and index 0, before
     * any data arrives.
     */
    internal val uiState: Flow<HelpUiState> = combine(
        _questionsList, currentCategoryIndex, _categoriesList
    ) { question, currentCategory, categories ->
        HelpUiState(
            questions = question, loadedCategories = categories, currentCategory = currentCategory
        )
    }

    override fun setInitialState(): HelpContract.State = HelpContract.State.Loading

    override fun handleEvent(event: HelpContract.Event) {
        when (event) {
            is HelpContract.Event.LoadData -> { loadQuestions() }
            is HelpContract.Event.Reload -> { updateState { HelpContract.State.Loading } }
            is HelpContract.Event.Search -> { search(event.query) }
            is HelpContract.Event.PickQuestionsCategory -> { pickQuestionCategory(event.categoryIndex) }
        }
    }

    private fun loadQuestions() {
        viewModelScope.launch(dispatcher) {
            val result = otherInteractor.getFaqQuestions()

            if (result.isFailure) {
                updateState { HelpContract.State.NetworkError }
                return@launch
            }

            val questions = result.getOrThrow()
            // Categories must be filled before the lookup below reads them.
            loadCategoriesFromList(questions)

            // getOrNull gives null instead of throwing when the stored index is beyond the freshly
            // loaded category count.
            val currentCategory = _categoriesList.value.getOrNull(currentCategoryIndex.value)

            _questionsList.emit(questions.filter {
                it.category == currentCategory
            })

            _initialQuestionsList.emit(questions)

            updateState { HelpContract.State.Loaded }
        }
    }

    private fun search(query: String) {
        _questionsList.update {
            val currentCategory = _categoriesList.value.getOrNull(currentCategoryIndex.value)
            var filtered = _initialQuestionsList.value.filter { question ->
                question.category == currentCategory
            }
            // An empty query keeps the whole category. Otherwise titles must start with the query,
            // ignoring case, so "pay" matches "Payment methods".
            if (query != "") {
                filtered = filtered.filter {
                    it.title.startsWith(query, true)
                }
            }

            filtered
        }
    }

    private fun loadCategoriesFromList(questions: List<Question>) {
        // toSet keeps first-seen order, so categories [A, B, A, C] become [A, B, C].
        _categoriesList.update { questions.map { item -> item.category }.toSet().toList() }
    }

    private fun pickQuestionCategory(categoryIndex: Int) {
        currentCategoryIndex.update { categoryIndex }
        // Unlike loadQuestions, this uses direct indexing rather than getOrNull.
        val currentCategory = _categoriesList.value[currentCategoryIndex.value]
        _questionsList.update {
            _initialQuestionsList.value.filter {
                it.category == currentCategory
            }
        }
    }
}
