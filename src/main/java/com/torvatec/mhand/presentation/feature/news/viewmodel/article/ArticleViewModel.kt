/*
 * Loads one news article by id and publishes it, with two other articles, through separate state
 * flows, while the contract state tracks progress. A LoadArticle event goes through handleEvent to
 * a coroutine that fetches the full list and then the article, emits both flows and finally sets
 * Loaded.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel.article

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.news.interactor.NewsInteractor
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleContract.Effect
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleContract.Event
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleViewModel @Inject constructor(
    private val newsInteractor: NewsInteractor
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Stays null until the first successful load.
     */
    private val _article = MutableStateFlow<NewsArticle?>(null)
    val article: StateFlow<NewsArticle?> = _article.asStateFlow()

    private val _similarArticles = MutableStateFlow<List<NewsArticle>>(listOf())
    val similarArticles: StateFlow<List<NewsArticle>> = _similarArticles.asStateFlow()


    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadArticle -> loadNews(event.id)
        }
    }

    /**
     * Each call launches its own coroutine and earlier ones keep running, so with overlapping
     * loads the last to finish sets the flows and state.
     */
    private fun loadNews(id: String) {
        viewModelScope.launch(dispatcher) {
            // A failed list fetch becomes an empty list, so similar articles can be empty while
            // the article still loads.
            val news = newsInteractor.getNews()
                .getOrDefault(listOf())
            // If the article fetch fails, the state becomes ServerError and nothing is emitted,
            // so any earlier article and similar values stay as they were.
            val fetchedArticle = newsInteractor.getNewsById(id).getOrElse {
                updateState { State.ServerError }
                return@launch
            }

            // Two random articles from the full list are offered as similar ones
            _similarArticles.emit(news.shuffled().take(2))
            _article.emit(fetchedArticle)
            // Set after both emits so views reacting to Loaded read filled flows.
            updateState { State.Loaded }
        }
    }

}
