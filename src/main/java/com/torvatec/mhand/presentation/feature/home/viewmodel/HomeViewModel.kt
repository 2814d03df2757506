/*
 * Drives the home screen, with each UI event going through handleEvent, which launches a coroutine
 * on dispatcher. Two outputs run side by side: the coarse screen State from BaseViewModel
 * (loading, onboarding, loaded or an error) and the uiState flow holding the content. loadData
 * fills uiState before switching to Loaded, so a screen that sees Loaded already has the content.
 * Cart and favourite toggles patch one product inside uiState, and a failed toggle becomes a
 * ShowToast effect.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.home.interactor.HomeInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.home.ui.HomeUiState
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeContract.Effect
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeContract.Event
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeInteractor: HomeInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val couponInteractor: CouponInteractor,
    private val productInteractor: ProductInteractor,
    private val authInteractor: AuthInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * loadData replaces this whole. The other handlers change single fields through update, and a
     * later loadData overwrites those fields with fresh data.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * A closed coupon banner stays closed for the life of this view model.
     */
    private var couponBannerHidden = false

    /**
     * The screen stays in Loading until a LoadData event arrives; nothing loads on its own.
     */
    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadData -> loadData()
            Event.FinishOnboarding -> finishOnboarding()
            Event.HideCouponBanner -> {
                // The flag makes later loadData runs keep the banner off, and the update below
                // hides it now.
                couponBannerHidden = true
                _uiState.update { it.copy(showCouponBanner = false) }
            }
            is Event.AddToCart -> toggleProduct(event.productId, "Не удалось добавить товар в корзину") {
                // The toggle step is passed in, so cart and favourite share one success and
                // failure path.
                productInteractor.toggleCart(it)
            }
            is Event.ToggleFavourite -> toggleProduct(event.productId, "Не удалось добавить товар в избранное") {
                productInteractor.toggleFavourite(it)
            }
        }
    }

    /**
     * The onboarding comes first; then the home state is built, and the coupon banner is offered
     * to a signed-in user who may still get the coupon.
     */
    private fun loadData() {
        viewModelScope.launch(dispatcher) {
            setState(State.Loading)
            // While the home onboarding is active, nothing else is fetched. FinishOnboarding later
            // calls loadData again.
            if (onboardingInteractor.isOnboardingActive(OnboardingScreen.HOME)) {
                setState(State.OnboardingActive)
                return@launch
            }
            // getOrElse hands the failure to the block. An IOException maps to
            // NoInternetConnection and any other throwable to NetworkError, and the coroutine ends
            // there.
            val homeState = homeInteractor.buildHomeState().getOrElse {
                setState(if (it is IOException) State.NoInternetConnection else State.NetworkError)
                return@launch
            }
            val isAuthorized = authInteractor.checkIsAuthorized()
            // && short-circuits, so a hidden banner or a guest never triggers the coupon lookup. A
            // failed lookup counts as no coupon.
            val showCouponBanner = !couponBannerHidden && isAuthorized &&
                couponInteractor.isCouponAvailableForUser().getOrDefault(false)
            // The coupon amount is fetched only when the banner will show; otherwise couponAmount
            // stays -1.
            _uiState.emit(
                HomeUiState(
                    stories = homeState.stories,
                    newProducts = homeState.newProducts,
                    brands = homeState.brands,
                    profile = homeState.profile,
                    card = homeState.card,
                    isAuthorized = isAuthorized,
                    showCouponBanner = showCouponBanner,
                    couponAmount = if (showCouponBanner) couponInteractor.getCouponAmount() else -1,
                )
            )
            // Loaded is set only after the emit, so the content is already in uiState.
            setState(State.Loaded)
        }
    }

    private fun finishOnboarding() {
        viewModelScope.launch(dispatcher) {
            // Marking the onboarding finished first lets the onboarding check in loadData pass
            // this time. loadData launches a coroutine of its own.
            onboardingInteractor.finishOnboarding(OnboardingScreen.HOME)
            loadData()
        }
    }

    /**
     * On success the product is read again, so its cart and favourite marks follow the change.
     */
    private fun toggleProduct(id: Int, failureMessage: String, toggle: suspend (Int) -> Result<Unit>) {
        viewModelScope.launch(dispatcher) {
            // Only the failure of the returned Result matters here; it shows failureMessage as a
            // toast and stops.
            if (toggle(id).isFailure) {
                setEffect { Effect.ShowToast(failureMessage) }
                return@launch
            }
            // If the reread fails, the coroutine ends here, and the list keeps the old product
            // even though the toggle succeeded.
            val product: Product = productInteractor.getProductById(id, true).getOrNull() ?: return@launch
            // Only matching ids are replaced, so a product not in newProducts changes nothing. For
            // example, toggling id 7 with newProducts of ids [5, 7] swaps only the second entry.
            _uiState.update { state ->
                state.copy(newProducts = state.newProducts.map { if (it.id == id) product else it })
            }
        }
    }
}
