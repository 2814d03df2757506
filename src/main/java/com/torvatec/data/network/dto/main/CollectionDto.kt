package com.torvatec.data.network.dto.main

import com.google.gson.annotations.SerializedName

/**
 * forWho codes outside 1..3 become UNRESOLVED when mapped.
 */
data class CollectionDto(
    val id: Int,//id коллекции
    val images: List<String>,//массив ссылок-фотографий к коллекции
    @SerializedName(value = "for_who")
    val forWho: Int,//(1 мужчины, 2 женщины, 3 дети)
    val wear: String//название коллекции
)
