package com.torvatec.data.network.dto.auth

/**
 * Request body that carries only the phone number, keyed by field name.
 */
data class RequestSmsBody(
  val phone: String
)
