// Stand-in for shop.example's news (`api/articles/`, `api/articles/{id}`, `api/articles/get-tags/`):
// the seed's `news` published by now, newest first, filtered by a tag of `news_tags`; pictures are
// served by ImageRoutes.
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import java.time.Instant

fun registerNewsRoutes(server: StubServer) {
    val tags = server.seedList("news_tags").associateBy { it["id"].asInt }
    val articles = server.seedList("news")

    fun published() = articles
        .filter { !Instant.parse(it["publish_at"].asString).isAfter(Instant.now()) }
        .sortedByDescending { Instant.parse(it["publish_at"].asString) }

    fun answer(article: JsonObject) = mapOf(
        "id" to article["id"].asInt,
        "name" to article["name"].asString,
        "publish_at" to article["publish_at"].asString,
        "image" to article["image"]?.takeUnless { it.isJsonNull }?.let { server.mediaUrl(it.asString) },
        "tags" to article.getAsJsonArray("tags").map { tags.getValue(it.asInt) },
        "share_link" to "https://shop.example/news/${article["id"].asInt}/",
        "content" to article["content"].asString,
    )

    server.route("GET", "/api/articles/get-tags/") { ok(tags.values.toList()) }

    server.route("GET", "/api/articles/") { ex ->
        val tag = ex.query["tag"]
        if (tag != null && tag.toIntOrNull() !in tags.keys) {
            return@route Reply(400, mapOf("tag" to listOf("Select a valid choice. $tag is not one of the available choices.")))
        }
        val found = published().filter { a -> tag == null || a.getAsJsonArray("tags").any { it.asInt == tag.toInt() } }
        server.paged(found.map(::answer), ex)
    }

    server.route("GET", "/api/articles/{id}/") { ex ->
        val article = published().firstOrNull { it["id"].asString == ex.pathParams["id"] }
        if (article == null) error(404, "Not found.") else ok(answer(article))
    }
}
