/*
 * Room row holding two lists of integer ids, cart and favourites, each stored as one JSON text
 * column through ListTypeConverter.
 */
package com.torvatec.data.storage.room.entity.products

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.torvatec.data.storage.room.typeConverter.ListTypeConverter

@Entity(tableName = "products")
data class ProductsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @TypeConverters(ListTypeConverter::class) val cart: List<Int>,
    @TypeConverters(ListTypeConverter::class) val favourites: List<Int>,
)
