/*
 * Drives the loyalty card screen. Each load checks card onboarding, then sign-in, then reads the
 * profile, the card and the operation history. It publishes the screen-level State through
 * BaseViewModel and the card details through cardUiState. The full history is kept in
 * rawTransactions, and filterTransactions cuts it by period whenever a load completes or the
 * filter changes, so switching filters makes no network call. Loads and onboarding run in
 * viewModelScope on the base class's dispatcher, while filter changes apply at once.
 */
package com.torvatec.mhand.presentation.feature.card.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.card.model.CardException
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.card.ui.CardUiState
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Effect
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Event
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.State
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CardViewModel @Inject constructor(
    private val cardInteractor: CardInteractor,
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val onboardingInteractor: OnboardingInteractor,
    private val snackbarItemHost: SnackbarItemHost,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Holds the card, cashback, offline flag, chosen filter and filtered operations; it is only
     * updated, never replaced, so a filter chosen earlier stays in force across reloads.
     */
    private val _cardUiState = MutableStateFlow(CardUiState())
    val cardUiState: StateFlow<CardUiState> = _cardUiState.asStateFlow()

    /**
     * Every bonus operation of the last load; the filter picks from these.
     */
    @Volatile
    private var rawTransactions: List<Transaction> = emptyList()

    /**
     * Stays Loading until the first loadData settles on another state.
     */
    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadData(event.force, event.offlineMode)
            is Event.ChangeFilter -> changeFilter(CardFilterType.entries[event.filterIndex])
            is Event.FinishOnboarding -> viewModelScope.launch(dispatcher) {
                onboardingInteractor.finishOnboarding(OnboardingScreen.CARD)
                // Reloads without forcing, reusing the offline flag stored by the last successful
                // load.
                loadData(false, _cardUiState.value.offlineMode)
            }
            is Event.IncreaseCashback -> setEffect { Effect.NavigateToProfile }
        }
    }

    private fun loadData(force: Boolean, offlineMode: Boolean) {
        viewModelScope.launch(dispatcher) {
            // Onboarding is checked before sign-in, so a guest still sees it; both checks end the
            // load without touching cardUiState.
            if (onboardingInteractor.isOnboardingActive(OnboardingScreen.CARD)) {
                updateState { State.OnboardingActive }
                return@launch
            }
            if (!authInteractor.checkIsAuthorized()) {
                updateState { State.UserIsNotAuthorized }
                return@launch
            }
            // The profile's city decides whether the loyalty programme is there; offline the
            // stored profile is read.
            val profile = profileInteractor.getProfile(force && !offlineMode).getOrNull()
            cardInteractor.getCardInfo(force, offlineMode, profile?.city)
                .onSuccess { card ->
                    // Offline the history is empty, and the screen shows a reload prompt instead.
                    rawTransactions = cardInteractor.getRawTransactions(force, offlineMode)
                        .onFailure {
                            // A failed history load does not fail the screen: the card is still
                            // shown, with an empty list and this snackbar.
                            snackbarItemHost.setSnackbar(SnackbarItem("Ошибка", "Не удалось загрузить историю операций"))
                        }
                        .getOrDefault(emptyList())
                    // rawTransactions is assigned first, so filterTransactions here cuts the fresh
                    // history with the filter the user last chose.
                    _cardUiState.update {
                        it.copy(
                            card = card,
                            cashback = profile?.cashback ?: card.discountPercentage,
                            offlineMode = offlineMode,
                            transactions = filterTransactions(it.currentFilter),
                        )
                    }
                    // The card data is in place before the state turns Loaded.
                    updateState { State.Loaded }
                }
                .onFailure { error ->
                    updateState {
                        // Any failure other than the loyalty one is shown as a network error.
                        if (error is CardException.LoyalityNotAvailable) State.LoyalityNotAvailable else State.NetworkError
                    }
                }
        }
    }

    /**
     * Applied on the caller's thread, so filters chosen one after another take effect in order.
     */
    private fun changeFilter(filter: CardFilterType) {
        // The filter and the list cut by it are set in one copy, so they match each other.
        _cardUiState.update { it.copy(currentFilter = filter, transactions = filterTransactions(filter)) }
    }

    /**
     * Keeps the operations of the last year, month or day counted back from now (all for ALL),
     * grouped under their date labels.
     */
    private fun filterTransactions(filter: CardFilterType): Map<String, List<Transaction>> {
        // now is read on each call, so the windows move with the clock: with DAY at 10:00, only
        // operations after 10:00 the day before are kept.
        val now = OffsetDateTime.now()
        val from = when (filter) {
            CardFilterType.ALL -> null
            CardFilterType.YEAR -> now.minusYears(1)
            CardFilterType.MONTH -> now.minusMonths(1)
            CardFilterType.DAY -> now.minusDays(1)
        }
        // isAfter is strict, so an operation exactly on the boundary is dropped; each date must
        // parse as an ISO offset date-time or the parse throws.
        return cardInteractor.sortTransactions(
            rawTransactions.filter { from == null || OffsetDateTime.parse(it.date).isAfter(from) }
        )
    }
}
