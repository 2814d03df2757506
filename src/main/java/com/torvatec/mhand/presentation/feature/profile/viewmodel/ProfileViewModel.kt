/*
 * Holds the profile screen's data and turns its events into loads, edits and sign-outs.
 * handleEvent sends each Event to a private method that launches a coroutine on dispatcher.
 * Results land in separate StateFlows for the profile, referrals, addresses and orders, while the
 * screen State only picks which page shows, and one-off navigation goes out as Effects. The orders
 * list is derived: allOrders keeps the last loaded history, and filterOrders recomputes orders
 * from it, so it has to run after every write to the history, the query or the date filter.
 */
package com.torvatec.mhand.presentation.feature.profile.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.domain.feature.splash.SplashInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.Effect
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.Event
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.State
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the interactors and the snackbar host. appSettingsInteractor is not kept as a
 * field; it is read once, to build city.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val splashInteractor: SplashInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    appSettingsInteractor: AppSettingsInteractor,
    private val snackbarItemHost: SnackbarItemHost,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Holds an empty Profile until the first successful load, and leave resets it back to one.
     */
    private val _profile = MutableStateFlow(Profile())
    val profile: StateFlow<Profile> = _profile.asStateFlow()

    private val _referalInfo = MutableStateFlow(ReferalInfo())
    val referalInfo: StateFlow<ReferalInfo> = _referalInfo.asStateFlow()

    private val _addresses = MutableStateFlow<List<Address>>(emptyList())
    val addresses: StateFlow<List<Address>> = _addresses.asStateFlow()

    /**
     * The city chosen in the app settings, where the address map opens when no address gives one.
     */
    val city: StateFlow<String?> = appSettingsInteractor.getCity()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This is the unfiltered history from the last load. It is a plain var, not a flow, so the UI
     * sees it only through orders after filterOrders runs.
     */
    private var allOrders: List<Order> = emptyList()

    /**
     * The orders history narrowed by the search query (order number) and the date filter.
     */
    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders.asStateFlow()

    /**
     * Matched as a case-insensitive substring of the order number; an empty string filters
     * nothing.
     */
    private val _ordersQuery = MutableStateFlow("")
    val ordersQuery: StateFlow<String> = _ordersQuery.asStateFlow()

    /**
     * Compared by exact equality with Order.date, so it only matches dates written in the same
     * text form; an empty string filters nothing.
     */
    private val _ordersDateFilter = MutableStateFlow("")
    val ordersDateFilter: StateFlow<String> = _ordersDateFilter.asStateFlow()

    /**
     * The screen stays in Loading until loadData settles on onboarding, technical works, network
     * error or the user data page.
     */
    override fun setInitialState(): State = State.Loading

    /**
     * The load, edit and leave cases launch their own coroutines. The two filter cases update
     * synchronously on the caller's thread.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadData(forceOnline = false)
            is Event.Reload -> loadData(forceOnline = true)
            is Event.SaveProfileChanges -> saveProfile(event.profile)
            is Event.ConfirmPhone -> confirmPhone(event.newPhone)
            is Event.Logout -> leave { profileInteractor.logout() }
            is Event.DeleteAccount -> leave { profileInteractor.deleteAccount() }
            is Event.FinishOnboarding -> viewModelScope.launch(dispatcher) {
                // finishOnboarding is awaited in the same coroutine before the reload is launched,
                // so the reload's onboarding check runs after it.
                onboardingInteractor.finishOnboarding(OnboardingScreen.PROFILE)
                loadData(forceOnline = false)
            }
            is Event.ChangeOrdersQuery -> {
                // The query is stored first because filterOrders reads it back from the flow; the
                // date case below does the same.
                _ordersQuery.update { event.query }
                filterOrders()
            }
            is Event.ChangeOrdersDateFilter -> {
                _ordersDateFilter.update { event.date }
                filterOrders()
            }
        }
    }

    /**
     * Runs the load as a chain of gates: onboarding, then authorisation, then the profile. Only
     * the profile is required, and if it fails the state becomes NetworkError while the earlier
     * flows keep their values. forceOnline reaches only the profile and referral calls; addresses
     * and orders are fetched without it.
     */
    private fun loadData(forceOnline: Boolean) {
        viewModelScope.launch(dispatcher) {
            // Onboarding comes before everything, even an unauthorised user, and nothing is
            // fetched while it is active.
            if (onboardingInteractor.isOnboardingActive(OnboardingScreen.PROFILE)) {
                updateState { State.OnboardingActive }
                return@launch
            }
            if (!authInteractor.checkIsAuthorized()) {
                // While sign-in is under technical works the user is told so instead of being
                // sent to a sign-in that cannot succeed.
                if (splashInteractor.fetchAppStatus().getOrNull()?.authTechnicalWorks == true) {
                    updateState { State.AuthorizationTechnicalWorks }
                } else {
                    // This branch is also taken when fetchAppStatus fails: getOrNull gives null,
                    // and null == true is false.
                    setEffect { Effect.NavigateToAuth }
                }
                return@launch
            }
            // On failure, getOrElse returns from the whole coroutine, so none of the later fetches
            // or state changes run.
            val profile = profileInteractor.getProfile(forceOnline).getOrElse {
                updateState { State.NetworkError }
                return@launch
            }
            _profile.update { profile }
            // Referrals, addresses and orders are parts of the page; a failed one shows empty.
            _referalInfo.update { profileInteractor.getReferals(forceOnline).getOrDefault(ReferalInfo()) }
            _addresses.update { profileInteractor.getAddressList().getOrDefault(emptyList()) }
            // allOrders is written before filterOrders, so the current query and date filter apply
            // to the fresh history. A reload never resets either filter.
            allOrders = profileInteractor.getOrdersHistory().getOrDefault(emptyList())
            filterOrders()
            // The orders history stays open across a reload.
            updateState { if (it is State.OrdersHistory) it else State.UserData }

            // This check runs on every successful load, after the page state is set. Each reload
            // with an empty first or last name therefore sends the effect again.
            if (profile.firstName.isEmpty() || profile.lastName.isEmpty()) {
                setEffect { Effect.NavigateToFillRequiredFields }
            }
        }
    }

    /**
     * The server checks the fields; a rejected edit keeps the shown profile and tells why.
     */
    private fun saveProfile(newProfile: Profile) {
        viewModelScope.launch(dispatcher) {
            // The success value is a rejection message. Null means the profile was saved; any text
            // means the server refused it, and the text is shown while the refresh below is
            // skipped.
            profileInteractor.editProfile(newProfile)
                .onSuccess { rejection ->
                    if (rejection != null) {
                        snackbarItemHost.setSnackbar(SnackbarItem("Данные не сохранены", rejection))
                        return@onSuccess
                    }
                    // The saved profile is read back, so phone, cashback and code stay filled.
                    _profile.update { profileInteractor.getProfile(forceOnline = true).getOrDefault(newProfile) }
                    updateState { if (it is State.OrdersHistory) it else State.UserData }
                }
                .onFailure {
                    // Failure here means the call itself failed, as opposed to a rejection. The
                    // shown profile is left unchanged.
                    snackbarItemHost.setSnackbar(SnackbarItem("Данные не сохранены", "Проверьте подключение к интернету"))
                }
        }
    }

    /**
     * This only asks for a code and leaves the phone in _profile as it is. On success, the code
     * screen receives the new number to confirm.
     */
    private fun confirmPhone(newPhone: String) {
        viewModelScope.launch(dispatcher) {
            profileInteractor.sendCodeOnNewPhone(newPhone)
                .onSuccess { setEffect { Effect.NavigateToCode(newPhone) } }
                .onFailure {
                    snackbarItemHost.setSnackbar(SnackbarItem("Номер не изменён", "Не удалось отправить код на $newPhone"))
                }
        }
    }

    /**
     * Logs out or deletes the account, forgets what was shown and sends the user to sign in. A
     * deletion the server refused keeps the user here.
     */
    private fun leave(action: suspend () -> Unit) {
        // On failure, return@launch skips every reset below, so the flows, the state and the
        // screen all stay as they were.
        viewModelScope.launch(dispatcher) {
            runCatching { action() }.onFailure {
                snackbarItemHost.setSnackbar(SnackbarItem("Ошибка", "Не удалось удалить аккаунт"))
                return@launch
            }
            // All resets run before NavigateToAuth is sent. Anything still observing this
            // ViewModel then sees empty data and Loading rather than the old account.
            _profile.update { Profile() }
            _referalInfo.update { ReferalInfo() }
            _addresses.update { emptyList() }
            allOrders = emptyList()
            // This rebuilds orders from the now empty allOrders; the query and date filter
            // themselves are kept.
            filterOrders()
            updateState { State.Loading }
            setEffect { Effect.NavigateToAuth }
        }
    }

    /**
     * Recomputes orders from allOrders in one pass, and an empty query or date passes every order.
     * For example, query "12" with no date keeps numbers 1203 and A120 but drops 2100.
     */
    private fun filterOrders() {
        val query = _ordersQuery.value
        val date = _ordersDateFilter.value
        _orders.update {
            allOrders.filter { order ->
                (query.isEmpty() || order.number.contains(query, ignoreCase = true)) &&
                    (date.isEmpty() || order.date == date)
            }
        }
    }
}
