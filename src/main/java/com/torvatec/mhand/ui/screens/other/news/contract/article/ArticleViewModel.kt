package com.torvatec.mhand.ui.screens.other.news.contract.article

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.OtherInteractor
import com.torvatec.domain.model.other.News
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleContract.Effect
import com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleContract.Event
import com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleViewModel @Inject constructor(
    private val otherInteractor: OtherInteractor
) : BaseViewModel<Event, State, Effect>() {

    private val _news = MutableStateFlow<News?>(null)
    val news: StateFlow<News?> = _news.asStateFlow()

    private val _similarArticles = MutableStateFlow<List<News>>(listOf())
    val similarArticles: StateFlow<List<News>> = _similarArticles.asStateFlow()


    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadNews -> loadNews(event.id)
            is Event.ClickSimilarArticle -> setEffect { Effect.NavigateToArticle(event.id) }
        }
    }

    private fun loadNews(id: String) {
        viewModelScope.launch(getDispatcher()) {
            // A failed list fetch is not treated as an error: it yields an empty list, so no
            // similar articles are shown.
            val news = otherInteractor.getNews()
                .getOrDefault(listOf())
            // If the article fetch fails, the state becomes NetworkError and nothing is emitted,
            // so any earlier news and similar values stay as they were.
            val fetchedArticle = otherInteractor.getNewsById(id).getOrElse {
                updateState { State.NetworkError }
                return@launch
            }

            // Two random articles from the full list are offered as similar ones
            _similarArticles.emit(news.shuffled().take(2))
            _news.emit(fetchedArticle)
            // Set last, so Loaded is only reached after both flows hold the new data.
            updateState { State.Loaded }
        }
    }

}
