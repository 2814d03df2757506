package com.torvatec.mhand.presentation.feature.card

import com.torvatec.data.feature.ServerApp
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.feature.Interactors
import com.torvatec.mhand.presentation.feature.await
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Event
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.State
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardViewModelTest {
    @Test
    fun bonusOperationsAreFilteredByPeriod() = runBlocking {
        ServerApp().use { app ->
            val use = Interactors(app)
            use.onboarding.finishOnboarding(OnboardingScreen.CARD)
            val vm = CardViewModel(use.card, use.auth, use.profile, use.onboarding, SnackbarItemHost())
            vm.handleEvent(Event.LoadData(force = true, offlineMode = false))
            vm.state.await { it is State.UserIsNotAuthorized }

            app.signIn("79990000001")
            vm.handleEvent(Event.LoadData(force = true, offlineMode = false))
            vm.state.await { it is State.Loaded }
            // operations of today (welcome bonus), 1, 3 and 120 days ago
            val counts = CardFilterType.entries.associateWith { filter ->
                vm.handleEvent(Event.ChangeFilter(filter.ordinal))
                vm.cardUiState.await { it.currentFilter == filter }.transactions.values.sumOf { it.size }
            }
            assertEquals(mapOf(CardFilterType.ALL to 4, CardFilterType.YEAR to 4, CardFilterType.MONTH to 3, CardFilterType.DAY to 1), counts)
        }
    }
}
