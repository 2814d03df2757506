/*
 * Maps a stored card row to the domain Card, field by field.
 */
package com.torvatec.data.storage.entity.card

import com.torvatec.domain.model.card.Card

fun CardEntity.map(): Card = Card(number = this.number, balance = this.balance, qrUrl = this.qrUrl)
