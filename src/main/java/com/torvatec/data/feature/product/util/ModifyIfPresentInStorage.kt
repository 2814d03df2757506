package com.torvatec.data.feature.product.util

import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.domain.feature.product.model.Product

/**
 * A guest's favourites and cart are kept on the device, not on the server: products stored there
 * are marked as favourite or in the cart.
 */
suspend fun List<Product>.modifyIfPresentInStorage(productsDao: ProductsDao): List<Product> {
    val favourites = productsDao.getFavourites()
    val cart = productsDao.getCart()
    return map { product ->
        product.copy(
            isFavourite = product.isFavourite || product.id in favourites,
            isInCart = product.isInCart || product.id in cart
        )
    }
}
