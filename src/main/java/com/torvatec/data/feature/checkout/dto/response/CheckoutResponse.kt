/*
 * Checkout answer; the repository reads only its payment URL.
 */
package com.torvatec.data.feature.checkout.dto.response

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("payment_url")
    val paymentUrl: String
)
