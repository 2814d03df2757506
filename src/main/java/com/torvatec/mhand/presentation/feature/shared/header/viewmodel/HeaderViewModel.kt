package com.torvatec.mhand.presentation.feature.shared.header.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor
import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.base.BaseHeaderViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HeaderViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val cardInteractor: CardInteractor,
    private val notificationInteractor: NotificationInteractor,
    private val profileInteractor: ProfileInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
) : BaseHeaderViewModel() {

    private val _notifications: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())
    override val notifications: StateFlow<List<Notification>> = _notifications.asStateFlow()

    private val _unreadNotifications = MutableStateFlow(0)
    override val unreadNotifications: StateFlow<Int> = _unreadNotifications.asStateFlow()

    /**
     * -1 hides the balance; it stays so for a signed-out user or when the card is not loaded.
     */
    private val _cardBalance: MutableStateFlow<Int> = MutableStateFlow(-1)
    override val cardBalance: StateFlow<Int> = _cardBalance.asStateFlow()

    override fun setInitialState(): HeaderContract.State {
        return HeaderContract.State.Idle
    }

    override fun handleEvent(event: HeaderContract.Event) {
        when (event) {
            is HeaderContract.Event.GetNotifications -> getNotificationsList()
            is HeaderContract.Event.GetCardBalance -> getCardBalance()
            is HeaderContract.Event.ChooseCity -> setCity(event.city)
            is HeaderContract.Event.DeleteNotification -> deleteNotificationById(event.id)
            is HeaderContract.Event.DeleteAllNotifications -> deleteAllNotifications()
            is HeaderContract.Event.ReadAllNotifications -> markNotificationsAsRead()
            is HeaderContract.Event.ToggleDevMode -> changeDevModeState()
        }
    }

    private fun getCardBalance() {
        viewModelScope.launch(context = dispatcher) {
            if (!authInteractor.checkIsAuthorized()) {
                return@launch
            }
            // The card is looked up for the profile's city, as on the home screen.
            val city = profileInteractor.getProfile(false).getOrNull()?.city
            cardInteractor.getCardInfo(false, city = city).onSuccess {
                _cardBalance.emit(it.balance)
            }
        }
    }

    private fun getNotificationsList() {
        viewModelScope.launch(context = dispatcher) {
            notificationInteractor.getAllNotifications().onSuccess {
                emitNotifications(it.sortedByDescending { notification -> notification.arrivalTime })
            }
        }
    }

    private suspend fun emitNotifications(list: List<Notification>) {
        _notifications.emit(list)
        _unreadNotifications.emit(list.count { it.unread })
    }

    private fun deleteNotificationById(id: Int) {
        viewModelScope.launch(context = dispatcher) {
            notificationInteractor.deleteNotificationById(id)
            // Refetches instead of filtering locally, so the shown list matches what the
            // interactor returns after the delete.
            getNotificationsList()
        }
    }

    private fun deleteAllNotifications() {
        viewModelScope.launch(context = dispatcher) {
            // The list is cleared before the stored ones are, so the UI empties at once.
            emitNotifications(emptyList())
            notificationInteractor.deleteAllNotifications()
        }
    }

    private fun markNotificationsAsRead() {
        viewModelScope.launch(context = dispatcher) {
            emitNotifications(_notifications.value.map { it.copy(unread = false) })
            notificationInteractor.setAllNotificationsAsRead()
        }
    }

    private fun setCity(value: String) {
        viewModelScope.launch(context = dispatcher) {
            appSettingsInteractor.setCity(value)
        }
    }

    private fun changeDevModeState() {
        viewModelScope.launch(context = dispatcher) {
            // Flips the stored flag; the toast reports the new value.
            val state = appSettingsInteractor.toggleDevMode()
            setEffect { HeaderContract.Effect.ShowToast("Dev mode is $state now") }
        }
    }

}
