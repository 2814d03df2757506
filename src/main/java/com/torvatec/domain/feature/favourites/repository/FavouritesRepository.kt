/*
 * Contract for reading, adding, removing and clearing favourite products, plus fetching categories
 * for a list of product ids. Every operation suspends and reports failure through Result.
 */
package com.torvatec.domain.feature.favourites.repository

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.product.model.Product

interface FavouritesRepository {
  suspend fun getFavourites(categoryId: Int?): Result<List<Product>>
  suspend fun getProductCategories(products : List<Int>) : Result<List<ProductCategory>>
  suspend fun addToFavourites(id: Int): Result<Unit>
  suspend fun removeFavourite(id: Int): Result<Unit>
  suspend fun clear(): Result<Unit>
}
