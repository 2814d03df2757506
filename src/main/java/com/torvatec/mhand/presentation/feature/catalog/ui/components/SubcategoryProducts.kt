/*
 * Shows the products of one category's subcategories as a catalog screen. It has a header with a
 * back button, pull-to-refresh, a top bar of subcategory chips with a filter row, and a paged
 * product grid. SubcategoryProducts holds the only local state, whether the filter sheet is open.
 * It passes a lambda that sets this flag down through ProductsBySubcategory to TopBar. Everything
 * else is read from State and CatalogUiState. Every user action goes out through CatalogCallback,
 * so the screen changes only when new state comes back in.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.presentation.feature.catalog.ui.CatalogCallback
import com.torvatec.mhand.presentation.feature.catalog.ui.CatalogUiState
import com.torvatec.mhand.presentation.feature.catalog.ui.components.filters.FiltersModal
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.State
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Chip
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun SubcategoryProducts(
    state: State,
    uiState: CatalogUiState,
    callback: CatalogCallback,
) {
    // Plain remember keeps the flag only while this composable stays in composition; if the
    // composition is recreated, the sheet starts closed again.
    var filterBottomSheetExpanded by remember { mutableStateOf(false) }
    ProductsBySubcategory(
        state = state,
        products = uiState.products,
        productsTotal = uiState.productsTotal,
        initialGridScrollPosition = uiState.gridScrollPosition,
        selectedSubcategory = uiState.selectedSubcategory,
        openFilterBottomSheet = { filterBottomSheetExpanded = true },
        callback = callback
    )
    // The sheet is composed only while the flag is true; a swipe or outside tap reaches
    // onDismissRequest, and the modal's own dismiss both hides the sheet and clears the flag.
    if (filterBottomSheetExpanded) {
        MhandModalBottomSheet(
            onDismissRequest = { filterBottomSheetExpanded = false },
        ) { hide ->
            FiltersModal(
                filters = uiState.filters,
                selected = uiState.appliedFilters,
                onDismiss = {
                    hide()
                    filterBottomSheetExpanded = false
                },
                onApply = {
                    callback.applyFilters(it)
                    hide()
                },
                onClear = {
                    callback.clearFilters()
                    hide()
                }
            )
        }
    }
}

@Composable
private fun ProductsBySubcategory(
    state: State,
    products: LazyPagingItems<Product>,
    productsTotal: Int,
    initialGridScrollPosition: Int,
    selectedSubcategory: ProductCategory?,
    openFilterBottomSheet: () -> Unit,
    callback: CatalogCallback
) {
    // The title is recomputed only when state changes; every state other than SubcategoryProducts
    // gives an empty header title.
    val categoryName = remember(state) {
        if (state is State.SubcategoryProducts) state.category.title else ""
    }
    HeaderProvider(
        showBackButton = true,
        title = categoryName,
        onBack = callback::resetState,
    ) { topPadding ->
        PullRefreshLayout(
            onRefresh = {
                if (state is State.SubcategoryProducts) {
                    // Refresh needs the current category, so a pull while loading or showing an
                    // error triggers no callback.
                    callback.refreshSubcategoryProducts(state.category)
                }
            }
        ) {
            // The Scaffold is padded by the header's top inset, so its top bar and content start
            // below the header.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(topPadding),
                topBar = {
                    if (state is State.SubcategoryProducts) {
                        // The chip row and filter row exist only in SubcategoryProducts state;
                        // loading and error screens get no top bar.
                        TopBar(
                            subcategories = state.subcategories,
                            selectedName = selectedSubcategory?.title.orEmpty(),
                            productsTotal = productsTotal,
                            onClickFilters = openFilterBottomSheet,
                            onClickSubcategory = callback::selectSubcategory,
                        )
                    }
                },
            ) { padding ->
                Box(
                    modifier = Modifier.padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    // Any other State subtype falls to the empty else branch and leaves the box
                    // blank.
                    when (state) {
                        is State.CategoryProductsListLoading -> LoadingScreen()
                        is State.CategoryProductsServerError -> {
                            // Retry uses resetState, the same call as the header's back button.
                            ServerErrorScreen(onRefresh = callback::resetState)
                        }

                        is State.SubcategoryProducts -> {
                            // The grid starts at the position stored in uiState and reports each
                            // change back through the callback, so the position can be restored
                            // when the grid is composed again.
                            PagingProductsListGrid(
                                modifier = Modifier.padding(horizontal = MaterialTheme.paddings.extraLarge),
                                products = products,
                                initialScrollPosition = initialGridScrollPosition,
                                callback = callback,
                                onChangeScrollPosition = callback::updatePagingGridScrollPosition,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

    }
}

/**
 * Draws the subcategory chips above the filter row, with horizontal insets taken from the theme's
 * paddings.
 */
@Composable
private fun TopBar(
    subcategories: List<ProductCategory>?,
    selectedName: String,
    productsTotal: Int,
    onClickFilters: () -> Unit,
    onClickSubcategory: (ProductCategory) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = MaterialTheme.paddings.medium,
                bottom = MaterialTheme.paddings.extraLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the list is null or empty the chip row is skipped, but the spacer and filter row
        // still show.
        if (!subcategories.isNullOrEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = MaterialTheme.paddings.extraLarge),
                horizontalArrangement = Arrangement.spacedBy(
                    space = MaterialTheme.paddings.medium,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Chips are built by index from the list, with no keys, so items are matched by
                // position.
                items(subcategories.size) { index ->
                    val item = subcategories[index]
                    Chip(
                        text = item.title,
                        isSelected = item.title == selectedName,
                        onClick = {
                            onClickSubcategory(item)
                        },
                    )
                }
            }
        }

        // This spacer separates the chip row from the filter row and stays even when the chip row
        // is absent.
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))

        // The count shown here is productsTotal from uiState, not the number of items loaded so
        // far by the pager.
        FiltersAndSorting(
            modifier = Modifier.padding(horizontal = MaterialTheme.paddings.giant),
            productsCount = productsTotal,
            onClickFilter = onClickFilters,
        )
    }
}
