/*
 * Renders the loyalty card screen. CardScreen collects the view model's two state flows, starts an
 * initial load, forwards navigation effects and chooses between onboarding and the main content.
 * User actions reach the view model through a CardScreenCallback, which turns filter choices into
 * ChangeFilter events and refreshes into LoadData events; each LoadData carries a flag that is
 * true when the connectivity check finds no internet. Content builds a lazy list and overlays a QR
 * view and a filter bottom sheet, both driven by local boolean state. The previews give Content a
 * fixed card and an empty history.
 */
package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.domain.feature.card.model.TransactionType
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.card.ui.components.TitleAndFilter
import com.torvatec.mhand.presentation.feature.card.ui.components.TransactionItem
import com.torvatec.mhand.presentation.feature.card.ui.components.bottomsheet.TransactionFilterPicker
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Effect
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.Event
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract.State
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.CardOnboarding
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.QrCodeViewScreen
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.Connectivity

/**
 * Entry point for the card screen. It starts a load once, forwards only the NavigateToProfile
 * effect to openProfile, and shows onboarding instead of the card content while onboarding is
 * active.
 */
@Composable
fun CardScreen(vm: CardViewModel, openProfile: () -> Unit) {

    // The UI state is collected with plain collectAsState, which keeps collecting while the screen
    // is in the background. The contract state uses collectAsStateWithLifecycle, which only
    // collects while the lifecycle is at least started.
    val cardUiState = vm.cardUiState.collectAsState()
    val cardState = vm.state.collectAsStateWithLifecycle()

    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // Runs once per entry into composition. It passes false as the first argument, where a
        // pull refresh passes true. The second argument is true when hasInternetConnection reports
        // no connection at the moment of the call.
        vm.handleEvent(Event.LoadData(false, !Connectivity.hasInternetConnection(context)))
    }

    // Keyed on the flow instance, so the collector restarts only if vm.effect returns a different
    // flow. Effects other than NavigateToProfile are dropped.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            if (effect is Effect.NavigateToProfile) {
                openProfile()
            }
        }
    }

    // A new callback object is built on every recomposition. Each method checks connectivity only
    // when it is invoked, so a refresh always reports the connection state at the time of the
    // pull.
    val callback = object : CardScreenCallback {
        override fun chooseFilter(filterIndex: Int) {
            vm.handleEvent(Event.ChangeFilter(filterIndex))
        }

        override fun refresh() {
            vm.handleEvent(Event.LoadData(true, !Connectivity.hasInternetConnection(context)))
        }

        override fun openProfileScreen() = openProfile()
    }

    // While onboarding is active, CardScreenContent is not composed, so the header and
    // pull-to-refresh are absent until the FinishOnboarding event changes the state.
    if (cardState.value is State.OnboardingActive) {
        CardOnboarding { vm.handleEvent(Event.FinishOnboarding) }
    } else {
        CardScreenContent(cardState.value, cardUiState.value, callback)
    }
}

@Composable
private fun CardScreenContent(state: State, uiState: CardUiState, callback: CardScreenCallback) {
    // The header has no back button or actions, so onBack is an empty lambda. A pull gesture
    // anywhere in the body goes through callback.refresh.
    return HeaderProvider(
        showBackButton = false,
        title = stringResource(R.string.card_screen_title),
        showActions = false,
        onBack = {}
    ) { padding ->
        PullRefreshLayout(modifier = Modifier.padding(padding), onRefresh = { callback.refresh() }) {
            CardScreenContentBody(state, uiState, callback)
        }
    }
}


@Composable
internal fun Content(
    uiState: CardUiState,
    callback: CardScreenCallback = EmptyCardScreenCallback,
    offlineMode: Boolean
) {

    // Both flags use plain remember, so they persist across recompositions and uiState changes but
    // reset when Content leaves composition.
    val qrViewIsVisible = remember {
        mutableStateOf(false)
    }

    val filterPickerBottomSheetExpanded = remember {
        mutableStateOf(false)
    }

    // The list counts as empty only when there are no transactions under the ALL filter. For
    // example, with the CHARGE filter and an empty map, history still runs and shows the title and
    // filter row, so the user can switch back to another filter. The remember key restarts the
    // derived state whenever a different uiState instance arrives.
    val transactionsListIsEmpty =
        remember(uiState) { derivedStateOf { uiState.transactions.isEmpty() && uiState.currentFilter == CardFilterType.ALL } }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.large)
    ) {
        item {
            CardScreenContentLoyalityItem(uiState, callback, offlineMode, qrViewIsVisible)
        }
        // In offline mode the loyalty item stays at the top, but the offline item replaces both
        // the empty state and the history.
        if (offlineMode) {
            item { CardScreenContentOfflineItem(callback) }
        } else {
            if (transactionsListIsEmpty.value) {
                item { TransactionsListEmpty() }
            } else {
                history(
                    currentFilter = uiState.currentFilter,
                    transactions = uiState.transactions,
                    isFilterModalExpanded = filterPickerBottomSheetExpanded.value,
                    openFilterSelector = { filterPickerBottomSheetExpanded.value = true }
                )
            }
        }
    }

    // The QR view sits outside the LazyColumn. It fades and scales in or out over 150 ms as
    // qrViewIsVisible changes. It is shown when the loyalty item sets the flag, and its close
    // callback clears the flag again.
    AnimatedVisibility(
        visible = qrViewIsVisible.value,
        enter = fadeIn() + scaleIn(animationSpec = tween(150)),
        exit = fadeOut() + scaleOut(animationSpec = tween(150))
    ) {
        QrCodeViewScreen(uiState.card.cardImg ?: "") {
            qrViewIsVisible.value = false
        }
    }

    // The sheet is only in composition while the flag is true, and dismissing it clears the flag.
    // The picker gets the current filter's enum ordinal, so the index it returns is treated as a
    // CardFilterType ordinal when CardScreen wraps it in ChangeFilter.
    if (filterPickerBottomSheetExpanded.value) {
        MhandModalBottomSheet(onDismissRequest = { filterPickerBottomSheetExpanded.value = false }) { hide ->
            TransactionFilterPicker(
                modifier = Modifier.modalBottomSheetPadding(),
                currentFilterIndex = uiState.currentFilter.ordinal,
                hideFilterModal = hide
            ) { index ->
                callback.chooseFilter(index)
                // The filter event is sent before the sheet is hidden, so the new selection goes
                // out to the view model without waiting for the hide.
                hide()
            }
        }
    }
}

