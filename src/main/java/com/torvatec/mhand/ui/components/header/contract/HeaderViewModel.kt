package com.torvatec.mhand.ui.components.header.contract

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.AuthInteractor
import com.torvatec.domain.interactor.CardInteractor
import com.torvatec.domain.interactor.NotificationInteractor
import com.torvatec.domain.model.main.Notification
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.ui.components.header.contract.mock.MockableHeaderViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeaderViewModel @Inject constructor(
    application: Application,
    private val authInteractor: AuthInteractor,
    private val cardInteractor: CardInteractor,
    private val notificationInteractor: NotificationInteractor
) : BaseViewModel<HeaderContract.Event, HeaderContract.State, HeaderContract.Effect>(), MockableHeaderViewModel {

    /**
     * Preferences file "main" holds the "city" and "devMode" keys used below.
     */
    private val sharedPrefs: SharedPreferences =
        application.applicationContext.getSharedPreferences("main", Context.MODE_PRIVATE)

    private val _notifications: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())
    override val notifications: StateFlow<List<Notification>> = _notifications.asStateFlow()

    private val _cardBalance: MutableStateFlow<String> = MutableStateFlow("")
    override val cardBalance: StateFlow<String> = _cardBalance.asStateFlow()

    private val _isAuthorized = MutableStateFlow(false)
    override val isAuthorized: StateFlow<Boolean> = _isAuthorized.asStateFlow()

    private val _city: MutableStateFlow<String> = MutableStateFlow("")
    val city: StateFlow<String> = _city.asStateFlow()

    override fun setInitialState(): HeaderContract.State {
        return HeaderContract.State.InitialState
    }

    override fun handleEvent(event: HeaderContract.Event) {
        when (event) {
            is HeaderContract.Event.ChooseCity -> setCity(event.city)
            is HeaderContract.Event.DeleteNotificationById -> deleteNotificationById(event.id)
            is HeaderContract.Event.DeleteAllNotifications -> deleteAllNotifications()
            is HeaderContract.Event.MarkNotificationsAsRead -> markNotificationsAsRead()
        }
    }

    override suspend fun getCardBalance() {
        withContext(Dispatchers.IO) {
            // Authorization is published before the early return, so for a signed-out user
            // cardBalance keeps its last value, initially empty.
            val isAuthorized = authInteractor.checkIsAuthorized()
            _isAuthorized.emit(isAuthorized)
            if (!isAuthorized) {
                return@withContext
            }
            // With no stored city the fixed default is used and also published to city, so the
            // header and the card request agree.
            val city = sharedPrefs.getString("city", null) ?: "Москва"
            _city.emit(city)
            cardInteractor.getCardInfo(false, city).onSuccess {
                _cardBalance.emit(it.balance.toString())
            }
        }
    }

    override suspend fun getNotificationsList() {
        withContext(Dispatchers.IO) {
            notificationInteractor.getAllNotifications().onSuccess {
                _notifications.emit(
                    it
                        .sortedByDescending { notification -> notification.arrivalTime }
                        .map { notification ->
                            notification.copy(
                                arrivalTime = notification.arrivalTime.calculateDifferenceInDates()
                            )
                        }
                )
            }
        }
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
            // The list is cleared before the remote call, so the UI empties at once; nothing here
            // restores it if that call fails.
            _notifications.emit(arrayListOf())
            notificationInteractor.deleteAllNotifications()
        }
    }

    private fun markNotificationsAsRead() {
        viewModelScope.launch(context = dispatcher) {
            _notifications.update { list ->
                list.apply { forEach { notification -> notification.unread = false } }
            }
            notificationInteractor.setAllNotificationsAsRead()
        }
    }

    private fun setCity(value: String) {
        // apply updates the in-memory preferences at once, so the next getCardBalance reads this
        // city.
        sharedPrefs.edit().putString("city", value).apply()
        _city.update { value }
    }

    override fun changeDevModeState() {
        // Flips the stored flag; the toast reports the new value.
        val state = sharedPrefs.getBoolean("devMode", false)
        sharedPrefs.edit().putBoolean("devMode", !state).apply()
        setEffect { HeaderContract.Effect.ShowToast("Dev mode is ${!state} now") }
    }

}
