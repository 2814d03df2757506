/*
 * Fills a lazy row with one 100 dp product photo for each order-history product and forwards each
 * photo click as that product's id.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.profile.model.OrderHistoryProduct
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductPhoto

private class ProductsLazyRowContent(
    private val products: List<OrderHistoryProduct>,
    private val onClickProduct: (productId: Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Items get no key, so Compose tracks them by position, and every item has a null content
        // type; an empty list adds nothing.
        lazyRow.items(
            count = products.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                val entry = products[index]

                ProductPhoto(
                    modifier = Modifier.size(100.dp),
                    photoUrl = entry.photo,
                    onClick = { onClickProduct(entry.id) }
                )
            }
        )
    }
}
