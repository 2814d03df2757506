/*
 * Holds the coupon's reward, loaded once when the view model is created, and checks and sends the
 * coupon form. The form arrives as SendForm with the raw values. sendForm first rejects a slash in
 * the name or surname, then any blank field, and only then calls the interactor. Success opens the
 * confirmation screen for the form's phone, and any failure shows a toast. The state never leaves
 * Idle.
 */
package com.torvatec.mhand.presentation.feature.coupon.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract.Effect
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract.Event
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponViewModel @Inject constructor(
    private val couponInteractor: CouponInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The coupon's reward; -1 while unknown.
     */
    private val _bonusAmount = MutableStateFlow(-1)
    val bonusAmount: StateFlow<Int> = _bonusAmount.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // Until this returns, bonusAmount stays -1.
            _bonusAmount.emit(couponInteractor.getCouponAmount())
        }
    }

    override fun setInitialState(): State = State.Idle

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SendForm -> sendForm(event.form)
        }
    }

    /**
     * A slash in a name is checked first, then that every field is filled; only a form passing
     * both is sent.
     */
    private fun sendForm(form: CouponForm) {
        // Checked before blanks: for name "A/B" with an empty phone, only the slash message is
        // shown.
        if (form.name.contains("/") || form.surname.contains("/")) {
            setEffect { Effect.ShowToast("Поля не могут содержать символ «/»") }
            return
        }
        // Blank means empty or whitespace only; the values are sent untrimmed.
        if (listOf(form.name, form.surname, form.phone, form.city).any { it.isBlank() }) {
            setEffect { Effect.ShowToast("Заполните все поля") }
            return
        }
        viewModelScope.launch(dispatcher) {
            // The confirmation screen gets the phone exactly as the form held it.
            couponInteractor.sendForm(form)
                .onSuccess { setEffect { Effect.OpenConfirmationScreen(form.phone) } }
                .onFailure { setEffect { Effect.ShowToast("Не удалось получить купон") } }
        }
    }
}
