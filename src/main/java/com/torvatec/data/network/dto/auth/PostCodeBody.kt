package com.torvatec.data.network.dto.auth

/**
 * The code is sent as an integer, so any leading zeros are lost.
 */
data class PostCodeBody (
  val phone: String,
  val code: Int
  )
