/*
 * Shows the loyalty card screen, choosing what to draw from the view model's screen state.
 * CardScreen collects two flows: `state` picks the branch and `cardUiState` supplies the card data
 * for the loaded view. It also polls connectivity every five seconds, asks the model to check
 * authorization and load data, and listens for navigation effects. A single callback object routes
 * user actions from child composables to the view model or the nav controller. Content draws the
 * card, a filter row and the transaction history, plus a QR code overlay. It swaps the history for
 * an offline panel when offline with an empty list.
 */
package com.torvatec.mhand.ui.screens.card.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.mhand.R
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.ui.components.card.CardInformation
import com.torvatec.mhand.ui.components.card.TransactionsHistoryFilter
import com.torvatec.mhand.ui.components.card.TransactionsHistoryItem
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.pull_refresh.PullRefreshLayout
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.components.support_screens.QrCodeViewScreen
import com.torvatec.mhand.ui.components.support_screens.UserIsNotAuthorized
import com.torvatec.mhand.ui.screens.card.contract.CardContract
import com.torvatec.mhand.ui.screens.card.contract.CardViewModel
import com.torvatec.mhand.ui.screens.card.view.loyality_not_available.LoyalityNotAvailableScreen
import com.torvatec.mhand.ui.screens.onboarding.CardOnboarding
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.ConnectivityHelper
import kotlinx.coroutines.delay

/**
 * Each preview calls CardScreen with its default hiltViewModel argument inside the app theme.
 */
@Preview
@Composable
private fun CardScreenPreview() = MegaHandNewTheme {
    CardScreen()
}

@Preview
@Composable
private fun CardScreenOfflinePreview() = MegaHandNewTheme {
    CardScreen()
}

@Preview
@Composable
private fun CardScreenUpscaledFontPreview() = MegaHandNewTheme {
    CardScreen()
}


/**
 * Renders the card screen for the current state and wires user actions and periodic reloads to the
 * view model.
 */
@Composable
fun CardScreen(
    model: CardViewModel = hiltViewModel<CardViewModel>()
) {
    // cardUiState is read only in the Loaded branch, while state decides which branch is drawn.
    val cardUiState by model.cardUiState.collectAsState()
    val state by model.state.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    val context = LocalContext.current
    // Only the polling loop writes this flag, so it stays false until the first check five seconds
    // after the screen enters composition.
    var userIsOffline by remember { mutableStateOf<Boolean>(false) }

    // setting up if user is online or offline
    LaunchedEffect(Unit) {
        // The initial wait means checks run at about 5 s, 10 s, 15 s and so on. The loop never
        // ends by itself and is cancelled at a delay when this effect leaves composition.
        delay(5000)
        while (true) {
            userIsOffline = !ConnectivityHelper.connectedToInternet(context)
            // LoadData is sent on every pass, whether or not connectivity changed, so the model
            // gets a load request every five seconds.
            model.handleEvent(CardContract.Event.LoadData(userIsOffline))
            delay(5000)
        }
    }
    // Keyed on Unit, so this runs once each time CardScreen enters composition.
    LaunchedEffect(Unit) {
        model.checkIsUserAuthorizedAndLoadData()
    }

    // Restarts only if the effect flow instance changes. NavigateToProfile is the only effect this
    // when handles.
    LaunchedEffect(model.effect) {
        model.effect.collect {
            when(it) {
                is CardContract.Effect.NavigateToProfile -> {
                    navController.navigateToBottomNavEntry(NavDestination.BottomNav.Profile.route)
                }
            }
        }
    }

    // The callback is not remembered, so a new object is built on each recomposition of
    // CardScreen.
    val callback = object : CardScreenCallback {
        override fun chooseFilter(filter: Int) {
            model.chooseFilter(filter)
        }

        override fun reloadPage() {
            model.handleEvent(CardContract.Event.ReloadPage)
        }

        override fun onClickIncreaseCashback() {
            model.handleEvent(CardContract.Event.IncreaseCashback)
        }

        override fun navigateToProfile() {
            navController.navigateToBottomNavEntry(
                NavDestination.BottomNav.Profile.route,
            )
        }

        override fun notifyLoyalityArrives() {

        }

    }

    // A pull gesture goes through reloadPage and sends the same ReloadPage event as the retry
    // action on the network error screen.
    PullRefreshLayout(
        onRefresh = callback::reloadPage
    ) {
        // Any state not matched below falls to the empty else branch and shows nothing inside the
        // refresh layout.
        when (state) {
            is CardContract.State.Loading -> {
                LoadingScreen()
                // This check and LoadData run once each time the state enters Loading.
                LaunchedEffect(Unit) {
                    // This result goes straight into LoadData and is not written to userIsOffline.
                    // The offline flag passed to Content is still only updated by the polling
                    // loop.
                    val connectedToInternet = ConnectivityHelper.connectedToInternet(context)
                    model.handleEvent(CardContract.Event.LoadData(!connectedToInternet))
                }

            }
            is CardContract.State.Loaded -> {
                // The copy puts the current navController into the UI state so the header inside
                // Content can use it.
                Content(
                    cardUiState.copy(
                        navController = navController
                    ),
                    callback, userIsOffline
                )
            }
            is CardContract.State.NetworkError -> {
                NoInternetConnectionScreen() {
                    model.handleEvent(CardContract.Event.ReloadPage)
                }
            }
            is CardContract.State.UserIsNotAuthorized -> {
                UserIsNotAuthorized(navController)
            }
            is CardContract.State.LoyalityNotAvailable -> {
                LoyalityNotAvailableScreen(
                    notifyLoyalityArrives = callback::notifyLoyalityArrives,
                    reloadPage = callback::reloadPage
                )
            }
            is CardContract.State.OnboardingActive -> {
                CardOnboarding() {
                    model.handleEvent(CardContract.Event.FinishOnboarding)
                }
            }
            else -> {}
        }
    }
}

