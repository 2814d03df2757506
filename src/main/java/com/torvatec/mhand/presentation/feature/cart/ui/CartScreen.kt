/*
 * Shows the cart tab for CartViewModel: on entry it asks for the cart, then draws from the
 * screen-level State and from CartUiState, which holds the products, the choice and its totals.
 * One-off effects become toasts or navigation. Onboarding replaces the whole screen; every other
 * state is drawn under HeaderProvider, and Loaded shows CartContent in a pull-to-refresh list.
 * CartContent sends each user action back as a CartContract.Event, so the screen keeps no cart
 * state of its own.
 */
package com.torvatec.mhand.presentation.feature.cart.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.cart.ui.components.CartSelectionOptions
import com.torvatec.mhand.presentation.feature.cart.ui.components.Checkout
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Effect
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Event
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.State
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel
import com.torvatec.mhand.presentation.feature.navigation.LocalNavController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.CartOnboarding
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.product.CartProductItem
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.EmptyListScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CartScreen(
    viewModel: CartViewModel,
    navigateToCheckout: (NavGraph.BottomNav.ShoppingCart.Checkout) -> Unit,
    onBack: () -> Unit,
    navigateToProductInfo: (NavGraph.ProductInfo) -> Unit,
) {
    // state is collected only while the lifecycle is at least started; uiState is collected for as
    // long as the screen is composed.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsState()

    // The cart changes elsewhere (product page, catalog), so it is read again each time it is shown.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition, not on
        // recomposition.
        viewModel.setEvent(Event.LoadCart)
    }

    val context = LocalContext.current
    val navController = LocalNavController.current
    // Effects are consumed only while this screen is composed; each toast uses the composition's
    // context.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect {
            when (it) {
                is Effect.ShowToast -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                is Effect.OpenCheckout -> navigateToCheckout(NavGraph.BottomNav.ShoppingCart.Checkout(it.orderId))
                // Sign-in goes through the shared nav controller rather than a parameter; the view
                // model sends this when a guest orders.
                Effect.OpenAuth -> navController.navigate(NavGraph.Auth.AuthenticationScreen)
            }
        }
    }

    when (state) {
        // Onboarding takes the whole screen with no header; finishing it makes the view model mark
        // it done and load the cart.
        State.OnboardingActive -> CartOnboarding { viewModel.setEvent(Event.FinishOnboarding) }
        else -> HeaderProvider(onBack = onBack) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // OnboardingActive is handled by the outer when, so it never reaches the empty
                // branch here.
                when (state) {
                    State.Loading -> LoadingScreen()
                    State.ServerError -> ServerErrorScreen(onRefresh = { viewModel.setEvent(Event.LoadCart) })
                    // The empty cart's button leads to the catalog tab.
                    State.CartIsEmpty -> EmptyListScreen(
                        message = stringResource(R.string.empty_cart_text),
                        onButtonClick = { navController.navigate(NavGraph.BottomNav.Catalog) }
                    )

                    // A pull refresh sends LoadCart; the view model keeps Loaded while reloading,
                    // so the list stays on screen.
                    State.Loaded -> PullRefreshLayout(onRefresh = { viewModel.setEvent(Event.LoadCart) }) {
                        CartContent(
                            uiState = uiState,
                            onEvent = viewModel::setEvent,
                            openProduct = { navigateToProductInfo(NavGraph.ProductInfo(it)) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays out the heading, selection row, one row per product, totals and checkout button in one lazy
 * column, sending every action as an Event.
 */
@Composable
private fun CartContent(
    uiState: CartUiState,
    onEvent: (Event) -> Unit,
    openProduct: (Int) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { CartHeading() }
        item {
            // The delete text removes every chosen product; select all is checked only when every
            // in-stock product is chosen.
            CartSelectionOptions(
                Modifier.padding(horizontal = MaterialTheme.spacers.medium),
                selected = uiState.allSelected,
                onChange = { onEvent(Event.RemoveSelected) },
                onToggleSelected = { onEvent(Event.ToggleSelectAll) }
            )
        }
        // Rows are keyed by product id so they keep their state when removals shift the list; ids
        // must be unique, as duplicate keys make LazyColumn throw.
        items(uiState.products, key = { it.id }) { product ->
            CartProductItem(
                modifier = Modifier.padding(MaterialTheme.spacers.medium),
                model = product,
                isSelected = product.id in uiState.selected,
                onSelect = { onEvent(Event.ToggleSelected(product.id)) },
                onClick = { openProduct(product.id) },
                toggleFavourite = { onEvent(Event.ToggleFavourite(product.id)) },
                removeFromCart = { onEvent(Event.RemoveProduct(product.id)) },
            )
        }
        item {
            // The count is the number of chosen products, not of all products in the cart.
            Checkout(
                modifier = Modifier.padding(MaterialTheme.spacers.medium),
                productsCount = uiState.selected.size,
                total = uiState.total,
                discount = uiState.discount,
                cashbackPoints = uiState.cashbackPoints,
                summary = uiState.summary,
            )
        }
        item {
            // Disabled with nothing chosen; the view model also ignores MakeOrder then.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacers.medium),
                text = stringResource(R.string.proceed_checkout_button),
                enabled = uiState.selected.isNotEmpty(),
                onClick = { onEvent(Event.MakeOrder) }
            )
        }
    }
}
