/*
 * Holds a single Boolean exist flag and no other data.
 */
package com.torvatec.data.feature.card.dto

data class CityAvailableDto(
  val exist: Boolean
)
