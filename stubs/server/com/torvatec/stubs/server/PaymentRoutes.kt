// Stand-in for the acquiring (card payment) page that a placed order's payment URL opens: a plain
// HTML page naming the order and its cost. Paying is not done here: the payment activity's
// stand-in (stubs/sdk, com.torvatec.stubs.payment.PaymentActivity) answers paid or not.
package com.torvatec.stubs.server

fun registerPaymentRoutes(server: StubServer) {
    server.route("GET", "/pay/{id}") { ex ->
        val order = server.orders.firstOrNull { it.number == ex.pathParams["id"] }
            ?: return@route error(404, "unknown order")
        Reply(
            200,
            "<html><body><h1>Оплата заказа ${order.number}</h1><p>К оплате: ${order.cost} ₽</p></body></html>",
            "text/html; charset=utf-8"
        )
    }
}
