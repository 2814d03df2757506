// Stand-in for the promo-code (coupon) endpoints of shop.example: the reward list from the seed,
// whether the signed-in client may still get the coupon, the form that sends a code by SMS to the
// form's phone, and its confirmation, which issues the coupon once per phone and sends it by SMS.
package com.torvatec.stubs.server

import java.util.concurrent.ConcurrentHashMap

private const val COUPON = "coupon"

fun registerCouponRoutes(server: StubServer) {
    val rewards = server.seed.getAsJsonObject("coupon")?.getAsJsonArray("rewards")
        ?.map { mapOf("type" to it.asJsonObject.get("type").asString, "reward" to it.asJsonObject.get("reward").asInt) }.orEmpty()
    val requested = ConcurrentHashMap<String, Map<String, String>>()
    val issued = ConcurrentHashMap<String, String>()

    server.route("GET", "/api/promocode-reward/") { ex -> server.paged(rewards, ex) }

    server.route("GET", "/api/promocode/is-available/") { ex ->
        ok(mapOf("status" to (server.phoneOf(ex)?.let { !issued.containsKey(it) } ?: true)))
    }

    server.route("POST", "/api/promocode/request/") { ex ->
        val body = ex.json()
        val form = listOf("first_name", "last_name", "phone", "city", "source")
            .associateWith { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString?.trim().orEmpty() }
        val phone = form.getValue("phone")
        when {
            form.filterKeys { it != "source" }.values.any(String::isEmpty) -> error(400, "fill in every field")
            phone.length != 11 || !phone.all(Char::isDigit) -> error(400, "invalid phone")
            issued.containsKey(phone) -> error(409, "coupon already issued")
            else -> {
                requested[phone] = form
                server.accounts.sendCode(phone, COUPON)
                ok(mapOf("status" to true))
            }
        }
    }

    server.route("POST", "/api/promocode/confirm/") { ex ->
        val body = ex.json()
        val phone = body.get("phone")?.asString.orEmpty()
        val sent = server.accounts.lastCode(phone, COUPON)
        // the app sends the code as a number, so leading zeros are gone
        if (!requested.containsKey(phone) || sent == null || body.get("code")?.asInt != sent.toInt()) return@route error(400, "wrong code")
        requested.remove(phone)
        val coupon = "MH-" + (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        issued[phone] = coupon
        server.accounts.outbox += Sms(phone, coupon, "coupon-issued")
        ok(mapOf("status" to true))
    }
}
