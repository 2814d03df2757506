package com.torvatec.mhand.presentation.feature.splash.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.header.HeaderInteractor
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.domain.feature.splash.SplashInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashContract.Effect
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashContract.Event
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val splashInteractor: SplashInteractor,
    private val headerInteractor: HeaderInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val profileInteractor: ProfileInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val onboardingInteractor: OnboardingInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Turns true when choosing the route takes longer than DELAY_TEXT_MILLIS.
     */
    private val _enableDelayText = MutableStateFlow(false)
    val enableDelayText: StateFlow<Boolean> = _enableDelayText.asStateFlow()

    override fun setInitialState(): State = State.Initial

    override fun handleEvent(event: Event) {
        when (event) {
            Event.DetermineNavRoute -> determineNavRoute()
        }
    }

    /**
     * Technical works keep the app on this screen; otherwise the first run opens the intro, a
     * signed-in user without a first or last name fills them in, and everyone else goes to main.
     * An unreachable server does not stop the start: main shows its own network error.
     */
    private fun determineNavRoute() {
        viewModelScope.launch(dispatcher) {
            val delayText = launch {
                delay(DELAY_TEXT_MILLIS)
                _enableDelayText.emit(true)
            }

            val status = splashInteractor.fetchAppStatus().getOrNull()
            if (status?.technicalWorks == true) {
                delayText.cancel()
                setState(State.TechnicalWorks)
                return@launch
            }

            val effect = when {
                !onboardingInteractor.isIntroScreenShown() -> Effect.NavigateToOnboarding
                // A guest's profile request fails, so only a signed-in user can land here.
                profileInteractor.getProfile(true).getOrNull()
                    ?.let { it.firstName.isEmpty() || it.lastName.isEmpty() } == true -> Effect.FillFields
                else -> Effect.NavigateToMain
            }
            delayText.cancel()
            setEffect { effect }
        }
    }

    private companion object {
        const val DELAY_TEXT_MILLIS = 3_000L
    }
}
