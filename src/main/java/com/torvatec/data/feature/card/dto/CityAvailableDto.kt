package com.torvatec.data.network.dto.card

/**
 * Holds the single exist flag read from the JSON response.
 */
data class CityAvailableDto(
  val exist: Boolean
)
