/*
 * Draws the catalog tab for CatalogViewModel. It collects the screen State, search query, paged
 * products and their total, grid scroll position, selected subcategory and filters, and bundles
 * all but the state and query into CatalogUiState for the child views. Every user action goes
 * through one CatalogCallback that forwards it as an Event, so child views never reach the view
 * model. Onboarding and the category product list fill the screen themselves; the other states are
 * drawn by CatalogContent under a header and search field, and back outside the categories,
 * loading and onboarding sends ResetState.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.catalog.ui.components.SearchHintsList
import com.torvatec.mhand.presentation.feature.catalog.ui.components.SearchResultContent
import com.torvatec.mhand.presentation.feature.catalog.ui.components.SubcategoriesList
import com.torvatec.mhand.presentation.feature.catalog.ui.components.SubcategoryProducts
import com.torvatec.mhand.presentation.feature.catalog.ui.components.categories.CategoriesGrid
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.Effect
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.Event
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.State
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.CatalogOnboarding
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.feature.shared.text.SearchField
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CatalogScreen(
    viewModel: CatalogViewModel,
    navigateToProductInfo: (Product) -> Unit,
) = with(viewModel) {
    // Inside with(viewModel), the name on the right of each line is the view model's member; the
    // local of the same name shadows it from the next line on.
    val state by state.collectAsStateWithLifecycle()
    val query by searchQuery.collectAsState()
    // Paged products come as LazyPagingItems, which the grid and the product lookup below both
    // read.
    val products = products.collectAsLazyPagingItems()
    val productsTotal by productsTotal.collectAsState()
    val gridScrollPosition by gridScrollPosition.collectAsState()
    val selectedSubcategory by selectedSubcategory.collectAsState()
    val filters by filters.collectAsState()
    val appliedFilters by appliedFilters.collectAsState()

    // The view model outlives the screen, so coming back to the tab keeps what was shown.
    LaunchedEffect(Unit) {
        // Only the first entry, while still Loading, asks for categories; any other state,
        // ServerError too, is left as it is.
        if (state is State.Loading) setEvent(Event.LoadCategories)
    }

    val context = LocalContext.current
    LaunchedEffect(effect) {
        effect.collect {
            when (it) {
                is Effect.ShowToast -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Rebuilt on each recomposition, so it always sees the current paged items and navigation
    // lambda.
    val callback = object : CatalogCallback {
        // refresh reloads the categories, while resetState asks the view model to go back to them.
        override fun refresh() = setEvent(Event.LoadCategories)
        override fun finishOnboarding() = setEvent(Event.FinishOnboarding)
        override fun openCategory(category: ProductCategory) = setEvent(Event.OpenCategory(category))
        override fun showCategoryProducts(category: ProductCategory) = setEvent(Event.ShowCategoryProducts(category))
        override fun selectSubcategory(category: ProductCategory) = setEvent(Event.SelectSubcategory(category))
        override fun refreshSubcategoryProducts(category: ProductCategory) =
            setEvent(Event.RefreshSubcategoryProducts(category))

        override fun updateSearchQuery(query: String) = setEvent(Event.UpdateSearchQuery(query))
        override fun search(query: String) = setEvent(Event.Search(query))
        override fun selectHint(hint: SearchHint) = setEvent(Event.SelectHint(hint))
        override fun applyFilters(filters: Map<String, List<Int>>) = setEvent(Event.ApplyFilters(filters))
        override fun clearFilters() = setEvent(Event.ClearFilters)
        override fun updatePagingGridScrollPosition(position: Int) = setEvent(Event.UpdateGridScrollPosition(position))
        override fun resetState() = setEvent(Event.ResetState)
        override fun addToCart(id: Int) = setEvent(Event.AddToCart(id))
        override fun toggleFavourite(id: Int) = setEvent(Event.ToggleFavourite(id))

        // The card gives the id only; the product is taken from the pages loaded.
        override fun openProductDetailScreen(id: Int) {
            // itemSnapshotList.items skips placeholders, so a product not yet loaded opens
            // nothing.
            products.itemSnapshotList.items.firstOrNull { it.id == id }?.let(navigateToProductInfo)
        }
    }

    // Back from a category, its products or a search goes to the categories.
    BackHandler(enabled = state !is State.Categories && state !is State.Loading && state !is State.OnboardingActive) {
        callback.resetState()
    }

    // Built anew on each recomposition from the values collected above.
    val uiState = CatalogUiState(
        products = products,
        productsTotal = productsTotal,
        gridScrollPosition = gridScrollPosition,
        selectedSubcategory = selectedSubcategory,
        filters = filters,
        appliedFilters = appliedFilters,
    )

    when (state) {
        State.OnboardingActive -> CatalogOnboarding { callback.finishOnboarding() }

        // The category's product list draws its own header with the category's title.
        State.CategoryProductsListLoading, State.CategoryProductsServerError, is State.SubcategoryProducts ->
            SubcategoryProducts(state = state, uiState = uiState, callback = callback)

        else -> CatalogContent(state = state, query = query, uiState = uiState, callback = callback)
    }
}

/**
 * Shows a header with a back button outside the categories, the search field, then the body for
 * the current state.
 */
@Composable
private fun CatalogContent(
    state: State,
    query: String,
    uiState: CatalogUiState,
    callback: CatalogCallback,
) {
    // The back button is hidden only on the categories; its press sends ResetState.
    HeaderProvider(
        showBackButton = state !is State.Categories,
        onBack = callback::resetState,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = MaterialTheme.paddings.extraLarge),
        ) {
            // Typing sends each new query to the view model; the search action sends the query
            // last collected from it.
            SearchField(
                modifier = Modifier.fillMaxWidth(),
                query = query,
                placeholder = stringResource(R.string.search_bar_placeholder),
                onClickSearch = { callback.search(query) },
                onValueChange = callback::updateSearchQuery,
            )
            Spacer(Modifier.height(MaterialTheme.spacers.medium))
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                when (state) {
                    // Both loading states show the same spinner under the search field.
                    State.Loading, State.SearchResultLoading -> LoadingScreen()
                    // Retry from the server error goes through resetState.
                    State.ServerError -> ServerErrorScreen(onRefresh = callback::resetState)
                    is State.Categories -> CategoriesGrid(
                        modifier = Modifier.fillMaxSize(),
                        categories = state.categories,
                        onClickCategory = callback::openCategory,
                    )

                    is State.Subcategories -> SubcategoriesList(
                        category = state.category,
                        subcategories = state.subcategories,
                        onClick = callback::openCategory,
                        allClick = callback::showCategoryProducts,
                    )

                    is State.SearchHints -> SearchHintsList(hints = state.hints, onClick = callback::selectHint)
                    // Search results read the paged products and filters from uiState.
                    State.SearchResult -> SearchResultContent(uiState = uiState, callback = callback)
                    State.NothingFound -> Text(
                        text = stringResource(R.string.nothing_found),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    else -> {}
                }
            }
        }
    }
}
