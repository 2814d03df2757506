/*
 * Drives the main screen: handleEvent routes UI events to private handlers, which call the
 * interactors on coroutines and publish results through several StateFlows and through the base
 * class's state and effects. loadData is the central path. It stops early with NetworkError in
 * offline mode, or with OnboardingActive while onboarding is pending. Otherwise it fetches the
 * main state and the card, then emits the profile and a fresh MainUiState before setting Loaded.
 * The "main" preferences keep the onboarding flag, the coupon banner opt-out and the chosen city
 * across launches.
 */
package com.torvatec.mhand.ui.screens.main.contract

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.AuthInteractor
import com.torvatec.domain.interactor.CardInteractor
import com.torvatec.domain.interactor.HeaderInteractor
import com.torvatec.domain.interactor.MainInteractor
import com.torvatec.domain.interactor.ProfileInteractor
import com.torvatec.domain.model.main.Coupon
import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.screens.main.view.MainUiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
   application: Application,
   private val mainInteractor: MainInteractor,
   private val cardInteractor: CardInteractor,
   private val headerInteractor: HeaderInteractor,
   private val authInteractor: AuthInteractor,
   private val profileInteractor: ProfileInteractor
) : BaseViewModel<
        MainContract.Event,
        MainContract.State,
        MainContract.Effect
        >(
) {

    // Read and written only through the companion keys below.
    private val sharedPrefs = application.applicationContext.getSharedPreferences("main", Context.MODE_PRIVATE)

    private val _showCouponBanner = MutableStateFlow(false)
    val showCouponBanner = _showCouponBanner.asStateFlow()

    private val _showCouponBottomSheet = MutableStateFlow(false)

    // Read once while the ViewModel is built. It defaults to true, so onboarding shows until
    // finishOnboarding stores false.
    private val _showMainOnboarding = MutableStateFlow(
        lazy { sharedPrefs.getBoolean(MAIN_ONBOARDING_ACTIVE, true) }.value
    )


    private val _profile = MutableStateFlow(Profile())
    val profile: StateFlow<Profile> = _profile.asStateFlow()

    // Its value is copied into MainUiState only when loadData runs, so a later change reaches
    // uiState only on the next load.
    val loyalityErrorState = MutableStateFlow(false)

    override fun setInitialState(): MainContract.State =
        MainContract.State.Loading


    private val _city = MutableStateFlow((""))
    val city = _city.asStateFlow()



    override fun handleEvent(event: MainContract.Event) {
        when (event) {
            is MainContract.Event.LoadData -> loadData(event.offlineMode)
            is MainContract.Event.FinishOnboarding -> finishOnboarding()
            is MainContract.Event.SentCoupon -> activateCoupon(event.coupon)
            is MainContract.Event.HideCouponBanner -> hideCouponBanner(event.coupon)
            is MainContract.Event.SubmitUserSurvey -> submitUserSurvey(event.chosen)
        }
    }

    private val _uiState = MutableStateFlow(MainUiState())
    internal val uiState = _uiState.asStateFlow()

    // Updates uiState and saves the city. loadData uses the saved city only when the profile's
    // city is empty.
    fun changeCity(city: String) {
        _uiState.update { it.copy(city = city) }
        sharedPrefs.edit().putString(CITY, city).apply()
    }

    // Each check returns without emitting, so the banner stays false. That happens when the user
    // opted out, is not authorized, or the profile or city fetch fails. getCities yields a map
    // whose values are lists, flattened here. If the profile city matches one of them, its
    // loyalityAvailable flag is emitted.
    private fun determineOfShowingCouponBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!sharedPrefs.getBoolean(SHOW_COUPON_MAIN_SCREEN, true))
                return@launch
            if (!authInteractor.checkIsAuthorized())
                return@launch
            val currentProfile = profileInteractor.getProfile().getOrElse { return@launch }
            val citiesWithLoyalityAvailable = headerInteractor.getCities().getOrNull() ?: return@launch
            val cities = citiesWithLoyalityAvailable.flatMap { it.value }
            runCatching {
                val currentCity = cities.find { it.name == currentProfile.city } ?: return@launch
                _showCouponBanner.emit(cities[cities.indexOf(currentCity)].loyalityAvailable)
            }
        }
    }

    // Example: "x,Anna Petrova,123" sets firstName Anna, lastName Petrova, phone 123. If there are
    // fewer than three fields or the name has no space, the index throws. runCatching then leaves
    // the profile unchanged and the bundle is logged.
    fun updateLocalCouponFromBundle(bundle: String) {
        val result = runCatching {
            // Comma-separated bundle; field 1 holds "first last" name
            val parsed = bundle.split(",")
            _profile.update {
                it.copy(
                    firstName = parsed[1].split(" ")[0],
                    lastName = parsed[1].split(" ")[1],
                    phone = parsed[2]
                )
            }
        }
        if (result.isFailure)
            Log.d("ERROR", "Unable to update local profile. Bundle: $bundle")
    }

    fun refresh() {
        // Only resets the state to Loading; it fetches nothing itself.
        updateState { MainContract.State.Loading }
    }

    // The private flag is read by loadData, so an open sheet stays open after a reload rebuilds
    // uiState.
    fun showCouponBottomSheet() {
        _showCouponBottomSheet.value = true
        _uiState.update { it.copy(loyalityBottomSheet = true) }
    }

    fun hideCouponBottomSheet() {
        _showCouponBottomSheet.value = false
        _uiState.update { it.copy(loyalityBottomSheet = false) }
    }

    // Stored so that later launches skip onboarding.
    private fun finishOnboarding() {
        sharedPrefs.edit().putBoolean(MAIN_ONBOARDING_ACTIVE, false).apply()
        _showMainOnboarding.value = false
        updateState { MainContract.State.Loading }
    }

    // true stores the opt-out, so determineOfShowingCouponBanner never shows the banner again;
    // false hides it only for this ViewModel's lifetime.
    private fun hideCouponBanner(coupon: Boolean) {
        if (coupon) {
            sharedPrefs.edit().putBoolean(SHOW_COUPON_MAIN_SCREEN, false).apply()
        }
        _showCouponBanner.value = false
    }

    // A failed or false activation sets the failure flag, shows the failure toast and leaves the
    // banner as it is. On success, a profile missing either name is filled from the coupon name.
    // For example, "Ivan" gives firstName Ivan and lastName "". The new Profile carries only names
    // and city, so its other fields take Profile defaults, and the result of editProfile is
    // ignored.
    private fun activateCoupon(coupon: Coupon) {
        viewModelScope.launch(Dispatchers.IO) {
            val activate = mainInteractor.activateCoupon(coupon).getOrDefault(false)
            if (!activate) {
                _uiState.update { it.copy(showCouponFailure = true) }
                setEffect { MainContract.Effect.ShowCouponFailureToast }
                return@launch
            }
            val profile = profileInteractor.getProfile().getOrNull()
            if (profile != null) {
                if (profile.firstName == "" || profile.lastName == "") {
                    val names = coupon.name.split(" ")
                    profileInteractor.editProfile(Profile(
                        firstName = names[0],
                        lastName = names.getOrElse(1) { "" },
                        city = coupon.city ?: "Москва"
                    ))
                }
            }
            hideCouponBanner(true)
            setEffect { MainContract.Effect.ShowCouponSuccessToast }
        }
    }

    // The submit result is ignored.
    private fun submitUserSurvey(chosen: Int) {
        viewModelScope.launch(dispatcher) {
            mainInteractor.submitSurvey(chosen)
        }
    }

    fun disableCityBottomSheet() {
        _uiState.update { it.copy(showCityBottomSheet = false) }
    }

    // The offline check comes before the onboarding check, so offline mode shows NetworkError even
    // during onboarding.
    private fun loadData(offlineMode: Boolean) {
        if (offlineMode) {
            updateState { MainContract.State.NetworkError }
            return
        }
        if (_showMainOnboarding.value) {
            updateState { MainContract.State.OnboardingActive }
            return
        }
        viewModelScope.launch(dispatcher) {
            val mainState = mainInteractor.getMainState().getOrElse {
                updateState { MainContract.State.NetworkError }
                return@launch
            }
            // An empty profile city falls back to the saved city. If that is also missing, the
            // card request uses the default city while uiState gets "".
            val city = if (mainState.profile.city != "")
                mainState.profile.city
            else
                sharedPrefs.getString(CITY, null)

            // If the card fails, card is null and loading still continues.
            val card = cardInteractor.getCardInfo(false, city ?: "Москва").getOrNull()
            // Runs as a separate coroutine; the banner may update after Loaded.
            determineOfShowingCouponBanner()
            _profile.emit(mainState.profile)
            // Replaces the whole uiState. Fields not listed, such as showCouponFailure and
            // showCityBottomSheet, go back to MainUiState defaults.
            _uiState.emit(MainUiState(
                storiesList = mainState.storiesList,
                card = card,
                city = city ?: "",
                banners = mainState.bannerUrls,
                collectionsMap = mainState.collectionsMap,
                brands = mainState.brandsList,
                loyalityBottomSheet = _showCouponBottomSheet.value,
                loyalityErrorState = loyalityErrorState.value
            ))
            updateState { MainContract.State.Loaded }
        }
    }

    // Preference keys shared by the read and write sites above.
    companion object {
        const val SHOW_COUPON_MAIN_SCREEN = "showCouponMainScreen"
        const val MAIN_ONBOARDING_ACTIVE = "mainOnboardingActive"
        const val CITY = "city"
    }
}
