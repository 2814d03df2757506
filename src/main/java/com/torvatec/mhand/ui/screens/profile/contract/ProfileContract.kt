package com.torvatec.mhand.ui.screens.profile.contract

import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState
import com.torvatec.mhand.ui.screens.profile.contract.model.ChangeProfileState

/**
 * Every member here is a sealed subtype, so a `when` over Event, State or Effect can list all
 * cases without an else branch.
 */
object ProfileContract {

    // Events
    sealed class Event : ViewEvent {
        object LoadData : Event()
        data class SaveProfileChanges(val profile: Profile) : Event()
        data class ConfirmPhone(val newPhone: String) : Event()
        object Logout : Event()
        object DeleteAccount : Event()
        object FinishOnboarding : Event()
        data class ChangeCityLocal(
            val city: String
        ) : Event()

        data class PickCity(
            val profile: ChangeProfileState
        ) : Event()
    }

    /**
     * Each state is a singleton with no fields, so the profile itself never travels inside State.
     */
    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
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
        data class ShowSnackbar(val message: String) : Effect()
        data class ShowToast(val message: String) : Effect()
        data class NavigateToPickCity(val bundle: String) : Effect()
    }
}
