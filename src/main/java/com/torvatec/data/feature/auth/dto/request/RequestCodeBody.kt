/*
 * Carries a phone and a referral code, the latter serialized by Gson as referral_code.
 */
package com.torvatec.data.feature.auth.dto.request

import com.google.gson.annotations.SerializedName

data class RequestCodeBody (
  val phone: String,
  @SerializedName("referral_code")
  val refCode: String)
