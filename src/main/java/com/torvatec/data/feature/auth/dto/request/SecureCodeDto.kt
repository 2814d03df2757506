/*
 * Holds an integer code, while phone is optional and defaults to null when omitted.
 */
package com.torvatec.data.feature.auth.dto.request

data class SecureCodeDto(
  val code: Int,
  val phone: String? = null
)
