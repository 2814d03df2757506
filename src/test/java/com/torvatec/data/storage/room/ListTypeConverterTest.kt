/*
 * Checks that ListTypeConverter writes integer lists as compact JSON arrays and reads them back in
 * order, including an empty list through a full round trip.
 */
package com.torvatec.data.storage.room

import com.torvatec.data.storage.room.typeConverter.ListTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class ListTypeConverterTest {
    @Test
    fun idListsRoundTripThroughJsonText() {
        val converter = ListTypeConverter()
        // No spaces and the original order, so [3, 1, 2] is not sorted.
        assertEquals("[3,1,2]", converter.fromIntegerListToString(listOf(3, 1, 2)))
        assertEquals(listOf(3, 1, 2), converter.fromStringToList("[3,1,2]"))
        assertEquals(emptyList<Int>(), converter.fromStringToList(converter.fromIntegerListToString(emptyList())))
    }
}
