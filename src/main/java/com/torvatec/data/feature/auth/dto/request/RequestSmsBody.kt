/*
 * Wraps a single phone string as a request body.
 */
package com.torvatec.data.feature.auth.dto.request

data class RequestSmsBody(
  val phone: String
)
