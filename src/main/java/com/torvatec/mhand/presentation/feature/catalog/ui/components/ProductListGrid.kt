/*
 * Shows products in a two-column lazy grid, either from a paging source or from a plain list. The
 * paging version keeps only the loaded, in-stock products and keys each cell by product id. It
 * reads each shown item's paging entry at its original index, reports the first visible index when
 * scrolling stops, and adds a full-width padded row while loading.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.presentation.feature.shared.product.CatalogProductItem
import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun PagingProductsListGrid(
    modifier: Modifier = Modifier,
    products: LazyPagingItems<Product>,
    initialScrollPosition: Int,
    callback: ProductCardCallback,
    onChangeScrollPosition: (position: Int) -> Unit
) {
    // True while either the refresh load or the next-page append is running; derivedStateOf
    // recomputes it only when loadState changes.
    val isLoading by remember {
        derivedStateOf {
            products.loadState.append is LoadState.Loading || products.loadState.refresh is LoadState.Loading
        }
    }

    // Indices here count cells of the filtered grid, the same values that onChangeScrollPosition
    // reports.
    val gridState = rememberLazyGridState(initialScrollPosition)

    // Restarts whenever scrolling starts or stops; it reports on a stop and also on first
    // composition, e.g. 4 when the third row is at the top.
    LaunchedEffect(gridState.isScrollInProgress) {
        if (!gridState.isScrollInProgress) {
            onChangeScrollPosition(gridState.firstVisibleItemIndex)
        }
    }

    // Drops null placeholders and anything not IN_STOCK, so grid and paging indices differ: with
    // paging [A out of stock, B in stock], grid index 0 is B.
    val availableProducts by remember(products) {
        derivedStateOf {
            products.itemSnapshotList.items.filterNotNull()
                .filter { it.availability == Product.Availability.IN_STOCK }
        }
    }

    LazyVerticalGrid(
        GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.extraLarge),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)
    ) {
        items(
            count = availableProducts.size,
            key = { index -> availableProducts[index].id },
            contentType = products.itemContentType(
                contentType = { product -> product::class.simpleName }
            ),
        ) { index ->
            // Reading the paging item at its own index lets paging know which pages to load
            products[products.itemSnapshotList.indexOf(availableProducts[index])]

            CatalogProductItem(
                product = availableProducts[index],
                callback = callback
            )
        }

        // The row spans both columns and only adds 32dp of empty space at the end.
        if (isLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(
                    modifier = Modifier
                        .padding(all = 32.dp)
                )
            }
        }
    }
}

@Composable
fun ProductListGrid(
    modifier: Modifier = Modifier,
    products: List<Product>,
    callback: ProductCardCallback
) {
    // Same layout without paging, filtering or scroll-position tracking.
    LazyVerticalGrid(
        GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.extraLarge),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)
    ) {
        items(
            items = products,
            key = { it.id }
        ) { product ->
            CatalogProductItem(
                product = product,
                callback = callback
            )
        }
    }
}
