/*
 * Request body for the coupon form; Gson writes name and surname as first_name and last_name.
 */
package com.torvatec.data.feature.coupon.dto

import com.google.gson.annotations.SerializedName

data class CouponRequestDto(
    @SerializedName("first_name")
    val name: String,
    @SerializedName("last_name")
    val surname: String,
    val phone: String,
    val city: String,
    val source: String = "promo_list"
)
