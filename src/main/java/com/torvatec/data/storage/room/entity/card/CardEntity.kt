/*
 * Room card row keyed by number, so each number is stored once.
 */
package com.torvatec.data.storage.room.entity.card

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "card")
data class CardEntity(
    @PrimaryKey
    val number: String,
    val balance: Int,
    val qrUrl: String,
)
