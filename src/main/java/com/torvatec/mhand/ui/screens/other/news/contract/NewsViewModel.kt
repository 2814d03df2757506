package com.torvatec.mhand.ui.screens.other.news.contract

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.OtherInteractor
import com.torvatec.domain.model.other.News
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.screens.other.news.contract.NewsContract.Effect
import com.torvatec.mhand.ui.screens.other.news.contract.NewsContract.Event
import com.torvatec.mhand.ui.screens.other.news.contract.NewsContract.State
import com.torvatec.mhand.ui.screens.other.news.view.NewsUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NewsViewModel @Inject constructor(
    private val otherInteractor: OtherInteractor
) : BaseViewModel<Event, State, Effect>() {

    /*
    State
     */
    private val _mainNewsItem = MutableStateFlow<News?>(null)

    private val _news = MutableStateFlow<Map<String, ArrayList<News>>>(emptyMap())
    val news: StateFlow<Map<String, ArrayList<News>>> = _news.asStateFlow()


    private val _chosenCategory = MutableStateFlow<Int>(0)

    /**
     * All three sources are StateFlows with initial values, so this emits right away with null, an
     * empty map and category 0.
     */
    internal val uiState: Flow<NewsUiState> =
        combine(_mainNewsItem, _news, _chosenCategory) { mainNewsItem, news, chosenCategory ->
            NewsUiState(
                mainNewsItem = mainNewsItem,
                chosenCategory = chosenCategory,
                news = news
            )
        }

    override fun setInitialState(): State = State.Loading


    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadNews()
            is Event.Reload -> updateState { State.Loading }
            is Event.ClickNews -> setEffect {
                Effect.NavigateToArticle(event.id)
            }
            is Event.PickCategory -> pickCategory(event.index)
        }
    }


    private fun loadNews() {
        viewModelScope.launch(dispatcher) {
            otherInteractor.getNews()
                .onFailure {
                    // On failure the earlier main item and news map are kept as they are.
                    updateState { State.NetworkError }
                }
                .onSuccess {
                    // The main item is the first item of the whole list, whatever its category,
                    // and null when the list is empty.
                    _mainNewsItem.emit(it.firstOrNull())
                    convertNewsListToMap(it)
                    // Loaded is set only after the grouped map has been emitted, so the Loaded
                    // state never comes with an empty map from an earlier load.
                    updateState { State.Loaded }
                }
        }
    }

    // Groups the news by category, keeping the order in which categories first appear
    private suspend fun convertNewsListToMap(newsList: List<News>) {
        val map = linkedMapOf<String, ArrayList<News>>()

        val categories = arrayListOf<String>()
        for (news in newsList)
            categories.add(news.category)

        val categoriesDistinct = categories.distinct()
        for (category in categoriesDistinct) {
            val list = arrayListOf<News>()
            for (news in newsList) {
                // For categories A, B, A in that order, the result is A to items 1 and 3, then B
                // to item 2.
                if (news.category == category)
                    list.add(news)
            }
            map[category] = list
        }

        _news.emit(map)
    }

    private fun pickCategory(index: Int) {
        _chosenCategory.value = index
    }


}