/**
 * Shows the card details and history for a loaded state. The offline flag only affects what is
 * shown below the card.
 */
@Composable
private fun Content(
    state: CardUiState,
    callback: CardScreenCallback = EmptyCardScreenCallback,
    offlineMode: Boolean
) {
    // This flag belongs to Content, so it resets to false whenever Content leaves composition, for
    // example when the state leaves Loaded.
    var showQrCodeView by remember { mutableStateOf(false) }

    HeaderLayout(
        uiState = HeaderUiState(
            title = stringResource(R.string.my_card),
            navController = state.navController
        ),
    ) {
        // The header's inner padding is applied first, then 15 dp of horizontal padding. Items are
        // spaced 20 dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(it)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item {
                CardInformation(
                    balance = state.card.balance,
                    number = state.card.number,
                    barcodeUrl = state.card.barcodeUrl,
                    cashback = state.cashback,
                    offlineMode = offlineMode,
                    onNavigateToProfile = callback::navigateToProfile,
                    onShowQrCode = { showQrCodeView = true },
                )
            }
            // The offline panel replaces the filter and history only when no transactions exist. When
            // offline with cached transactions, the filter row and history still show.
            if (offlineMode && state.transactionsList.isEmpty()) {
                item {
                    CardOfflineMode()
                }
            } else {
                item {
                    TransactionsHistoryFilter(
                        currentFilter = state.currentlyChosenFilter,
                        itemClick = {
                            callback.chooseFilter(it)
                        }
                    )
                }
                // No item key is given, so rows are tracked by position in the list.
                items(state.transactionsList) {
                    TransactionsHistoryItem(transaction = it)
                }
            }

        }
    }
    // Enter combines a default fade with a 150 ms scale, and exit reverses it. The close lambda of
    // QrCodeViewScreen sets the flag back to false.
    AnimatedVisibility(
        visible = showQrCodeView,
        enter = fadeIn() + scaleIn(tween(150)),
        exit = fadeOut() + scaleOut(tween(150))
    ) {
        QrCodeViewScreen(
            qrCodeUrl = state.card.barcodeUrl,
        ) {
            showQrCodeView = false
        }
    }
}



/**
 * Shows an icon and two centred lines of text, pushed 60 dp down from the top of its list item.
 */
@Composable
private fun CardOfflineMode() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 60.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The contentDescription is null, so screen readers skip the icon and rely on the two
            // texts below it.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_card_offline),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
            )
            Text(text = stringResource(R.string.you_re_currently_offline), style = typography.headlineSmall)
            // Only this longer hint sets center text alignment. The headline above relies on the
            // column's horizontal centring.
            Text(
                text = stringResource(R.string.check_internet_and_reload_page),
                style = typography.labelMedium.copy(textAlign = TextAlign.Center)
            )
        }

    }
}
