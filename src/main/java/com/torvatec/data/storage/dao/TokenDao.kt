package com.torvatec.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvatec.data.storage.entity.auth.TokenEntity

@Dao
interface TokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(entity: TokenEntity)

    /**
     * Null when no token is stored. REPLACE overwrites only a row with the same primary key.
     */
    @Query("SELECT * FROM token")
    suspend fun getToken(): TokenEntity?

    @Query("DELETE FROM token")
    suspend fun deleteToken()
}
