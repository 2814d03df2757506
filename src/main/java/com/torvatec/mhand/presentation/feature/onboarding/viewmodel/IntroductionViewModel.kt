/*
 * Handles introduction events inside one coroutine. It first records that the intro was shown,
 * then disables all onboardings if the user declined. It then emits one OpenMainScreen effect.
 */
package com.torvatec.mhand.presentation.feature.onboarding.viewmodel

import androidx.lifecycle.viewModelScope

import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class IntroductionViewModel @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
) : BaseViewModel<
  IntroductionContract.Event,
  IntroductionContract.State,
  IntroductionContract.Effect>() {

  override fun setInitialState(): IntroductionContract.State = IntroductionContract.State.Idle

  override fun handleEvent(event: IntroductionContract.Event) {
    viewModelScope.launch(dispatcher) {
      // This call runs for every event, before the branch, so either choice marks the intro as
      // seen.
      onboardingInteractor.setIntroScreenShown()
      when (event) {
        is IntroductionContract.Event.DeclineOnboarding -> {
          onboardingInteractor.disableAllOnboardings()
        }

        is IntroductionContract.Event.Proceed -> {

        }}
      // The effect is set after the interactor calls in the same coroutine. Proceed adds no step
      // before it.
      setEffect { IntroductionContract.Effect.OpenMainScreen }
    }
  }
}
