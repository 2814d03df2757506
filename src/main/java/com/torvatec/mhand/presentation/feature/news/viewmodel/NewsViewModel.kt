package com.torvatec.mhand.presentation.feature.news.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.news.interactor.NewsInteractor
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.news.ui.NewsUiState
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.Effect
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.Event
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val newsInteractor: NewsInteractor
) : BaseViewModel<Event, State, Effect>() {

    private val _uiState = MutableStateFlow(NewsUiState())
    val uiState: StateFlow<NewsUiState> = _uiState.asStateFlow()

    override fun setInitialState(): State = State.Loading


    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadNews()
            // The screen asks for the data again once it sees Loading.
            is Event.Reload -> updateState { State.Loading }
            is Event.SelectCategory -> selectCategory(event.index)
        }
    }


    private fun loadNews() {
        viewModelScope.launch(dispatcher) {
            val categories = newsInteractor.getNewsTags().getOrElse {
                updateState { State.ServerError }
                return@launch
            }
            // The primary article is the newest of all news, whatever its tag.
            val allNews = newsInteractor.getNews().getOrElse {
                updateState { State.ServerError }
                return@launch
            }
            val news = categories.getOrNull(_uiState.value.selectedCategoryIndex)
                ?.let { newsInteractor.getNews(it.id).getOrElse { _ -> updateState { State.ServerError }; return@launch } }
                ?: allNews

            _uiState.update {
                it.copy(primaryArticle = allNews.firstOrNull() ?: NewsArticle(), categories = categories, news = news)
            }
            // Loaded is set only after the lists have been emitted.
            updateState { State.Loaded }
        }
    }

    /**
     * Shows the news of the tag at index; the chosen chip stays on a failure, with the error screen.
     */
    private fun selectCategory(index: Int) {
        val category = _uiState.value.categories.getOrNull(index) ?: return
        _uiState.update { it.copy(selectedCategoryIndex = index) }
        viewModelScope.launch(dispatcher) {
            newsInteractor.getNews(category.id)
                // An answer for a tag no longer chosen is dropped.
                .onSuccess { news -> _uiState.update { if (it.selectedCategoryIndex == index) it.copy(news = news) else it } }
                .onFailure { updateState { State.ServerError } }
        }
    }


}
