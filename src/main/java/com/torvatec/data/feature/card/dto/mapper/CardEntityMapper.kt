package com.torvatec.data.feature.card.dto.mapper

import com.torvatec.data.feature.card.dto.CardResponse
import com.torvatec.data.storage.room.entity.card.CardEntity
import com.torvatec.domain.feature.card.model.Card

/**
 * A null qrCodeUrl is replaced with a fixed fallback URL. toInt() drops any fraction of balance.
 */
fun CardResponse.toCardEntity(): CardEntity =
  CardEntity(
    number = this.number,
    balance = this.balance.toInt(),
    qrUrl = this.qrCodeUrl ?: "https://placeholder-shop.example/portfolio/13/4.jpg"
  )

/**
 * The stored card keeps no burn data or cashback level, so those read as zero and empty.
 */
fun CardEntity.toCard(): Card =
  Card(
    balance = balance,
    cardImg = qrUrl,
    burnableAmount = 0.0,
    nearestBurnableDate = "",
    discountPercentage = 0
  )
