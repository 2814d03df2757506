package com.torvatec.data.network.dto.auth

/**
 * Wraps one flag that is read from the JSON key create.
 */
data class UserIsCreatedDto(
  val create: Boolean
)
