/*
 * Routes each favourites operation by login state. When authRepository reports a logged-in user,
 * the work goes through the favourites API client. Otherwise it acts on product ids stored through
 * ProductsDao. Guest lists are rebuilt by fetching each stored id through ProductRepository and
 * then passing the products to modifyIfPresentInStorage. Login state is checked on every call, so
 * the same instance changes path when the user signs in or out.
 */
package com.torvatec.data.feature.favourites

import com.torvatec.data.feature.catalog.dto.ProductCategoryResponse
import com.torvatec.data.feature.catalog.dto.mapper.toProductCategory
import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient
import com.torvatec.data.feature.product.dto.mapper.toProduct
import com.torvatec.data.feature.product.dto.mapper.toProductIdRequest
import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.torvatec.data.feature.product.util.modifyIfPresentInStorage
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.repository.ProductRepository

internal class FavouritesRepositoryImpl(
    private val networkClient: FavouritesApiClient,
    private val productRepository: ProductRepository,
    private val productsDao: ProductsDao,
    private val authRepository: AuthRepository
) : FavouritesRepository {
    private suspend fun getAuthorizedFavourites(categoryId: Int?): Result<List<Product>> =
        networkClient.getFavouritesList(categoryId).awaitResult().mapCatching {
            // mapCatching turns an exception during mapping into a failed Result.
            it.map(ProductResponse::toProduct)
        }

    // Guest favourites are kept as product ids in the local database
    private suspend fun getUnauthorizedFavourites(): Result<List<Product>> = runCatching {
        productsDao.getFavourites()
            .mapNotNull {
                // Ids whose lookup fails become null and are dropped, so the rest still load; for
                // example, three stored ids with one failed lookup yield two products.
                productRepository.getInfoById(it).getOrNull()
            }.modifyIfPresentInStorage(productsDao)
    }

    override suspend fun getFavourites(categoryId: Int?): Result<List<Product>> =
        if (authRepository.isLoggedIn()) {
            // categoryId is used only here; the guest path ignores it and returns all stored
            // favourites.
            getAuthorizedFavourites(categoryId)
        } else {
            getUnauthorizedFavourites()
        }

    private suspend fun getProductCategoriesAsAuthorized(products: List<Int>): Result<List<ProductCategory>> =
        networkClient.getProductCategories(products.map(Int::toProductIdRequest).toTypedArray())
            .awaitResult().mapCatching { categoryDto ->
            categoryDto.map(ProductCategoryResponse::toProductCategory)
        }

    override suspend fun getProductCategories(products: List<Int>): Result<List<ProductCategory>> {
        if (!authRepository.isLoggedIn()) {
            // Guests get an empty success rather than a failure.
            return Result.success(emptyList())
        }

        return getProductCategoriesAsAuthorized(products)
    }

    override suspend fun addToFavourites(id: Int): Result<Unit> {
        if (authRepository.isLoggedIn()) {
            return networkClient.addToFavourites(id.toProductIdRequest()).awaitResult()
        }

        // runCatching turns any DAO exception into a failed Result.
        return runCatching { productsDao.appendFavourite(id) }
    }

    override suspend fun removeFavourite(id: Int): Result<Unit> {
        if (authRepository.isLoggedIn()) {
            return networkClient.removeFromFavourites(id.toProductIdRequest()).awaitResult()
        }

        return runCatching { productsDao.removeFromFavourite(id) }
    }

    override suspend fun clear(): Result<Unit> {
        if (!authRepository.isLoggedIn()) {
            return runCatching {
                // Clearing for guests overwrites the stored id list with an empty one.
                productsDao.setFavourites(emptyList())
            }
        }

        return runCatching {
            networkClient.flushFavourites()
        }.mapCatching { }
    }
}
