/*
 * Declares product data access: new products, a filtered paged query with its count, lookup by id
 * and a brand lookup. Most methods wrap failures in Result, while getProductsPaging and
 * getProductsCount return plain values, so their failures arrive as thrown exceptions.
 */
package com.torvatec.domain.feature.product.repository

import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.model.Paged
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.model.SearchFilter

interface ProductRepository {

    suspend fun getNewProducts(): Result<List<Product>>

    suspend fun getProductsPaging(
        filter: SearchFilter,
        page: Int,
    ) : Paged<Product>

    suspend fun getProductsCount(
        filter: SearchFilter,
    ): Int

    suspend fun getInfoById(id: Int, force: Boolean = false): Result<Product>

    suspend fun getBrand(id: Int): Result<Brand>

}
