package com.torvatec.mhand.ui.screens.other.news.contract.article

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ArticleContract {
    sealed class Event : ViewEvent {
        data class LoadNews(val id: String) : Event()
        data class ClickSimilarArticle(val id: String) : Event()
    }

    /**
     * State carries no article data; Loaded only signals that the view model's news and
     * similar-article flows have been filled.
     */
    sealed class State : ViewState {
        object Loading : State()
        object NetworkError : State()
        object Loaded : State()
    }

    sealed class Effect : ViewEffect {
        data class NavigateToArticle(val id: String) : Effect()
    }
}
