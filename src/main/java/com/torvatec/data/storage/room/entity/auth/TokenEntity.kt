package com.torvatec.data.storage.room.entity.auth

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row: the fixed id makes every insert replace the stored pair. Expirations are epoch
 * milliseconds.
 */
@Entity(tableName = "token")
data class TokenEntity(
    @PrimaryKey
    val id: Int = 0,
    val accessToken: String,
    val accessExpiration: Long,
    val refreshToken: String,
    val refreshExpiration: Long,
)
