/*
 * Holds a single Boolean create flag read from a response.
 */
package com.torvatec.data.feature.auth.dto.response

data class UserIsCreatedDto(
  val create: Boolean
)
