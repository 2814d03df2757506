/*
 * Lets Room store a List<Int> as JSON text and read it back; for example listOf(1, 2) becomes
 * [1,2].
 */
package com.torvatec.data.storage.room.typeConverter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ListTypeConverter {
    @TypeConverter
    fun fromIntegerListToString(integerList: List<Int>): String {
        return Json.encodeToString(integerList)
    }

    @TypeConverter
    fun fromStringToList(input: String): List<Int> {
        // Malformed text throws a serialization exception.
        return Json.decodeFromString(input)
    }
}
