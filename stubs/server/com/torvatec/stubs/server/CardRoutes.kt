// Stand-in for the loyalty card endpoints of shop.example: the loyalty city check, the signed-in
// client's card and its bonus operations. A card is opened on a client's first request with the
// seed's welcome bonus and the seed's operations for that phone; balance and the nearest burning
// bonuses are computed from the operations (amounts in hundredths of a rouble).
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One bonus operation: CHARGE adds, WRITE_OFF takes away; a charge burns after its lifetime. */
data class BonusOperation(val type: String, val amount: Int, val date: OffsetDateTime, val comment: String)

class LoyaltyCard(val number: String, val operations: MutableList<BonusOperation>)

/** Cards by the client's sign-in phone. */
val StubServer.cards: MutableMap<String, LoyaltyCard> get() = state("cards") { ConcurrentHashMap<String, LoyaltyCard>() }

private val operationDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX")

fun registerCardRoutes(server: StubServer) {
    val seed = server.seed.getAsJsonObject("card") ?: JsonObject()
    val cities = seed.getAsJsonArray("loyaltyCities")?.map { it.asString.lowercase() }.orEmpty()
    val lifetimeDays = seed.get("bonusLifetimeDays")?.asLong ?: 180
    val qrPath = seed.get("qrPath")?.asString ?: "card-qr/{number}.png"

    fun open(phone: String): LoyaltyCard = server.cards.getOrPut(phone) {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val ops = CopyOnWriteArrayList<BonusOperation>()
        seed.getAsJsonObject("welcome")?.let { ops += BonusOperation("CHARGE", it.get("amount").asInt, now, it.get("comment").asString) }
        seed.getAsJsonArray("operations")?.map { it.asJsonObject }?.filter { it.get("phone").asString == phone }?.forEach {
            ops += BonusOperation(it.get("type").asString, it.get("amount").asInt, now.minusDays(it.get("daysAgo").asLong), it.get("comment").asString)
        }
        LoyaltyCard("200" + phone.filter(Char::isDigit).takeLast(10).padStart(10, '0'), ops)
    }

    server.route("GET", "/api/cities/check-city/") { ex ->
        ok(mapOf("exist" to (ex.query["city"]?.lowercase()?.let { it in cities } ?: false)))
    }

    server.route("GET", "/api/client/get-card-info/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val card = open(phone)
        val balance = card.operations.sumOf { if (it.type == "CHARGE") it.amount else -it.amount }
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        // the charges that burn next, never more than what is left on the card
        val burning = card.operations.filter { it.type == "CHARGE" }
            .map { it.date.plusDays(lifetimeDays) to it.amount }.filter { it.first.isAfter(now) }
        val nearest = burning.minOfOrNull { it.first }
        ok(
            mapOf(
                "card_number" to card.number,
                "balance" to balance,
                "card_qr" to server.mediaUrl(qrPath.replace("{number}", card.number)),
                "burnable_amount" to nearest?.let { d -> minOf(balance, burning.filter { it.first == d }.sumOf { it.second }) },
                "burn_date" to nearest?.format(operationDate),
                "cashback_level" to server.profileOf(phone).cashbackLevel,
            )
        )
    }

    server.route("GET", "/api/client/get-user-bonus-operation/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        ok(open(phone).operations.sortedByDescending { it.date }.map {
            mapOf("amount" to it.amount, "type" to it.type, "operation_date" to it.date.format(operationDate), "comment" to it.comment)
        })
    }
}
