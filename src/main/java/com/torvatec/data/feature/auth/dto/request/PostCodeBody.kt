/*
 * Pairs a phone string with an integer code as one request body.
 */
package com.torvatec.data.feature.auth.dto.request

data class PostCodeBody (
  val phone: String,
  val code: Int
  )
