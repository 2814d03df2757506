/*
 * Pairs a Boolean status with a token string from a response.
 */
package com.torvatec.data.network.dto.auth

data class SecureCodeResponse(
  val status: Boolean,
  val token: String
)
