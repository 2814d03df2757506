package com.torvatec.mhand.ui.screens.other.news.contract

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object NewsContract {

    /**
     * States carry no data; Loaded does not hold the news itself.
     */
    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
        object NetworkError : State()

    }

    sealed class Effect : ViewEffect {
        data class NavigateToArticle(val newsId:String): Effect()
    }

    /**
     * ClickNews and NavigateToArticle both identify news by the same String id type.
     */
    sealed class Event : ViewEvent {
        object LoadData : Event()

        object Reload : Event()
        data class PickCategory(val index: Int) : Event()
        data class ClickNews(val id: String) : Event()
    }
}
