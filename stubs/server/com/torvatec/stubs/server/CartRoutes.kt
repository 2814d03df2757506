// Stand-in for the basket and order service of shop-api.example: a signed-in user's cart, orders
// made from it, delivery prices and pick-up points by city, promo codes, points and checkout.
// A guest's cart is kept by the app itself; only prices are computed here for it.
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.floor
import kotlin.math.min

fun registerCartRoutes(server: StubServer) {
    val shop = server.shop()
    val checkout = server.seed.getAsJsonObject("checkout")
    val pickupPoints = server.seedList("pickup_points")
    val promoCodes = server.seedList("promo_codes").associateBy { it["code"].asString.uppercase() }
    val orderNumbers = AtomicInteger(1000)

    fun cartJson(ids: List<Int>, phone: String?) = shop.totals(ids) + mapOf(
        "products" to ids.mapNotNull { shop.products[it] }.map {
            mapOf("product_id" to it["id"].asInt, "quantity" to 1, "product_info" to shop.productJson(it, phone))
        }
    )

    server.route("GET", "/api/basket/get-info/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        ok(cartJson(shop.cartOf(phone), phone))
    }

    server.route("POST", "/api/basket/add/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val product = shop.productOf(ex.json()) ?: return@route error(404, "no such product")
        if (!shop.inStock(product)) return@route error(400, "out of stock")
        val cart = shop.cartOf(phone)
        if (product["id"].asInt !in cart) cart += product["id"].asInt
        ok(cartJson(cart, phone))
    }

    server.route("DELETE", "/api/basket/remove/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val product = shop.productOf(ex.json()) ?: return@route error(404, "no such product")
        val cart = shop.cartOf(phone)
        if (!cart.remove(product["id"].asInt)) return@route error(404, "not in the cart")
        ok(cartJson(cart, phone))
    }

    server.route("DELETE", "/api/basket/flush/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        shop.cartOf(phone).clear()
        noContent()
    }

    // Prices any selection, a guest's too.
    server.route("POST", "/api/basket/calculate-price/") { ex ->
        val ids = shop.productIds(JsonParser.parseString(ex.bodyText).asJsonArray)
        if (ids.any { it !in shop.products }) return@route error(404, "no such product")
        ok(cartJson(ids, server.phoneOf(ex)).filterKeys { it != "products" } + ("products" to emptyList<Any>()))
    }

    server.route("POST", "/api/order/move-to-order/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val ids = shop.productIds(ex.json().getAsJsonArray("products") ?: return@route error(400, "products is required"))
        val cart = shop.cartOf(phone)
        if (ids.isEmpty()) return@route error(400, "no products chosen")
        if (ids.any { it !in cart }) return@route error(400, "a product is not in the cart")
        if (ids.any { !shop.inStock(shop.products.getValue(it)) }) return@route error(400, "out of stock")
        val order = Order("M-${orderNumbers.incrementAndGet()}", phone, ids.distinct())
        shop.orders[order.id] = order
        ok(mapOf("order_id" to order.id))
    }

    fun withOrder(ex: Exchange, id: String?, block: (Order) -> Reply): Reply {
        val phone = server.phoneOf(ex) ?: return error(401, "not signed in")
        return block(shop.orders[id]?.takeIf { it.phone == phone } ?: return error(404, "no such order"))
    }

    server.route("GET", "/api/order/get-info/") { ex ->
        withOrder(ex, ex.query["order_id"]) { order -> ok(shop.totals(order.products) + mapOf(
            "order_id" to order.id,
            "products" to order.products.map { mapOf("product_id" to it) },
            "points_percent" to checkout["points_percent"].asDouble,
        )) }
    }

    // The city's rate (or the "*" rate) plus a charge for each item after the first; free from a
    // set order price.
    fun deliveryCost(order: Order, city: String, type: String): Double? {
        val rates = checkout.getAsJsonObject(type) ?: return null
        val rate = rates.entrySet().firstOrNull { it.key.equals(city.trim(), ignoreCase = true) }?.value ?: rates["*"]
        val price = shop.totals(order.products)["total_price"] as Double
        if (price >= checkout["free_delivery_from"].asDouble) return 0.0
        return rate.asDouble + checkout["per_extra_item"].asDouble * (order.products.size - 1)
    }

    server.route("POST", "/api/order/calculate-delivery/") { ex ->
        val body = ex.json()
        withOrder(ex, body["order_id"]?.asString) { order ->
            val city = body["city"]?.asString?.takeIf { it.isNotBlank() } ?: return@withOrder error(400, "city is required")
            val cost = deliveryCost(order, city, body["delivery_type"]?.asString.orEmpty())
                ?: return@withOrder error(400, "unknown delivery type")
            ok(mapOf("price" to cost))
        }
    }

    server.route("GET", "/api/order/pickup-points/") { ex ->
        val city = ex.query["city"]?.trim().orEmpty()
        ok(pickupPoints.filter { it["city"].asString.equals(city, ignoreCase = true) }.map {
            mapOf("code" to it["code"].asString, "address" to it["address"].asString,
                "latitude" to it["latitude"].asDouble, "longitude" to it["longitude"].asDouble)
        })
    }

    // The promo code's discount, then the points (at most points_percent of what is left), then
    // delivery: an error Reply for an unknown (404) or used (409) code.
    fun price(order: Order, body: JsonObject): Any {
        val totals = shop.totals(order.products)
        val price = totals["total_price"] as Double
        val code = body["promo_code"]?.asString?.trim()?.uppercase().orEmpty()
        val promo = if (code.isEmpty()) null else promoCodes[code] ?: return error(404, "no such promo code")
        if (code in shop.usedPromoCodes[order.phone].orEmpty()) return error(409, "promo code already used")
        val promoDiscount = when {
            promo == null -> 0.0
            promo.has("percent") -> Math.round(price * promo["percent"].asDouble / 100).toDouble()
            else -> min(promo["amount"].asDouble, price)
        }
        val points = body["points"]?.asInt ?: 0
        if (points < 0) return error(400, "bad points")
        val pointsDiscount = min(points.toDouble(), floor((price - promoDiscount) * checkout["points_percent"].asDouble / 100))
        val delivery = body["delivery_cost"]?.asDouble ?: 0.0
        return totals + mapOf(
            "promo_code_discount" to promoDiscount,
            "points_discount" to pointsDiscount,
            "delivery_cost" to delivery,
            "total_price" to price - promoDiscount - pointsDiscount + delivery,
        )
    }

    server.route("POST", "/api/order/calculate-price/") { ex ->
        val body = ex.json()
        withOrder(ex, body["order_id"]?.asString) { order ->
            when (val details = price(order, body)) {
                is Reply -> details
                else -> ok(details)
            }
        }
    }

    // Delivery is priced again here from the order and the chosen city or point; the ordered
    // products leave the cart, the promo code counts as used, and the order joins the user's
    // orders history (StubServer.orders) awaiting payment.
    server.route("POST", "/api/order/checkout/") { ex ->
        val body = ex.json()
        withOrder(ex, body["order_id"]?.asString) { order ->
            if (order.placed) return@withOrder error(409, "order already placed")
            for (field in listOf("first_name", "last_name", "phone", "email")) {
                if (body[field]?.asString.isNullOrBlank()) return@withOrder error(400, "$field is required")
            }
            val type = body["delivery_type"]?.asString.orEmpty()
            val city = when (type) {
                "courier" -> body["address"]?.asString?.takeIf { it.isNotBlank() }?.substringBefore(',')
                    ?: return@withOrder error(400, "address is required")
                "pick_up" -> pickupPoints.firstOrNull { it["code"].asString == body["pickup_point"]?.takeIf { p -> !p.isJsonNull }?.asString }
                    ?.get("city")?.asString ?: return@withOrder error(400, "unknown pick-up point")
                else -> return@withOrder error(400, "unknown delivery type")
            }
            body.addProperty("delivery_cost", deliveryCost(order, city, type))
            val details = price(order, body)
            if (details is Reply) return@withOrder details
            details as Map<*, *>
            body["promo_code"]?.asString?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }?.let {
                shop.usedPromoCodes.getOrPut(order.phone) { mutableSetOf() } += it
            }
            shop.cartOf(order.phone).removeAll(order.products)
            order.placed = true
            val paymentUrl = "${server.baseUrl}/pay/${order.id}"
            server.orders += PlacedOrder(
                phone = order.phone, id = UUID.randomUUID().toString(), number = order.id,
                status = "awaiting_payment", statusDisplay = "Ожидает оплаты", createdAt = Instant.now(),
                cost = details["total_price"] as Double, paymentUrl = paymentUrl, tracks = mutableListOf(),
                items = order.products.map { OrderLine(it, shop.image("products", "$it-1")) },
            )
            ok(mapOf("payment_url" to paymentUrl))
        }
    }
}
