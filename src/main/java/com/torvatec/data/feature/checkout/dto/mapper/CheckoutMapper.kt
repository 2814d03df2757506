/*
 * Converts between checkout domain models and the server's request and response shapes. Delivery
 * options become lowercase type strings, pickup and price responses become domain objects, and a
 * user's checkout choices become the checkout request.
 */
package com.torvatec.data.feature.checkout.dto.mapper

import com.torvatec.data.feature.checkout.dto.request.CheckoutRequest
import com.torvatec.data.feature.checkout.dto.response.PickupPointResponse
import com.torvatec.data.feature.checkout.dto.response.PriceDetailsResponse
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.MapPoint
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.checkout.model.PriceDetails

/**
 * For example, PICK_UP becomes "pick_up", so renaming an enum constant changes what the server
 * receives.
 */
fun DeliveryOption.toDeliveryType(): String = name.lowercase()

/**
 * The coordinates are wrapped into a MapPoint; code and address pass through unchanged.
 */
fun PickupPointResponse.toPickupPoint() = PickupPoint(
    code = code,
    address = address,
    point = MapPoint(latitude, longitude)
)

/**
 * basePrice is read as total and summary as the final price, and every Number becomes a Double.
 */
fun PriceDetailsResponse.toPriceDetails() = PriceDetails(
    total = basePrice.toDouble(),
    discount = discount.toDouble(),
    promoCodeDiscount = promoCodeDiscount.toDouble(),
    pointsDiscount = pointsDiscount.toDouble(),
    deliveryCost = deliveryCost.toDouble(),
    summary = summary.toDouble(),
    cashbackPoints = cashbackPoints.toDouble()
)

/**
 * The pick-up point goes only with pick-up, the points only when their checkbox is on.
 */
fun CheckoutResult.toCheckoutRequest(orderId: String) = CheckoutRequest(
    orderId = orderId,
    firstName = name,
    lastName = lastname,
    phone = phoneNumber,
    email = email,
    saveInProfile = saveInProfile,
    deliveryType = deliveryOption.toDeliveryType(),
    pickupPoint = pickupPoint.code.takeIf { deliveryOption == DeliveryOption.PICK_UP },
    address = address,
    promoCode = promoCode,
    points = if (pointsCheckbox) pointsAmount else 0
)
