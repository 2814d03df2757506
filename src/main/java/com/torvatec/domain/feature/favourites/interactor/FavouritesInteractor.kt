/*
 * Passes favourites calls straight through to the injected FavouritesRepository, and each call
 * returns the repository's Result unchanged. Nothing is cached or checked here, and adding to
 * favourites is not offered by this class.
 */
package com.torvatec.domain.feature.favourites.interactor

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository
import com.torvatec.domain.feature.product.model.Product

class FavouritesInteractor(private val repository: FavouritesRepository) {
  /**
   * The default of null is handed to the repository as is.
   */
  suspend fun getFavourites(categoryId : Int? = null): Result<List<Product>> = repository.getFavourites(categoryId)

  suspend fun getProductCategories(productIds : List<Int>) : Result<List<ProductCategory>> = repository.getProductCategories(productIds)

  suspend fun removeFromFavourite(id : Int): Result<Unit> = repository.removeFavourite(id)

  suspend fun clear(): Result<Unit> = repository.clear()
}
