package com.torvatec.data.storage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torvatec.data.storage.room.entity.products.ProductsEntity

/**
 * A guest's cart and favourites: product ids kept in the one row of products, which every change
 * rewrites. Empty lists when nothing is stored.
 */
@Dao
abstract class ProductsDao {

    @Query("SELECT * FROM products LIMIT 1")
    abstract suspend fun getProducts(): ProductsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveProducts(products: ProductsEntity)

    suspend fun getCart(): List<Int> = getProducts()?.cart.orEmpty()

    suspend fun getFavourites(): List<Int> = getProducts()?.favourites.orEmpty()

    @Transaction
    open suspend fun setCart(cart: List<Int>) = update { it.copy(cart = cart) }

    @Transaction
    open suspend fun appendToCart(id: Int) = update { it.copy(cart = (it.cart + id).distinct()) }

    @Transaction
    open suspend fun removeFromCart(id: Int) = update { it.copy(cart = it.cart - id) }

    @Transaction
    open suspend fun setFavourites(favourites: List<Int>) = update { it.copy(favourites = favourites) }

    @Transaction
    open suspend fun appendFavourite(id: Int) =
        update { it.copy(favourites = (it.favourites + id).distinct()) }

    @Transaction
    open suspend fun removeFromFavourite(id: Int) = update { it.copy(favourites = it.favourites - id) }

    // The first save inserts the row with a generated id; later saves keep that id and replace it.
    private suspend fun update(change: (ProductsEntity) -> ProductsEntity) {
        val products = getProducts() ?: ProductsEntity(cart = emptyList(), favourites = emptyList())
        saveProducts(change(products))
    }
}
