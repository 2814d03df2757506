/*
 * Declares suspending cart operations that take product ids and wrap every outcome in a Result.
 * Reads and price calculations give back a Cart, edits give back Unit, and createOrder gives back
 * a String.
 */
package com.torvatec.domain.feature.cart.repository

import com.torvatec.domain.feature.cart.model.Cart

interface CartRepository {
    suspend fun addProduct(id: Int): Result<Unit>

    suspend fun getCart(): Result<Cart>

    suspend fun remove(id: Int): Result<Unit>

    suspend fun calculatePrice(products: List<Int>): Result<Cart>

    suspend fun removeItems(items: List<Int>): Result<Unit>

    suspend fun createOrder(selectedProducts: List<Int>): Result<String>
}
