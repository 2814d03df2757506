package com.torvatec.data.network.dto.card

import com.torvatec.data.storage.entity.card.CardEntity
import com.torvatec.domain.model.card.Card

/**
 * toInt() drops any fraction, so a balance of 150.75 becomes 150.
 */
fun CardInfoDto.map(): Card =
  Card(
    number = number,
    balance = balance.toInt(),
    barcodeUrl = qrUrl
  )

/**
 * A null barcodeUrl is replaced with a fixed fallback URL.
 */
fun Card.mapToEntity(): CardEntity =
  CardEntity(
    cardNumber = this.number,
    balance = this.balance,
    barcodeUrl = this.barcodeUrl ?: "https://placeholder-shop.example/portfolio/13/4.jpg"
  )
