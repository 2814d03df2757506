package com.torvatec.mhand.presentation.feature.profile.viewmodel

import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

/**
 * Every member here is a sealed subtype, so a `when` over Event, State or Effect can list all
 * cases without an else branch.
 */
object ProfileContract {

    // Events
    sealed class Event : ViewEvent {
        object LoadData : Event()
        /**
         * Loads everything again from the server, skipping the cached profile and referrals.
         */
        object Reload : Event()
        data class SaveProfileChanges(val profile: Profile) : Event()
        data class ConfirmPhone(val newPhone: String) : Event()
        object Logout : Event()
        object DeleteAccount : Event()
        object FinishOnboarding : Event()
        data class ChangeOrdersQuery(val query: String) : Event()
        data class ChangeOrdersDateFilter(val date: String) : Event()
    }

    /**
     * Each state is a singleton with no fields, so the profile itself never travels inside State.
     * UserData and OrdersHistory are the two contents of the loaded profile.
     */
    sealed class State : ViewState {
        object Loading : State()
        object UserData : State()
        object OrdersHistory : State()
        object AuthorizationTechnicalWorks : State()
        object OnboardingActive : State()
        object NetworkError : State()
    }

    // Effects (Одноразовые события)
    sealed class Effect : ViewEffect {
        object NavigateToAuth : Effect()
        /**
         * Carries the same number that ConfirmPhone received, as a plain string with no format
         * check here.
         */
        data class NavigateToCode(val newPhone: String) : Effect()
        object NavigateToFillRequiredFields : Effect()
    }
}
