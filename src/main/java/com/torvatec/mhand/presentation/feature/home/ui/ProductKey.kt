/*
 * Keys a product by its hashCode, so equal products share the same key.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import com.torvatec.domain.feature.product.model.Product

internal object ProductKey : (Product) -> Any {
    override fun invoke(product: Product): Any = product.hashCode()
}
