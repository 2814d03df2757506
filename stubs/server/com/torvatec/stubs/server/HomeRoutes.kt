// Stand-in for shop.example's home endpoints: brands and stories from the seed (`brands`,
// `stories`, pictures served by ImageRoutes), a place name to its city of `cities`, and the
// "where did you hear of us" survey, whose answers are counted per channel of `registration_channels`.
package com.torvatec.stubs.server

import java.util.concurrent.ConcurrentHashMap

fun registerHomeRoutes(server: StubServer) {
    val brands = server.seedList("brands")
    val stories = server.seedList("stories")
    val cities = server.seedList("cities").map { it["city"].asString }
    val channels = server.seed.getAsJsonArray("registration_channels").map { it.asString }
    val surveyAnswers = ConcurrentHashMap<Int, Int>()

    // An id query (the product page's brand) keeps that brand alone.
    server.route("GET", "/api/brands/") { ex ->
        val items = brands.filter { ex.query["id"] == null || it["id"].asString == ex.query["id"] }.map { b ->
            mapOf(
                "id" to b["id"].asInt,
                "name" to b["name"].asString,
                "logo" to b["logo"]?.takeUnless { it.isJsonNull }?.let { server.mediaUrl(it.asString) },
            )
        }
        server.paged(items, ex, pageSize = 20)
    }

    server.route("GET", "/api/stories/") { ex ->
        val items = stories.map { s ->
            s.deepCopy().apply { addProperty("photo", server.mediaUrl(s["photo"].asString)) }
        }
        server.paged(items, ex, pageSize = 20)
    }

    // A place name in either script gives the seed city it names ("Samara" gives "Самара"); no
    // city, a blank one or one not in the seed gives a null name.
    server.route("GET", "/api/cities/transliterate-city/") { ex ->
        val name = ex.query["city"]?.trim()?.takeIf { it.isNotEmpty() }?.let(::transliterate)
        ok(mapOf("city" to cities.firstOrNull { transliterate(it) == name }))
    }

    server.route("POST", "/api/registration-channels/") { ex ->
        val chanel = ex.json()["chanel"]
        when {
            chanel == null || chanel.isJsonNull -> error(400, "chanel: this field is required")
            chanel.asInt !in channels.indices -> error(400, "chanel: no channel ${chanel.asInt}")
            else -> {
                surveyAnswers.merge(chanel.asInt, 1, Int::plus)
                Reply(201, mapOf("chanel" to chanel.asInt, "name" to channels[chanel.asInt]))
            }
        }
    }
}

private val latin = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e", 'ж' to "zh",
    'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m", 'н' to "n", 'о' to "o",
    'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u", 'ф' to "f", 'х' to "kh", 'ц' to "ts",
    'ч' to "ch", 'ш' to "sh", 'щ' to "shch", 'ъ' to "", 'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu",
    'я' to "ya", ' ' to "-",
)

/** "Санкт-Петербург" gives "sankt-peterburg"; Latin letters are only lowered. */
private fun transliterate(city: String): String =
    city.lowercase().map { latin[it] ?: it.toString() }.joinToString("")
