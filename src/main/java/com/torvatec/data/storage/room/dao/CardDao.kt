/*
 * Room access to the card table; inserting a card replaces any stored card with the same number.
 */
package com.torvatec.data.storage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvatec.data.storage.room.entity.card.CardEntity

@Dao
interface CardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(card: CardEntity)

    /**
     * Returns null on an empty table, and only the first row when several exist.
     */
    @Query("SELECT * FROM CARD")
    suspend fun getCard(): CardEntity?

    @Query("DELETE FROM CARD")
    suspend fun deleteCard()
}
