package com.torvatec.data.feature.cart

import com.torvatec.data.feature.cart.datasource.CartApi
import com.torvatec.data.feature.cart.dto.mapper.toCalculatedAmountCart
import com.torvatec.data.feature.cart.dto.mapper.toCart
import com.torvatec.data.feature.cart.dto.mapper.toCreateOrderRequest
import com.torvatec.data.feature.product.dto.mapper.toProductIdRequest
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.cart.model.Cart
import com.torvatec.domain.feature.cart.repository.CartRepository
import com.torvatec.domain.feature.product.repository.ProductRepository

/**
 * A signed-in user's cart is kept by the server; a guest's is the list of product ids in the local
 * database, priced by the server.
 */
class CartRepositoryImpl(
    private val api: CartApi,
    private val authRepository: AuthRepository,
    private val productsDao: ProductsDao,
    private val productRepository: ProductRepository
) : CartRepository {

    override suspend fun addProduct(id: Int): Result<Unit> =
        if (authRepository.isLoggedIn()) {
            api.addToCart(id.toProductIdRequest()).awaitResult()
        } else {
            runCatching { productsDao.appendToCart(id) }
        }

    override suspend fun getCart(): Result<Cart> {
        if (authRepository.isLoggedIn()) {
            return api.getCartInfo().awaitResult().mapCatching { it.toCart() }
        }
        return runCatching {
            // A product whose lookup fails is left out of the guest's cart.
            val products = productsDao.getCart().mapNotNull { productRepository.getInfoById(it).getOrNull() }
            calculatePrice(products.map { it.id }).getOrThrow().copy(products = products)
        }
    }

    override suspend fun remove(id: Int): Result<Unit> =
        if (authRepository.isLoggedIn()) {
            api.removeFromCart(id.toProductIdRequest()).awaitResult()
        } else {
            runCatching { productsDao.removeFromCart(id) }
        }

    override suspend fun calculatePrice(products: List<Int>): Result<Cart> =
        api.calculateCartPrice(products.map { it.toProductIdRequest() }.toTypedArray()).awaitResult()
            .mapCatching { it.toCalculatedAmountCart() }

    /**
     * Stops at the first item that fails; the items before it stay removed.
     */
    override suspend fun removeItems(items: List<Int>): Result<Unit> = runCatching {
        items.forEach { remove(it).getOrThrow() }
    }

    override suspend fun createOrder(selectedProducts: List<Int>): Result<String> =
        api.createOrder(selectedProducts.toCreateOrderRequest()).awaitResult().map { it.orderId }
}
