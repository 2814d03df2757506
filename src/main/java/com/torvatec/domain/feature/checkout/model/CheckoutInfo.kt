package com.torvatec.domain.feature.checkout.model

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.profile.model.Profile

/**
 * Everything the checkout form starts from. cardBalance is the loyalty card balance in kopecks
 * (0 without a card); availableBalance is the share of the order, in percent, that points may pay.
 */
data class CheckoutInfo(
    val orderId: String,
    val products: List<Product>,
    val profile: Profile,
    val addresses: List<Address>,
    val cardBalance: Int,
    val availableBalance: Double,
    val total: Double,
    val discount: Double,
    val summary: Double,
    val cashbackPoints: Double
)
