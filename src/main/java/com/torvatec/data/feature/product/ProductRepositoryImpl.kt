/*
 * Serves product lists, counts, single products and brands from ProductApi and maps each response
 * to a domain Product. Each product list passes through withLocalState, which for a guest runs it
 * through modifyIfPresentInStorage with ProductsDao. Single products are also cached in CacheStore
 * as JSON, keyed by their URL. Most methods return a Result, but getProductsPaging returns Paged
 * directly and throws on failure.
 */
package com.torvatec.data.feature.product

import com.torvatec.data.feature.home.dto.mapper.toSingleBrand
import com.torvatec.data.feature.product.datasource.ProductApi
import com.torvatec.data.feature.product.dto.mapper.toProduct
import com.torvatec.data.feature.product.dto.mapper.toQueryMap
import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.torvatec.data.feature.product.util.modifyIfPresentInStorage
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.model.Paged
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.model.SearchFilter
import com.torvatec.domain.feature.product.repository.ProductRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ProductRepositoryImpl(
    private val api: ProductApi,
    private val productsDao: ProductsDao,
    private val authRepository: AuthRepository,
    private val cacheStore: CacheStore
) : ProductRepository {

    // The server knows only a signed-in user's favourites and cart; a guest's are on the device.
    private suspend fun List<Product>.withLocalState(): List<Product> =
        if (authRepository.isLoggedIn()) this else modifyIfPresentInStorage(productsDao)

    /**
     * mapCatching is used rather than map, so an exception thrown while mapping or while reading
     * local state becomes a failed Result instead of escaping.
     */
    override suspend fun getNewProducts(): Result<List<Product>> =
        api.getProducts(SearchFilter(isNew = true).toQueryMap()).awaitResult()
            .mapCatching { paged -> paged.results.map(ProductResponse::toProduct).withLocalState() }

    override suspend fun getProductsPaging(filter: SearchFilter, page: Int): Paged<Product> {
        // getOrThrow rethrows the request's failure, so callers must handle exceptions themselves.
        // The page argument overrides any page already set in the filter.
        val paged = api.getProducts(filter.copy(page = page).toQueryMap()).awaitResult().getOrThrow()
        return Paged(
            count = paged.count,
            next = paged.next,
            previous = paged.previous,
            results = paged.results.map(ProductResponse::toProduct).withLocalState().toTypedArray()
        )
    }

    /**
     * Asks for a one-item page and reads its count; a failed request counts as no products.
     */
    override suspend fun getProductsCount(filter: SearchFilter): Int =
        api.getProducts(filter.copy(page = 1, limit = 1).toQueryMap()).awaitResult()
            .map { it.count }
            .getOrDefault(0)

    /**
     * A product is cached under its URL; force skips the cached copy and refreshes it.
     */
    override suspend fun getInfoById(id: Int, force: Boolean): Result<Product> {
        val url = "https://shop.example/api/products/$id/"
        // A cached entry that fails to decode counts as missing, so the code falls through to the
        // network, and a success overwrites the entry.
        val cached = if (force) null else cacheStore.get(url)?.let {
            runCatching { Json.decodeFromString<Product>(it) }.getOrNull()
        }
        val result = if (cached != null) {
            Result.success(cached)
        } else {
            // A failed request is returned as is. Even with force set, the cached copy is never
            // used as a fallback.
            api.getProductInfo(id).awaitResult()
                .map { it.toProduct() }
                .onSuccess { cacheStore.put(url, Json.encodeToString(it)) }
        }
        // Local state is applied after caching, so the cache holds the server's flags, and a
        // guest's flags are re-read on every call, including cache hits.
        return result.mapCatching { listOf(it).withLocalState().first() }
    }

    /**
     * mapCatching turns anything that toSingleBrand throws on the returned page into a failed
     * Result.
     */
    override suspend fun getBrand(id: Int): Result<Brand> =
        api.getBrand(id).awaitResult().mapCatching { it.results.toSingleBrand() }
}