/**
 * Adds a title-and-filter row followed by one item per map key. Each item shows the key as a date
 * label above that day's transactions. Rows follow the map's key iteration order, which for a
 * LinkedHashMap is insertion order.
 */
private fun LazyListScope.history(
    currentFilter: CardFilterType,
    transactions: Map<String, List<Transaction>>,
    isFilterModalExpanded: Boolean,
    openFilterSelector: () -> Unit
) {
    item {
        TitleAndFilter(Modifier.padding(horizontal = 18.dp), isFilterModalExpanded, currentFilter, openFilterSelector)
    }

    // The keys are copied into a list so each item can be looked up by its index.
    val data = transactions.keys.toList()

    // No item key is given, so the lazy list identifies rows by position alone.
    items(
        count = data.size
    ) { i ->
        val date = data[i]

        // The lookup is cached per map instance and date. A key whose value is null produces an
        // empty item with no content.
        remember(transactions, date) { transactions[date] }?.let { listItem ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)
            ) {
                Text(
                    text = date,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4F),
                    style = MaterialTheme.typography.labelLarge
                )

                listItem.forEach { item ->
                    val transaction = remember(item) { item }
                    // Only CHARGE and WITHDRAW transactions are drawn. A day that holds only other
                    // types still shows its date label, but with no rows beneath it.
                    if (transaction.type == TransactionType.CHARGE || transaction.type == TransactionType.WITHDRAW)
                        TransactionItem(amount = transaction.amount, time = transaction.date, type = transaction.type)
                }
            }
        }
    }
}

@Composable
internal fun CardOfflineMode(
    onReload: () -> Unit
) {
    // A centered column, offset 60 dp from the top, holding an icon, a title, a centered subtitle
    // and a reload button. Each colour comes from the theme's secondary colour at a different
    // alpha.
    Box(modifier = Modifier.fillMaxSize().padding(top = 60.dp), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier.size(100.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_signal_off),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4F)
            )
            Text(
                text = stringResource(R.string.card_offline_mode_title),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(R.string.card_offline_mode_subtitle),
                color = MaterialTheme.colorScheme.secondary.copy(
                    alpha = 0.6F
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )

            // The button's arguments are positional: a label, the secondary colour, a transparent
            // colour and the secondary colour at 15 percent alpha. A click calls onReload
            // directly.
            Button(
                Modifier,
                stringResource(R.string.reload_page),
                MaterialTheme.colorScheme.secondary,
                Color.Transparent,
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.15F),
                onClick = onReload
            )
        }
    }
}

@Composable
private fun TransactionsListEmpty() {
    // Shown only when there are no transactions under the ALL filter. It is offset 40 dp from the
    // top.
    Box(modifier = Modifier.fillMaxSize().padding(top = 40.dp), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.transactions_list_is_empty),
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(R.string.transactions_list_empty_subtitle),
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6F),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

@Preview
@Composable
private fun CardScreenPreview() {
    MegahandTheme {
        // Uses an empty LinkedHashMap with the ALL filter, so Content shows the loyalty item
        // followed by the empty-list message.
        val uiState = CardUiState(
            Card(
                balance = 435,
                cardImg = "",
                burnableAmount = 125.0,
                nearestBurnableDate = "",
                discountPercentage = 5
            ), currentFilter = CardFilterType.ALL, LinkedHashMap()
        )

        Content(
            callback = EmptyCardScreenCallback, uiState = uiState, offlineMode = false
        )
    }
}

@Preview
@Composable
private fun CardScreenOfflinePreview() {
    MegahandTheme {
        val uiState = CardUiState(
            Card(
                balance = 435,
                cardImg = "",
                burnableAmount = 125.0,
                nearestBurnableDate = "",
                discountPercentage = 5
            ), currentFilter = CardFilterType.ALL, LinkedHashMap()
        )

        // Passing offlineMode true replaces the empty-state message with the offline item. The
        // same sample card is still shown above it.
        Content(
            callback = EmptyCardScreenCallback, uiState = uiState, offlineMode = true
        )
    }
}

@Preview
@Composable
private fun CardScreenUpscaledFontPreview() {
    MegahandTheme {
        val uiState = CardUiState(
            Card(
                balance = 435, cardImg = "", burnableAmount = 125.0, nearestBurnableDate = "", discountPercentage = 5
            ), currentFilter = CardFilterType.ALL, LinkedHashMap()
        )

        // Uses the same sample card, filter and offline flag as the offline preview, so it renders
        // the same layout.
        Content(
            callback = EmptyCardScreenCallback, uiState = uiState, offlineMode = true
        )
    }
}
