/*
 * Toggles whether a product is a favourite or in the cart by reading its current state from the
 * product repository. Plain product and brand lookups pass straight through to that repository.
 */
package com.torvatec.domain.feature.product.interactor

import com.torvatec.domain.feature.cart.repository.CartRepository
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.repository.ProductRepository

class ProductInteractor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val favouritesRepository: FavouritesRepository
) {
    /**
     * Forces a fresh read of the product; a failed lookup or a non-favourite product leads to an
     * add, and otherwise the product is removed.
     */
    suspend fun toggleFavourite(id: Int): Result<Unit> {
        val product = productRepository.getInfoById(id, true).getOrNull()
        if (product == null || !product.isFavourite) {
            return favouritesRepository.addToFavourites(id)
        }
        return favouritesRepository.removeFavourite(id)
    }

    suspend fun toggleCart(id: Int): Result<Unit> {
        val product = productRepository.getInfoById(id, true).getOrNull()
        // Follows the same rule as favourites: a failed lookup counts as not in the cart, so the
        // product gets added.
        if (product == null || !product.isInCart) {
            return cartRepository.addProduct(id)
        }
        return cartRepository.remove(id)
    }

    suspend fun getProductById(id: Int, force: Boolean = false): Result<Product> {
        return productRepository.getInfoById(id, force)
    }

    suspend fun getBrandInfo(id: Int): Result<Brand> {
        return productRepository.getBrand(id)
    }
}
