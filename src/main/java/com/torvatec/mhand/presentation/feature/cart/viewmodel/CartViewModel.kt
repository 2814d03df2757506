/*
 * Holds the cart's products and the user's choice, has the server price each new choice and turns
 * cart actions into cart, product and auth interactor calls. The choice is kept inverted in
 * deselected and rebuilt by applySelection as the in-stock ids minus deselected, so a reload keeps
 * the user's exclusions and picks up new in-stock products as chosen. The collector started in
 * init watches the chosen ids, so every path that changes them, toggles, reloads or removals, gets
 * new totals without asking for them. Screen-level State follows loadCart; messages and navigation
 * leave as effects.
 */
package com.torvatec.mhand.presentation.feature.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.cart.interactor.CartInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.cart.ui.CartUiState
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Effect
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Event
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val productInteractor: ProductInteractor,
    private val cartInteractor: CartInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Every write goes through update, since the price collector writes it from its own coroutine.
     */
    private val _uiState = MutableStateFlow(CartUiState())
    val uiState: StateFlow<CartUiState> = _uiState.asStateFlow()

    /**
     * The products the user took out of the choice. Everything else in stock is chosen, so a
     * product newly put in the cart comes chosen.
     */
    private var deselected = emptySet<Int>()

    init {
        // Each new choice is priced by the server (nothing chosen costs nothing); a newer choice
        // cancels the pending request.
        viewModelScope.launch(dispatcher) {
            // Only a change of the chosen ids triggers pricing: toggling a favourite changes
            // products but not selected, so no request goes out.
            uiState.map { it.selected }.distinctUntilChanged().collectLatest { selected ->
                if (selected.isEmpty()) {
                    _uiState.update { it.copy(total = 0.0, discount = 0.0, summary = 0.0, cashbackPoints = 0.0) }
                    return@collectLatest
                }
                cartInteractor.calculatePrice(selected.toList())
                    .onSuccess { price ->
                        _uiState.update {
                            it.copy(
                                total = price.total,
                                discount = price.discount,
                                summary = price.finalPrice,
                                cashbackPoints = price.cashbackPoints,
                            )
                        }
                    }
                    .onFailure {
                        // Totals are zeroed on failure so the previous choice's prices are not
                        // left on screen.
                        _uiState.update { it.copy(total = 0.0, discount = 0.0, summary = 0.0, cashbackPoints = 0.0) }
                        setEffect { Effect.ShowToast("Не удалось рассчитать стоимость") }
                    }
            }
        }
    }

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadCart -> viewModelScope.launch(dispatcher) {
                if (onboardingInteractor.isOnboardingActive(OnboardingScreen.CART)) {
                    setState(State.OnboardingActive)
                } else {
                    loadCart()
                }
            }

            Event.FinishOnboarding -> viewModelScope.launch(dispatcher) {
                onboardingInteractor.finishOnboarding(OnboardingScreen.CART)
                loadCart()
            }

            is Event.ToggleSelected -> {
                // Out-of-stock or unknown ids are ignored, so an id enters deselected only while
                // it is in stock.
                if (event.productId !in currentSelectable()) return
                // Flips the id in deselected: with ids 1 and 2 in stock, toggling 2 gives
                // deselected {2} and selected {1}; toggling again restores both.
                deselected = if (event.productId in deselected) deselected - event.productId else deselected + event.productId
                applySelection()
            }

            Event.ToggleSelectAll -> {
                // If everything is chosen, every in-stock id is deselected; otherwise deselected
                // is cleared, so a partial choice becomes a full one.
                deselected = if (_uiState.value.allSelected) currentSelectable() else emptySet()
                applySelection()
            }

            is Event.RemoveProduct -> remove(listOf(event.productId))
            // An empty choice makes remove return at once.
            Event.RemoveSelected -> remove(_uiState.value.selected.toList())
            is Event.ToggleFavourite -> toggleFavourite(event.productId)
            Event.MakeOrder -> makeOrder()
        }
    }

    private suspend fun loadCart() {
        // A reload from Loaded keeps that state, so a refresh does not blank the list.
        if (currentState !is State.Loaded) setState(State.Loading)
        // On failure the products and choice stay as they were.
        val cart = cartInteractor.getAllItems().getOrElse {
            setState(State.ServerError)
            return
        }
        _uiState.update { it.copy(products = cart.products) }
        // The choice is rebuilt for the new products; deselected ids that left the cart drop out
        // by the subtraction.
        applySelection()
        setState(if (cart.products.isEmpty()) State.CartIsEmpty else State.Loaded)
    }

    private fun currentSelectable(): Set<Int> = _uiState.value.selectable

    private fun applySelection() {
        // In stock {1, 2, 3} with deselected {2, 5} gives selected {1, 3}; 5 has no effect.
        _uiState.update { it.copy(selected = it.selectable - deselected) }
    }

    private fun remove(ids: List<Int>) {
        if (ids.isEmpty()) return
        viewModelScope.launch(dispatcher) {
            // One id uses deleteFromCart, more use removeItems.
            val result = if (ids.size == 1) cartInteractor.deleteFromCart(ids.single()) else cartInteractor.removeItems(ids)
            // Some items may be gone even when the call failed part way, so the cart is read again.
            if (result.isFailure) setEffect { Effect.ShowToast("Не удалось удалить товар из корзины") }
            // Removed ids leave deselected whether or not the call succeeded.
            deselected = deselected - ids.toSet()
            loadCart()
        }
    }

    private fun toggleFavourite(id: Int) {
        viewModelScope.launch(dispatcher) {
            productInteractor.toggleFavourite(id)
                .onSuccess {
                    // Only that product's flag is flipped locally, after the server accepted the
                    // change; the cart is not reloaded.
                    _uiState.update { state ->
                        state.copy(products = state.products.map { if (it.id == id) it.copy(isFavourite = !it.isFavourite) else it })
                    }
                }
                .onFailure { setEffect { Effect.ShowToast("Не удалось добавить товар в избранное") } }
        }
    }

    /**
     * Only a signed-in user orders, so a guest is sent to sign in (the guest's cart moves to the
     * account); the chosen products become an order that checkout completes.
     */
    private fun makeOrder() {
        // The choice is read before the coroutine starts, so it is the one shown when the user
        // pressed the button.
        val selected = _uiState.value.selected
        if (selected.isEmpty()) return
        viewModelScope.launch(dispatcher) {
            if (!authInteractor.checkIsAuthorized()) {
                setEffect { Effect.OpenAuth }
                return@launch
            }
            cartInteractor.createOrder(selected.toList())
                .onSuccess { orderId -> setEffect { Effect.OpenCheckout(orderId) } }
                .onFailure { setEffect { Effect.ShowToast("Не удалось оформить заказ") } }
        }
    }
}
