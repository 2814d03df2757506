/*
 * Runs the card view model against a VmApp, first as a guest and then signed in. As a guest a
 * forced load ends in UserIsNotAuthorized; after signIn the same event ends in Loaded. Each filter
 * is then chosen by its ordinal, and the operations it shows are counted across all groups and
 * compared with the seeded dates.
 */
package com.torvatec.mhand.presentation.feature.card

import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Event
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.State
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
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
        VmApp().use { app ->
            app.onboarding.finishOnboarding(OnboardingScreen.CARD)
            // Built after card onboarding is marked finished.
            val vm = CardViewModel(app.card, app.auth, app.profile, app.onboarding, app.snackbars)
            // The first load is made before sign-in.
            vm.handleEvent(Event.LoadData(force = true, offlineMode = false))
            vm.state.await { it is State.UserIsNotAuthorized }

            // Signs in through the shared VmApp, then forces a fresh load.
            app.signIn("79990000001")
            vm.handleEvent(Event.LoadData(force = true, offlineMode = false))
            vm.state.await { it is State.Loaded }
            // operations of today (welcome bonus), 1, 3 and 120 days ago
            val counts = CardFilterType.entries.associateWith { filter ->
                vm.handleEvent(Event.ChangeFilter(filter.ordinal))
                // Waits until the chosen filter is the current one, then adds up operations over
                // every group in transactions.
                vm.cardUiState.await { it.currentFilter == filter }.transactions.values.sumOf { it.size }
            }
            // Operations on days 0, 1, 3 and 120: ALL and YEAR keep 4, MONTH keeps 0, 1 and 3 (3),
            // and DAY keeps today only (1).
            assertEquals(mapOf(CardFilterType.ALL to 4, CardFilterType.YEAR to 4, CardFilterType.MONTH to 3, CardFilterType.DAY to 1), counts)
        }
    }
}
