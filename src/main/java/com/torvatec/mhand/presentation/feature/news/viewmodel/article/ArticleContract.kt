package com.torvatec.mhand.presentation.feature.news.viewmodel.article

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ArticleContract {
    sealed class Event : ViewEvent {
        data class LoadArticle(val id: String) : Event()
    }

    /**
     * State carries no article data; Loaded only signals that the view model's article and
     * similar-article flows have been filled.
     */
    sealed class State : ViewState {
        object Loading : State()
        object ServerError : State()
        object Loaded : State()
    }

    sealed class Effect : ViewEffect
}
