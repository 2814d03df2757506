package com.torvatec.data.feature.profile.dto.mapper

import com.torvatec.data.feature.profile.dto.response.order.OrderResponse
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.domain.feature.profile.model.OrderHistoryProduct

/**
 * Order is kept as the server sent it. A missing payment link or track list becomes empty.
 */
fun Array<OrderResponse>.toOrdersList(): List<Order> = map { order ->
    Order(
        id = order.id,
        number = order.orderId,
        status = order.status,
        displayStatus = order.displayStatus,
        date = order.creationDate.tryFormatDate(),
        cost = order.cost.toDouble(),
        paymentUrl = order.paymentLink.orEmpty(),
        tracks = order.track.orEmpty(),
        products = order.items.map { OrderHistoryProduct(id = it.productId, photo = it.photo.orEmpty()) },
    )
}
