/*
 * Backs the checkout screens. It gathers what is needed to show an order, prices delivery and
 * points, lists pickup points and submits the order for a payment URL. getCheckoutInfo combines
 * the order from CheckoutApi with the product, profile, address and card repositories. Each of the
 * other methods wraps one API call and maps its response into domain models, returning the call's
 * outcome as a Result.
 */
package com.torvatec.data.feature.checkout

import com.torvatec.data.feature.checkout.datasource.CheckoutApi
import com.torvatec.data.feature.checkout.dto.mapper.toCheckoutRequest
import com.torvatec.data.feature.checkout.dto.mapper.toDeliveryType
import com.torvatec.data.feature.checkout.dto.mapper.toPickupPoint
import com.torvatec.data.feature.checkout.dto.mapper.toPriceDetails
import com.torvatec.data.feature.checkout.dto.request.DeliveryCostRequest
import com.torvatec.data.feature.checkout.dto.request.PriceDetailsRequest
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.address.repository.AddressRepository
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.domain.feature.checkout.model.CheckoutInfo
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.DeliveryPrice
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.checkout.model.PriceDetails
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository
import com.torvatec.domain.feature.product.repository.ProductRepository
import com.torvatec.domain.feature.profile.repository.ProfileRepository

class CheckoutRepositoryImpl(
    private val addressRepository: AddressRepository,
    private val profileRepository: ProfileRepository,
    private val cardRepository: CardRepository,
    private val productRepository: ProductRepository,
    private val api: CheckoutApi
) : CheckoutRepository {

    /**
     * The order, its products and the profile are required. Without addresses the list is empty;
     * without a loyalty card the balance is 0.
     */
    override suspend fun getCheckoutInfo(id: String): Result<CheckoutInfo> = runCatching {
        // getOrThrow inside runCatching turns any failed required step into the failed Result of
        // the whole method.
        val order = api.getOrderInfo(id).awaitResult().getOrThrow()
        // Products are fetched one by one, with one request per product id, and the first failure
        // stops the rest.
        val products = order.products.map { productRepository.getInfoById(it.id).getOrThrow() }
        val profile = profileRepository.getProfileInfo(false).getOrThrow()
        val addresses = addressRepository.getUserAddresses().getOrDefault(emptyList())
        // The profile must be loaded first, because the card lookup takes profile.city; a missing
        // card leaves card null.
        val card = cardRepository.getCardInfo(false, false, profile.city).getOrNull()
        // Number fields from the order become Doubles. availableBalance is the points percent, so
        // 30 becomes 30.0, not an amount of points.
        CheckoutInfo(
            orderId = order.orderId,
            products = products,
            profile = profile,
            addresses = addresses,
            cardBalance = card?.balance ?: 0,
            availableBalance = order.pointsPercent.toDouble(),
            total = order.basePrice.toDouble(),
            discount = order.discount.toDouble(),
            summary = order.summary.toDouble(),
            cashbackPoints = order.cashbackPoints.toDouble()
        )
    }

    /**
     * Only the payment URL from the checkout response is returned.
     */
    override suspend fun checkout(id: String, checkoutResult: CheckoutResult): Result<String> =
        api.checkout(checkoutResult.toCheckoutRequest(id)).awaitResult().map { it.paymentUrl }

    /**
     * The option is sent as its lowercased enum name.
     */
    override suspend fun getDeliveryCost(
        id: String,
        city: String,
        option: DeliveryOption
    ): Result<DeliveryPrice> =
        api.calculateDelivery(DeliveryCostRequest(id, city, option.toDeliveryType())).awaitResult()
            .map { DeliveryPrice(it.price.toDouble()) }

    override suspend fun getCdekPoints(city: String): Result<List<PickupPoint>> =
        api.getPickupPoints(city).awaitResult().map { points -> points.map { it.toPickupPoint() } }

    /**
     * Returns the whole PriceDetails breakdown for the given delivery cost, points and promo code,
     * not just the points discount.
     */
    override suspend fun getPointsDiscount(
        id: String,
        deliveryCost: Double,
        pointsToWithdraw: Int,
        promoCode: String
    ): Result<PriceDetails> =
        api.calculatePrice(PriceDetailsRequest(id, deliveryCost, pointsToWithdraw, promoCode)).awaitResult()
            .map { it.toPriceDetails() }
}
