/*
 * How an order reaches the buyer: courier delivery or pick-up.
 */
package com.torvatec.domain.feature.checkout.model

enum class DeliveryOption {
    COURIER,
    PICK_UP
}
