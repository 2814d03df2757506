/*
 * Renders the favourites screen from a view model: it collects the screen state and the product,
 * category and selected-category flows, and passes them down to pure rendering composables. User
 * actions go through a single FavouritesCallback, which turns them into FavouritesContract events
 * or navigation lambdas. FavouritesContent chooses between loading, list, empty and error views
 * based on the state. Content draws the category chips, a clear-list link and the product grid. A
 * Loading state causes items to be requested, and toasts come from the view model's effect stream.
 */
package com.torvatec.mhand.presentation.feature.favourites.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.catalog.ui.components.ProductListGrid
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesContract
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel
import com.torvatec.mhand.presentation.feature.shared.MLazyRow
import com.torvatec.mhand.presentation.feature.shared.button.Chip
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.EmptyListScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun FavouritesScreen(
    vm: FavouritesViewModel,
    openProductInfoScreen: (productId: Int) -> Unit,
    openCatalog: () -> Unit,
) = with(vm) {
    // Only the screen state uses lifecycle-aware collection, which pauses below the STARTED state.
    // The three data flows use collectAsState, which keeps collecting as long as the composable
    // stays in composition.
    val state = state.collectAsStateWithLifecycle()
    val products = products.collectAsState()
    val categories = categories.collectAsState()
    val selectedCategory = selectedCategory.collectAsState()

    // Keyed on the state value, so this reruns on every state change but sends LoadItems only for
    // Loading. For example, Loaded then Loading again sends one more LoadItems.
    LaunchedEffect(state.value) {
        if (state.value is FavouritesContract.State.Loading)
            vm.handleEvent(FavouritesContract.Event.LoadItems)
    }

    val context = LocalContext.current
    // Keyed on the effect flow instance, so a single collector lives as long as the screen stays
    // composed. Each ShowToast is shown as a short toast using the current context.
    LaunchedEffect(effect) {
        effect.collect { effect ->
            when (effect) {
                is FavouritesContract.Effect.ShowToast -> Toast.makeText(
                    context,
                    effect.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // A new callback object is built on every recomposition of this screen. Catalog and
    // product-detail navigation call the screen's lambdas directly, while all other actions become
    // view model events.
    val callback = object : FavouritesCallback {
        override fun refresh() {
            vm.handleEvent(FavouritesContract.Event.Refresh)
        }

        override fun selectCategory(category: ProductCategory) {
            vm.handleEvent(FavouritesContract.Event.SelectCategory(category))
        }

        override fun clearList() {
            vm.handleEvent(FavouritesContract.Event.ClearList)
        }

        override fun openCatalog() {
            openCatalog.invoke()
        }

        override fun openProductDetailScreen(id: Int) {
            openProductInfoScreen(id)
        }

        override fun addToCart(productId: Int) {
            vm.handleEvent(FavouritesContract.Event.AddProductToCart(productId))
        }

        // On this screen the favourite toggle can only remove a product, because it always sends
        // RemoveFromFavourite.
        override fun toggleFavourite(productId: Int) {
            vm.handleEvent(FavouritesContract.Event.RemoveFromFavourite(productId))
        }
    }

    // The three separately collected values are combined into one FavouritesUiState on each
    // recomposition.
    FavouritesContent(
        state.value,
        FavouritesUiState(
            products.value,
            categories.value,
            selectedCategory.value
        ),
        callback
    )
}

@Composable
private fun FavouritesContent(
    state: FavouritesContract.State,
    uiState: FavouritesUiState,
    callback: FavouritesCallback
) {
    // The header action is hidden while the list is empty
    val showHeaderAction = remember(state) { state !is FavouritesContract.State.ListIsEmpty }

    // onBack is a no-op because the back button is hidden on this screen.
    HeaderProvider(
        title = stringResource(R.string.favourites_screen_title),
        showBackButton = false,
        showActions = showHeaderAction,
        onBack = {}
    ) { contentPadding ->
        Box(
            Modifier.padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Any state not listed here falls into else and leaves the box empty under the header.
            when (state) {
                is FavouritesContract.State.Loading -> LoadingScreen()

                is FavouritesContract.State.Loaded -> {
                    // Pull-to-refresh sends Refresh rather than LoadItems. The server-error retry
                    // below sends Refresh in the same way.
                    PullRefreshLayout(
                        onRefresh = { callback.refresh() },
                        content = {
                            Content(
                                categories = uiState.categories,
                                selectedCategory = uiState.selectedCategory,
                                products = uiState.products,
                                callback = callback
                            )
                        }
                    )
                }

                is FavouritesContract.State.ListIsEmpty -> {
                    // The empty-list button leads to the catalog instead of reloading.
                    EmptyListScreen(
                        message = stringResource(R.string.favourites_list_empty),
                        onButtonClick = { callback.openCatalog() }
                    )
                }

                is FavouritesContract.State.ServerError -> {
                    ServerErrorScreen(onRefresh = { callback.refresh() })
                }

                else -> {}
            }
        }
    }
}


@Composable
internal fun Content(
    categories: List<ProductCategory>,
    selectedCategory: ProductCategory,
    products: List<Product>,
    callback: FavouritesCallback
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The item index is ignored. A chip counts as selected when it equals selectedCategory.
        // Tapping the chip that is already selected still sends SelectCategory again.
        MLazyRow(
            items = categories,
            spacing = 8.dp,
            contentPadding = 12.dp,
            content = { category, _ ->
                Chip(
                    text = category.title,
                    isSelected = (category == selectedCategory),
                    onClick = {
                        callback.selectCategory(category)
                    }
                )
            }
        )

        Spacer(
            modifier = Modifier.height(MaterialTheme.spacers.medium)
        )

        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacers.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With indication set to null and a remembered interaction source, the text shows no
            // ripple when tapped. A tap sends ClearList straight away, with no confirmation step
            // in this composable.
            Text(
                modifier = Modifier
                    .padding(6.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { callback.clearList() },
                        indication = null
                    ),
                text = stringResource(R.string.clear_favourites_list),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.error
            )

            Spacer(
                modifier = Modifier.height(MaterialTheme.spacers.medium)
            )

            // Receives the same callback as the rest of the screen, so any actions the grid
            // triggers go through the events defined above.
            ProductListGrid(
                products = products,
                callback = callback
            )
        }
    }
}
