package com.torvatec.data.feature.auth.storageManager

import com.torvatec.data.feature.cart.datasource.CartApi
import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient
import com.torvatec.data.feature.product.dto.mapper.toProductIdRequest
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.utils.awaitResult
import javax.inject.Inject

/**
 * A guest's cart and favourites live in the local database until sign-in; then they go to the
 * account and the local lists are emptied. A product the server refuses is dropped.
 */
class UnauthorizedStorageManager @Inject constructor(
    private val productsDao: ProductsDao,
    private val cartApi: CartApi,
    private val favouritesApiClient: FavouritesApiClient,
) {
    suspend fun moveToAccount() {
        productsDao.getCart().forEach { id -> cartApi.addToCart(id.toProductIdRequest()).awaitResult() }
        productsDao.setCart(emptyList())
        productsDao.getFavourites().forEach { id ->
            favouritesApiClient.addToFavourites(id.toProductIdRequest()).awaitResult()
        }
        productsDao.setFavourites(emptyList())
    }
}
