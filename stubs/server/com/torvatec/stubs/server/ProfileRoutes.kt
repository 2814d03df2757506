// Stand-in for the profile endpoints of shop.example (profile, edit, phone change, account
// deletion, referrals) and the orders history of shop-api.example. A client's profile is made on
// first request from the seed's "profile" entry for that phone (or its defaults); a phone change
// takes effect once the code sent by SMS to the new phone comes back; deleting the account drops
// the profile and card and signs the client out. The history starts with the seed's "orders".
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

class ClientProfile(
    var phone: String,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var city: String?,
    var birthday: String?,
    val cashbackLevel: Int,
    val referralCode: String,
)

private const val PHONE_CHANGE = "phone-change"

private val createdAt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

/** The profile of a sign-in phone, made from the seed on first use. */
fun StubServer.profileOf(phone: String): ClientProfile = state("profiles") { ConcurrentHashMap<String, ClientProfile>() }
    .getOrPut(phone) {
        val seed = seed.getAsJsonObject("profile") ?: JsonObject()
        val defaults = seed.getAsJsonObject("defaults") ?: JsonObject()
        val own = seed.getAsJsonArray("profiles")?.map { it.asJsonObject }?.firstOrNull { it.get("phone").asString == phone }
        fun text(key: String) = own?.get(key)?.takeIf { !it.isJsonNull }?.asString
        ClientProfile(
            phone, text("first_name"), text("last_name"), text("email"), text("city"), text("birthday"),
            own?.get("cashback_level")?.asInt ?: defaults.get("cashback_level")?.asInt ?: 0,
            text("referral_code") ?: "MH" + phone.takeLast(6),
        )
    }

private fun forgetProfile(server: StubServer, phone: String) {
    server.state("profiles") { ConcurrentHashMap<String, ClientProfile>() }.remove(phone)
}

private fun rejected(message: String) = Reply(400, mapOf("error" to message))

private fun isPhone(value: String?) = value != null && value.length == 11 && value.all(Char::isDigit)

fun registerProfileRoutes(server: StubServer) {
    val pendingPhones = ConcurrentHashMap<String, String>()
    server.seedList("orders").forEach { o ->
        server.orders += PlacedOrder(
            phone = o["phone"].asString, id = "seed-" + o["number"].asString, number = o["number"].asString,
            status = o["status"].asString, statusDisplay = o["status_display"].asString,
            createdAt = Instant.parse(o["created_at"].asString), cost = o["cost"].asDouble, paymentUrl = null,
            tracks = o.getAsJsonArray("tracks").map { it.asString }.toMutableList(),
            items = o.getAsJsonArray("items").map { OrderLine(it.asInt, server.mediaUrl("products/${it.asInt}-1.png")) },
        )
    }

    server.route("GET", "/api/profile/get-info/") { ex ->
        val p = server.profileOf(server.phoneOf(ex) ?: return@route error(401, "not signed in"))
        ok(
            mapOf(
                "phone" to p.phone, "first_name" to p.firstName, "last_name" to p.lastName, "email" to p.email,
                "city" to p.city, "birthday" to p.birthday, "cashback_level" to p.cashbackLevel,
                "referral_code" to p.referralCode,
            )
        )
    }

    server.route("PATCH", "/api/profile/update-user-info/") { ex ->
        val p = server.profileOf(server.phoneOf(ex) ?: return@route error(401, "not signed in"))
        val body = ex.json()
        fun text(key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim()?.ifEmpty { null }
        val birthday = text("birthday")
        val email = text("email")
        when {
            text("first_name") == null || text("last_name") == null -> return@route rejected("Укажите имя и фамилию")
            email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> return@route rejected("Некорректный email")
            birthday != null && runCatching { LocalDate.parse(birthday).isBefore(LocalDate.now()) }.getOrDefault(false).not() ->
                return@route rejected("Некорректная дата рождения")
        }
        p.firstName = text("first_name"); p.lastName = text("last_name"); p.email = email
        p.city = text("city"); p.birthday = birthday
        ok(mapOf("status" to true))
    }

    server.route("PATCH", "/api/profile/update-user-phone/") { ex ->
        val account = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val phone = ex.json().get("phone")?.asString
        if (!isPhone(phone)) return@route rejected("Некорректный номер телефона")
        if (phone == server.profileOf(account).phone) return@route rejected("Это ваш текущий номер")
        pendingPhones[account] = phone!!
        server.accounts.sendCode(phone, PHONE_CHANGE)
        ok(mapOf("status" to true))
    }

    server.route("POST", "/api/profile/confirm-phone/") { ex ->
        val account = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val body = ex.json()
        val phone = body.get("phone")?.asString
        val sent = phone?.let { server.accounts.lastCode(it, PHONE_CHANGE) }
        // the app sends the code as a number, so leading zeros are gone
        if (phone == null || pendingPhones[account] != phone || sent == null || body.get("code")?.asInt != sent.toInt())
            return@route Reply(400, mapOf("status" to false))
        pendingPhones.remove(account)
        server.profileOf(account).phone = phone
        ok(mapOf("status" to true))
    }

    server.route("DELETE", "/api/profile/delete-account/") { ex ->
        val account = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        forgetProfile(server, account)
        server.cards.remove(account)
        pendingPhones.remove(account)
        server.accounts.revoke(account)
        noContent()
    }

    server.route("GET", "/api/referral-system/get-referral-info/") { ex ->
        val account = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val refers = server.seed.getAsJsonObject("profile")?.getAsJsonArray("referrals")
            ?.map { it.asJsonObject }?.filter { it.get("referrer").asString == account }.orEmpty()
        ok(
            mapOf(
                "referBalance" to refers.sumOf { it.get("reward").asInt },
                "refers" to refers.map { mapOf("name" to it.get("name").asString, "cashback" to it.get("cashback").asInt, "dateCreate" to it.get("dateCreate").asString) },
            )
        )
    }

    server.route("GET", "/api/order/history/") { ex ->
        val account = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val own = server.orders.filter { it.phone == account }.sortedByDescending { it.createdAt }
        server.paged(own.map {
            mapOf(
                "id" to it.id, "order_number" to it.number, "status" to it.status, "status_display" to it.statusDisplay,
                "created_at" to createdAt.format(it.createdAt), "cost" to it.cost, "payment_url" to it.paymentUrl,
                "track_number" to it.tracks, "items" to it.items.map { l -> mapOf("product_id" to l.productId, "main_photo" to l.photo) },
            )
        }, ex)
    }
}
