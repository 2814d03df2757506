// Stand-in for shop.example's shop list (`api/shops/?city=`): the seed's `shops` of a city (all of
// them without one), each with its discount calendar for the current month, worked out from the
// shop's discount per weekday and the weekdays on which new goods arrive.
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun registerShopsRoutes(server: StubServer) {
    val shops = server.seedList("shops")

    server.route("GET", "/api/shops/") { ex ->
        val city = ex.query["city"]
        val found = shops.filter { city == null || it["city"].asString.equals(city.trim(), ignoreCase = true) }
        server.paged(found.map { shopAnswer(it, LocalDate.now()) }, ex, pageSize = 50)
    }
}

private val dayFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

private fun shopAnswer(shop: JsonObject, today: LocalDate): Map<String, Any> {
    val discounts = shop.getAsJsonObject("discounts")
    val additionWeekdays = shop.getAsJsonArray("addition_days").map { DayOfWeek.valueOf(it.asString) }.toSet()
    val month = (1..today.lengthOfMonth()).map { today.withDayOfMonth(it) }
    return mapOf(
        "id" to shop["id"].asInt,
        "address" to shop["address"].asString,
        "work_hours" to shop["work_hours"].asString,
        "phone" to shop["phone"].asString,
        "latitude" to shop["latitude"].asDouble,
        "longitude" to shop["longitude"].asDouble,
        "calendar" to month.map { mapOf("day" to it.format(dayFormat), "sale" to (discounts[it.dayOfWeek.name]?.asString ?: "без скидок")) },
        "addition_days" to month.filter { it.dayOfWeek in additionWeekdays }.map { it.format(dayFormat) },
    )
}
