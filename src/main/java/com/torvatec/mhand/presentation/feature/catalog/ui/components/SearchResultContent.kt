/*
 * Shows catalog search results as a header with the product total and a filter button above a
 * paged product grid, and opens a filters bottom sheet on demand. SearchResultContent reads the
 * paged products, the total and the saved grid scroll position from CatalogUiState and hands them
 * to ResultsList. Whether the sheet is open is a local flag, while filter choices and scroll
 * changes go back out through CatalogCallback.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.presentation.feature.catalog.ui.CatalogCallback
import com.torvatec.mhand.presentation.feature.catalog.ui.CatalogUiState
import com.torvatec.mhand.presentation.feature.catalog.ui.components.filters.FiltersModal
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun SearchResultContent(
    uiState: CatalogUiState,
    callback: CatalogCallback,
) {
    // Kept with remember rather than in uiState, so it belongs to this composition only. The
    // filter button sets it to true and the sheet's dismiss request sets it to false.
    var filterBottomSheetExpanded by remember { mutableStateOf(false) }

    val products = uiState.products
    val productsTotal = uiState.productsTotal
    val gridScrollPosition = uiState.gridScrollPosition

    ResultsList(
        items = products,
        productsCount = productsTotal,
        gridScrollPosition = gridScrollPosition,
        openFiltersModal = {
            filterBottomSheetExpanded = true
        },
        callback = callback
    )

    // FILTERS MODAL BOTTOM SHEET
    if (filterBottomSheetExpanded) {
        MhandModalBottomSheet(onDismissRequest = { filterBottomSheetExpanded = false }) {
            // The lambda the sheet passes to its content is used as onDismiss and is also called
            // after applyFilters or clearFilters. Applying and clearing therefore end with the
            // same call as a plain dismiss.
            FiltersModal(
                filters = uiState.filters,
                selected = uiState.appliedFilters,
                onDismiss = it,
                onApply = { newFilters ->
                    callback.applyFilters(newFilters)
                    it()
                },
                onClear = {
                    callback.clearFilters()
                    it()
                }
            )
        }
    }
}

/**
 * Places the filter and sorting header, a medium spacer and the grid in one top-aligned Column.
 */
@Composable
private fun ResultsList(
    items: LazyPagingItems<Product>,
    productsCount: Int,
    gridScrollPosition: Int,
    openFiltersModal: () -> Unit,
    callback: CatalogCallback,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        FiltersAndSorting(
            productsCount = productsCount,
            onClickFilter = openFiltersModal
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        // The grid starts at the scroll position taken from uiState and reports position changes
        // through updatePagingGridScrollPosition.
        PagingProductsListGrid(
            products = items,
            initialScrollPosition = gridScrollPosition,
            callback = callback,
            onChangeScrollPosition = callback::updatePagingGridScrollPosition
        )
    }
}
