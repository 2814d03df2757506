/*
 * Thin pass-through over CartRepository: each method forwards its arguments unchanged and returns
 * whatever the repository returns, adding no logic of its own.
 */
package com.torvatec.domain.feature.cart.interactor

import com.torvatec.domain.feature.cart.repository.CartRepository

class CartInteractor(private val repository: CartRepository) {
    /**
     * Takes a single id, while removeItems below takes a list of ids.
     */
    suspend fun deleteFromCart(id: Int) = repository.remove(id)
    suspend fun removeItems(items: List<Int>) = repository.removeItems(items)
    suspend fun getAllItems() = repository.getCart()
    suspend fun calculatePrice(products: List<Int>) = repository.calculatePrice(products)
    suspend fun createOrder(products: List<Int>) = repository.createOrder(products)
}
