/*
 * Drives the Other tab: on LoadData it either switches to the coach-mark state, or checks coupon
 * availability and then reports Loaded. FinishOnboarding stores completion and then repeats that
 * load. The theme is read through isDarkTheme and written by SetDarkTheme without touching State.
 * The coupon flag is a separate flow, set just before Loaded.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherContract.Event
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OtherViewModel @Inject constructor(
    private val onboardingInteractor: OnboardingInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val couponInteractor: CouponInteractor,
) : BaseViewModel<Event, State, Nothing>() {

    /**
     * The stored theme; null until one is chosen.
     */
    val isDarkTheme: StateFlow<Boolean?> = appSettingsInteractor.isDarkTheme()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Stays false when the check fails, so the coupon entry is hidden then.
     */
    private val _isCouponAvailable = MutableStateFlow(false)
    /**
     * Read-only view of the coupon flag; only loadData writes it.
     */
    val isCouponAvailable: StateFlow<Boolean> = _isCouponAvailable.asStateFlow()

    /**
     * Stays Loading until a LoadData check completes.
     */
    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadData -> loadData()
            Event.FinishOnboarding -> finishOnboarding()
            is Event.SetDarkTheme -> viewModelScope.launch(dispatcher) {
                // Only stores the choice: State is left as it is, and the screen sees the theme
                // through isDarkTheme.
                appSettingsInteractor.setDarkTheme(event.isDark)
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch(dispatcher) {
            // While the tab's onboarding is active, the coupon check is skipped, so the flag keeps
            // its last value, which is false on the first load.
            if (onboardingInteractor.isOnboardingActive(OnboardingScreen.OTHER)) {
                setState(State.OnboardingActive)
                return@launch
            }
            // A failed Result maps to false. The flag is emitted before Loaded, so a collector
            // that sees Loaded finds the flag already set.
            _isCouponAvailable.emit(couponInteractor.isCouponAvailableForUser().getOrDefault(false))
            setState(State.Loaded)
        }
    }

    private fun finishOnboarding() {
        viewModelScope.launch(dispatcher) {
            // loadData starts only after this call returns, so the recheck reads the stored
            // finish. If OTHER is then reported inactive, the state moves on to the coupon check
            // and Loaded.
            onboardingInteractor.finishOnboarding(OnboardingScreen.OTHER)
            loadData()
        }
    }
}
