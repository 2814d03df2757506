// Stand-in for the VK API's city search (`api.vk.ru/method/database.getCities`) over the seed's
// `delivery_cities` (country 1). Any non-empty access_token is taken, the app's placeholder too;
// errors come as VK's `error` object, with an HTTP error status so that the call fails.
package com.torvatec.stubs.server

fun registerDeliveryCityRoutes(server: StubServer) {
    val cities = server.seedList("delivery_cities")

    fun vkError(code: Int, message: String) =
        Reply(if (code == 5) 401 else 400, mapOf("error" to mapOf("error_code" to code, "error_msg" to message)))

    server.route("GET", "/method/database.getCities/") { ex ->
        val q = ex.query["q"].orEmpty().trim()
        val count = ex.query["count"]?.toIntOrNull() ?: 100
        when {
            ex.query["access_token"].isNullOrBlank() -> vkError(5, "User authorization failed: no access_token passed.")
            ex.query["v"].isNullOrBlank() -> vkError(8, "Invalid request: v (version) is required")
            count !in 1..1000 -> vkError(100, "One of the parameters specified was missing or invalid: count should be from 1 to 1000")
            ex.query["country_id"] != "1" -> ok(mapOf("response" to mapOf("count" to 0, "items" to emptyList<Any>())))
            else -> {
                // Without a query need_all=0 lists the main cities only; a query searches them all.
                val found = cities.filter { city ->
                    val title = city["title"].asString
                    if (q.isEmpty()) ex.query["need_all"] == "1" || city.has("important")
                    else title.startsWith(q, ignoreCase = true) || title.split(' ', '-').any { it.startsWith(q, ignoreCase = true) }
                }
                ok(mapOf("response" to mapOf("count" to found.size, "items" to found.take(count))))
            }
        }
    }
}
