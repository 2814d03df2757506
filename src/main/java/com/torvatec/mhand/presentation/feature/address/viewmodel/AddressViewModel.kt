/*
 * Turns each address command into one server request run through change. The state goes to
 * InProgress and the interactor call runs. Success emits AddressesChanged and failure a toast with
 * that command's text, then the state returns to Idle. The four public functions only wrap
 * handleEvent so the screen can call them directly. Create and Edit share one failure text.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.address.interactor.AddressInteractor
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressContract.Effect
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressContract.Event
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddressViewModel @Inject constructor(
    private val addressInteractor: AddressInteractor,
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitialState(): State = State.Idle

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.Create -> change("Не удалось сохранить адрес") {
                addressInteractor.createAddress(event.address)
            }

            is Event.Edit -> change("Не удалось сохранить адрес") {
                addressInteractor.updateAddress(event.address)
            }

            is Event.SetPrimary -> change("Не удалось сделать адрес основным") {
                addressInteractor.setAddressPrimary(event.id)
            }

            is Event.Delete -> change("Не удалось удалить адрес") {
                addressInteractor.delete(event.id)
            }
        }
    }

    fun createAddress(address: Address) = handleEvent(Event.Create(address))

    fun editAddress(address: Address) = handleEvent(Event.Edit(address))

    fun setAddressPrimary(id: Int) = handleEvent(Event.SetPrimary(id))

    fun deleteAddress(id: Int) = handleEvent(Event.Delete(id))

    /**
     * Each call starts its own coroutine, so two changes sent close together run side by side. The
     * first to finish sets Idle while the other may still be running.
     */
    private fun change(failureMessage: String, request: suspend () -> Result<Unit>) {
        viewModelScope.launch(dispatcher) {
            setState(State.InProgress)
            request()
                .onSuccess { setEffect { Effect.AddressesChanged } }
                .onFailure { setEffect { Effect.ShowToast(failureMessage) } }
            // Runs after either branch, so the progress state clears whether the request succeeded
            // or failed.
            setState(State.Idle)
        }
    }
}
