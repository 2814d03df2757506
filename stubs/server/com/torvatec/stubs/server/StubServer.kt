// Stand-in for the app's backends (shop.example, shop-api.example, dev.api-server.example and
// api.vk.ru): a small HTTP server on 127.0.0.1 that keeps its state in memory, loaded from
// stubs/seed.json, and computes every answer from that state and the request. The app reaches it
// through the `mhand.api.base` system property (scheme, host and port replaced; path and query kept).
package com.torvatec.stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/** One request as the routes see it. */
class Exchange(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val pathParams: Map<String, String>,
    val headers: Map<String, String>,
    val bodyText: String,
) {
    fun json(): JsonObject =
        if (bodyText.isBlank()) JsonObject() else JsonParser.parseString(bodyText).asJsonObject

    fun <T> body(type: Class<T>): T = StubServer.gson.fromJson(bodyText, type)

    /** The access token of an `Authorization: Bearer …` header, if any. */
    val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()
}

/** An answer: [body] is written as JSON with Gson unless it is a [ByteArray] or a [String] with its own [contentType]. */
class Reply(val code: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

fun ok(body: Any?) = Reply(200, body)
fun noContent() = Reply(204, null)
fun error(code: Int, message: String) = Reply(code, mapOf("detail" to message))

/** A text message sent to a phone: the sign-in, coupon and phone-change codes land here. */
data class Sms(val phone: String, val code: String, val purpose: String)

/** A signed-in client: tokens are issued per phone and expire after [Accounts.accessLifetimeSeconds]. */
class Accounts {
    var accessLifetimeSeconds = 3600L
    var refreshLifetimeSeconds = 30L * 24 * 3600
    val outbox = CopyOnWriteArrayList<Sms>()
    private val access = ConcurrentHashMap<String, Pair<String, Instant>>()
    private val refresh = ConcurrentHashMap<String, Pair<String, Instant>>()

    /** Makes up a code for [phone], keeps it in the outbox and returns it. */
    fun sendCode(phone: String, purpose: String): String {
        val code = (1..4).joinToString("") { Random.nextInt(10).toString() }
        outbox += Sms(phone, code, purpose)
        return code
    }

    fun lastCode(phone: String, purpose: String): String? =
        outbox.lastOrNull { it.phone == phone && it.purpose == purpose }?.code

    data class Token(val token: String, val expireDate: String)

    fun issueAccess(phone: String): Token = issue(access, phone, accessLifetimeSeconds)
    fun issueRefresh(phone: String): Token = issue(refresh, phone, refreshLifetimeSeconds)

    private fun issue(map: MutableMap<String, Pair<String, Instant>>, phone: String, seconds: Long): Token {
        val token = UUID.randomUUID().toString()
        val expires = Instant.now().plusSeconds(seconds)
        map[token] = phone to expires
        return Token(token, expires.toString())
    }

    /** The phone of a valid, unexpired access token. */
    fun phoneOf(accessToken: String?): String? = valid(access, accessToken)

    /** The phone of a valid, unexpired refresh token. */
    fun phoneOfRefresh(refreshToken: String?): String? = valid(refresh, refreshToken)

    private fun valid(map: Map<String, Pair<String, Instant>>, token: String?): String? {
        val (phone, expires) = map[token ?: return null] ?: return null
        return phone.takeIf { expires.isAfter(Instant.now()) }
    }

    fun revoke(phone: String) {
        access.values.removeIf { it.first == phone }
        refresh.values.removeIf { it.first == phone }
    }
}

/**
 * Routes are registered per feature by the objects in [features]; each gets the server and keeps
 * its own state. Paths are matched without host, with `{name}` segments as path parameters and
 * trailing slashes ignored. [port] 0 takes a free one; a given port brings a closed server back at
 * its address.
 */
class StubServer(seedFile: File = File("stubs/seed.json"), port: Int = 0) : AutoCloseable {
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val accounts = Accounts()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = CopyOnWriteArrayList<Route>()
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    private class Route(val method: String, val segments: List<String>, val handler: (Exchange) -> Reply)

    init {
        features.forEach { it(this) }
        http.createContext("/") { handle(it) }
    }

    fun route(method: String, path: String, handler: (Exchange) -> Reply) {
        routes += Route(method, split(path), handler)
    }

    /** Seed entries of [key] as JSON objects. */
    fun seedList(key: String): List<JsonObject> = seed.getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

    /** The signed-in phone of the request, or null. */
    fun phoneOf(exchange: Exchange): String? = accounts.phoneOf(exchange.bearer)

    /** A `Paged` answer (count, next, previous, results) of [items] for the request's `page` (from 1). */
    fun paged(items: List<Any>, ex: Exchange, pageSize: Int = 10): Reply {
        val page = ex.query["page"]?.toIntOrNull() ?: 1
        val from = (page - 1) * pageSize
        if (page < 1 || (from >= items.size && page > 1)) return error(404, "invalid page")
        fun link(p: Int) = "$baseUrl${ex.path}/?" + (ex.query + ("page" to "$p")).entries.joinToString("&") { "${it.key}=${it.value}" }
        return ok(
            mapOf(
                "count" to items.size,
                "next" to if (from + pageSize < items.size) link(page + 1) else null,
                "previous" to if (page > 1) link(page - 1) else null,
                "results" to items.drop(from).take(pageSize),
            )
        )
    }

    fun start(): StubServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun split(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val segments = split(ex.requestURI.rawPath).map { URLDecoder.decode(it, "UTF-8") }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val candidates = routes.filter { it.segments.size == segments.size }
                .mapNotNull { r -> match(r.segments, segments)?.let { r to it } }
                // literal segments win over parameters
                .sortedBy { (r, _) -> r.segments.count { it.startsWith("{") } }
            val hit = candidates.firstOrNull { it.first.method == ex.requestMethod }
            when {
                hit != null -> hit.first.handler(Exchange(ex.requestMethod, "/" + segments.joinToString("/"), query, hit.second, headers, body))
                candidates.isNotEmpty() -> error(405, "method not allowed")
                else -> error(404, "not found")
            }
        } catch (e: Exception) {
            error(400, e.message ?: e.toString())
        }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> if (reply.contentType.startsWith("application/json")) gson.toJson(b).toByteArray() else b.toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun match(pattern: List<String>, actual: List<String>): Map<String, String>? {
        val params = HashMap<String, String>()
        for ((p, a) in pattern.zip(actual)) {
            if (p.startsWith("{") && p.endsWith("}")) params[p.trim('{', '}')] = a
            else if (p != a) return null
        }
        return params
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** Each feature's routes; a new feature file adds its register function here. */
        val features: List<(StubServer) -> Unit> = listOf(
            ::registerImageRoutes,
            ::registerAppSettingsRoutes,
            ::registerHeaderRoutes,
            ::registerDeliveryCityRoutes,
            ::registerHomeRoutes,
            ::registerNewsRoutes,
            ::registerNotificationRoutes,
            ::registerShopsRoutes,
            ::registerAuthRoutes,
            ::registerCardRoutes,
            ::registerProfileRoutes,
            ::registerCouponRoutes,
            ::registerCaptchaRoutes,
            ::registerCatalogRoutes, ::registerCartRoutes, ::registerFavouritesRoutes, ::registerAddressRoutes,
            ::registerPaymentRoutes,
            ::registerPageRoutes,
        )
    }
}
