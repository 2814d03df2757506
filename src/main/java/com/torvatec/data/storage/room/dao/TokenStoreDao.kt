/*
 * Reads and writes the stored token pair: insertToken saves a whole TokenEntity, getTokenEntity
 * reads it back, the two update queries each change one token along with its expiration, and clear
 * removes what is stored.
 */
package com.torvatec.data.storage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvatec.data.storage.room.entity.auth.TokenEntity

@Dao
interface TokenStoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(entity: TokenEntity)

    /**
     * Null when no token is stored. REPLACE overwrites only a row with the same primary key.
     */
    @Query("SELECT * FROM token")
    suspend fun getTokenEntity(): TokenEntity?

    @Query("UPDATE token SET accessToken = :accessToken, accessExpiration = :accessTokenExpiration")
    suspend fun updateAccessToken(accessToken: String, accessTokenExpiration: Long)

    /**
     * Like the access-token update, this query has no WHERE clause: it changes every row of token,
     * and it changes nothing while the table is empty, so insertToken must run first.
     */
    @Query("UPDATE token SET refreshToken = :refreshToken, refreshExpiration = :refreshExpiration")
    suspend fun updateRefreshToken(refreshToken: String, refreshExpiration: Long)

    @Query("DELETE FROM token")
    suspend fun clear()
}
