/*
 * Drives the checkout screen for one order. It loads the order into uiState, keeps addresses,
 * pickup points and price fields there, and turns events into screen state, effects and snackbars.
 * Every price request goes through checkoutInteractor.getPointsDiscountAmount with the current
 * deliveryCost, pointsAmount and a promo code, and runs under priceLock. The promo outcome is
 * reported apart from the price, through promoState. Loading an order clears the price inputs
 * before the new data goes in. Checkout then sends the form with the promo code the server
 * accepted.
 */
package com.torvatec.mhand.presentation.feature.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.data.utils.exception.InvalidResponseException
import com.torvatec.domain.feature.address.interactor.AddressInteractor
import com.torvatec.domain.feature.checkout.interactor.CheckoutInteractor
import com.torvatec.domain.feature.checkout.model.CheckoutInfo
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.PriceDetails
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.checkout.ui.PromoState
import com.torvatec.mhand.presentation.feature.checkout.ui.model.CheckoutUiState
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.Effect
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.Event
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.State
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val checkoutInteractor: CheckoutInteractor,
    private val addressInteractor: AddressInteractor,
    private val snackbarItemHost: SnackbarItemHost,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Holds the order data and prices, while BaseViewModel's State only tells Loading, Loaded or
     * ServerError. It is replaced whole on load and otherwise changed with update, so coroutines
     * writing different fields don't drop each other's changes.
     */
    private val _uiState = MutableStateFlow(CheckoutUiState())
    val uiState: StateFlow<CheckoutUiState> = _uiState.asStateFlow()

    /**
     * Default until applyPromoCode finishes, then Success, Error or AlreadyUsed; resetPromoState
     * and every successful load put it back to Default.
     */
    private val _promoState = MutableStateFlow<PromoState>(PromoState.Default)
    val promoState: StateFlow<PromoState> = _promoState.asStateFlow()

    /**
     * What the price is calculated from. Only a promo code the server took counts; the requests
     * run one at a time, each with the latest values.
     */
    private var pointsAmount = 0
    /**
     * Set only when the server accepts a code in applyPromoCode, and cleared by resetPromoState
     * and load.
     */
    private var appliedPromoCode = ""
    /**
     * A kotlinx Mutex is not reentrant, so nothing run while holding it may take it again;
     * setPrice doesn't.
     */
    private val priceLock = Mutex()

    /**
     * Loading until the first load succeeds or fails.
     */
    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            // The screen asks each time it is shown; an order already loaded is kept, and so is
            // what the form holds.
            is Event.LoadCheckoutInfo -> {
                // Refresh below skips this check and always reloads.
                if (currentState is State.Loaded && _uiState.value.orderId == event.orderId) return
                load(event.orderId)
            }

            is Event.Refresh -> load(event.orderId)
            // A failed fetch leaves the shown list as it was, with no message.
            Event.UpdateAddressesList -> viewModelScope.launch(dispatcher) { updateAddresses() }
            is Event.SaveAddress -> viewModelScope.launch(dispatcher) {
                // After saving, the whole list is fetched again rather than adding the new address
                // locally.
                addressInteractor.createAddress(event.address)
                    .onSuccess { updateAddresses() }
                    .onFailure { setEffect { Effect.ShowToast("Не удалось сохранить адрес") } }
            }

            is Event.LoadPickupPoints -> viewModelScope.launch(dispatcher) { loadPickupPoints(event.city) }
            is Event.CalculateDeliveryCost -> viewModelScope.launch(dispatcher) {
                // The price step below runs even when this request fails, using the previous
                // deliveryCost.
                checkoutInteractor.getDeliveryCost(event.orderId, event.city, event.deliveryOption)
                    // Under the price lock: a price reply in flight would set the old cost back.
                    .onSuccess { price -> priceLock.withLock { _uiState.update { it.copy(deliveryCost = price.cost) } } }
                    .onFailure { setEffect { Effect.ShowToast("Не удалось рассчитать доставку") } }
                calculatePrice(event.orderId)
            }

            is Event.CalculatePointsDiscount -> viewModelScope.launch(dispatcher) {
                // Set before the lock is taken, and read inside it. If 100 and then 200 arrive
                // while the lock is busy, the queued requests may both send 200, and the last
                // reply wins.
                pointsAmount = event.pointsAmount
                calculatePrice(event.orderId)
            }

            is Event.Checkout -> checkout(event)
            is Event.HandlePaymentResult -> {
                // Both outcomes go to the shared SnackbarItemHost, not through an effect, and both
                // end by opening the profile.
                snackbarItemHost.setSnackbar(
                    if (event.isPaid) {
                        SnackbarItem("Заказ оплачен", "Следить за ним можно в истории заказов")
                    } else {
                        SnackbarItem("Заказ не оплачен", "Оплатить его можно в истории заказов")
                    }
                )
                setEffect { Effect.OpenProfile }
            }
        }
    }

    /**
     * The server prices the order with the code: an unknown code is Error, one used before
     * AlreadyUsed, and neither changes the price.
     */
    fun applyPromoCode(orderId: String, promoCode: String) {
        // " CODE " and "CODE" count as the same code; blank input changes nothing, not even
        // promoState.
        val code = promoCode.trim()
        if (code.isEmpty()) return
        viewModelScope.launch(dispatcher) {
            // The whole request runs under the lock, so deliveryCost and pointsAmount are read
            // when its turn comes. appliedPromoCode is written before setPrice, so later
            // calculatePrice calls include the code.
            priceLock.withLock {
                val state = _uiState.value
                // Sends the candidate code, not appliedPromoCode; a failure keeps the earlier code
                // and price.
                checkoutInteractor.getPointsDiscountAmount(orderId, state.deliveryCost, pointsAmount, code)
                    .onSuccess { details ->
                        appliedPromoCode = code
                        setPrice(details)
                        _promoState.value = PromoState.Success
                    }
                    .onFailure { error ->
                        _promoState.value = if ((error as? InvalidResponseException)?.statusCode == PROMO_CODE_USED) {
                            PromoState.AlreadyUsed
                        } else {
                            PromoState.Error
                        }
                    }
            }
        }
    }

    /**
     * A new code is being typed, so the applied one no longer counts; the screen asks for the
     * price again.
     */
    fun resetPromoState() {
        appliedPromoCode = ""
        _promoState.value = PromoState.Default
    }

    /**
     * A failed fetch shows ServerError and leaves the previous uiState and price inputs as they
     * were.
     */
    private fun load(orderId: String) {
        viewModelScope.launch(dispatcher) {
            setState(State.Loading)
            val info = checkoutInteractor.getCheckoutInfo(orderId).getOrElse {
                setState(State.ServerError)
                return@launch
            }
            // Cleared so the points and code of an order shown before don't go into this order's
            // price requests.
            pointsAmount = 0
            appliedPromoCode = ""
            _promoState.value = PromoState.Default
            // The whole state is replaced, so deliveryCost, pickupPoints, totalPromoCode and
            // pointsDiscount go back to their CheckoutUiState defaults.
            _uiState.value = info.toUiState()
            // Runs before Loaded, so the screen opens with the points list; a failure here only
            // shows a toast, and loading still completes.
            loadPickupPoints(info.profile.city)
            setState(State.Loaded)
        }
    }

    /**
     * pickupCity starts as the profile's city, the same city load asks pickup points for.
     */
    private fun CheckoutInfo.toUiState() = CheckoutUiState(
        orderId = orderId,
        orderItems = products,
        profile = profile,
        addresses = addresses,
        pickupCity = profile.city,
        cardBalance = cardBalance,
        availableBalance = availableBalance,
        cashback = profile.cashback,
        total = total,
        discount = discount,
        summary = summary,
        cashbackPoints = cashbackPoints,
    )

    /**
     * A failure keeps the current list, with no message.
     */
    private suspend fun updateAddresses() {
        addressInteractor.getUserAddresses()
            .onSuccess { addresses -> _uiState.update { it.copy(addresses = addresses) } }
    }

    /**
     * A city with no points, or one the server could not answer for, leaves the list empty.
     */
    private suspend fun loadPickupPoints(city: String) {
        // Written first, so a late reply for an earlier city is dropped below. If city A and then
        // B are asked for and A's reply arrives last, pickupCity is B and A's points are thrown
        // away.
        _uiState.update { it.copy(pickupCity = city) }
        // No request is sent for a blank city.
        if (city.isBlank()) {
            _uiState.update { it.copy(pickupPoints = emptyList()) }
            return
        }
        val points = checkoutInteractor.getCdekPickupPoints(city).getOrElse {
            setEffect { Effect.ShowToast("Не удалось загрузить пункты выдачи") }
            emptyList()
        }
        _uiState.update { if (it.pickupCity == city) it.copy(pickupPoints = points) else it }
    }

    /**
     * All three inputs are read inside the lock; a failure shows a toast and keeps the last price.
     */
    private suspend fun calculatePrice(orderId: String) {
        priceLock.withLock {
            checkoutInteractor.getPointsDiscountAmount(orderId, _uiState.value.deliveryCost, pointsAmount, appliedPromoCode)
                .onSuccess { setPrice(it) }
                .onFailure { setEffect { Effect.ShowToast("Не удалось рассчитать стоимость") } }
        }
    }

    /**
     * deliveryCost comes from the server's reply too, so it replaces the value
     * CalculateDeliveryCost wrote. Both callers run this inside priceLock.
     */
    private fun setPrice(details: PriceDetails) {
        _uiState.update {
            it.copy(
                total = details.total,
                discount = details.discount,
                totalPromoCode = details.promoCodeDiscount,
                pointsDiscount = details.pointsDiscount,
                deliveryCost = details.deliveryCost,
                summary = details.summary,
                cashbackPoints = details.cashbackPoints,
            )
        }
    }

    /**
     * Pick-up needs a point; the order goes with the promo code that was applied, not whatever
     * the field holds. The server's answer is the payment page.
     */
    private fun checkout(event: Event.Checkout) {
        val result = event.result
        // Only pick-up is checked here; other delivery options go out without a point.
        if (result.deliveryOption == DeliveryOption.PICK_UP && result.pickupPoint.code.isBlank()) {
            setEffect { Effect.ShowToast("Выберите пункт выдачи") }
            return
        }
        viewModelScope.launch(dispatcher) {
            // The promo code in the form is replaced by appliedPromoCode, which is empty when no
            // code was accepted.
            checkoutInteractor.checkout(event.orderId, result.copy(promoCode = appliedPromoCode))
                .onSuccess { paymentUrl -> setEffect { Effect.OpenPayment(paymentUrl) } }
                .onFailure {
                    // A failure is shown as a snackbar, not a toast.
                    snackbarItemHost.setSnackbar(SnackbarItem("Не удалось оформить заказ", "Попробуйте ещё раз"))
                }
        }
    }

    private companion object {
        /**
         * Compared with InvalidResponseException.statusCode in applyPromoCode.
         */
        const val PROMO_CODE_USED = 409
    }
}
