/*
 * Declares the about screen's three states and its single LoadData event, which
 * AboutServiceViewModel handles.
 */
package com.torvatec.mhand.presentation.feature.aboutService.contract

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object AboutServiceContract {

    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object NetworkError : State
    }

    sealed interface Event : ViewEvent {
        data object LoadData : Event
    }

}
