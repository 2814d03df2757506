// Stand-in for the delivery addresses of shop.example: each signed-in user's addresses, exactly one
// of them primary while there are any.
package com.torvatec.stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

fun registerAddressRoutes(server: StubServer) {
    val addresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    val ids = AtomicInteger()
    val fields = listOf("city", "street", "house", "flat")

    fun addressesOf(phone: String) = addresses.getOrPut(phone) { mutableListOf() }

    // The body's fields over the address's; city, street and house may not end up blank.
    fun fill(address: JsonObject, body: JsonObject): Reply? {
        for (field in fields) body[field]?.takeIf { !it.isJsonNull }?.let { address.addProperty(field, it.asString.trim()) }
        val blank = fields.dropLast(1).firstOrNull { address[it]?.asString.isNullOrBlank() }
        return blank?.let { error(400, "$it is required") }
    }

    fun withAddress(ex: Exchange, block: (MutableList<JsonObject>, JsonObject) -> Reply): Reply {
        val phone = server.phoneOf(ex) ?: return error(401, "not signed in")
        val list = addressesOf(phone)
        val address = list.firstOrNull { it["id"].asString == ex.pathParams["id"] } ?: return error(404, "no such address")
        return synchronized(list) { block(list, address) }
    }

    server.route("GET", "/api/addresses/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        server.paged(addressesOf(phone).toList(), ex, pageSize = 50)
    }

    // The first address becomes the primary one.
    server.route("POST", "/api/addresses/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val address = JsonObject().apply { fields.forEach { addProperty(it, "") } }
        fill(address, ex.json())?.let { return@route it }
        val list = addressesOf(phone)
        synchronized(list) {
            address.addProperty("id", ids.incrementAndGet())
            address.addProperty("is_primary", list.isEmpty())
            list += address
        }
        Reply(201, address)
    }

    server.route("PUT", "/api/addresses/{id}/") { ex ->
        withAddress(ex) { _, address ->
            val edited = address.deepCopy()
            fill(edited, ex.json()) ?: ok(edited.also { fields.forEach { f -> address.add(f, it[f]) } })
        }
    }

    // {"is_primary": true} makes this address the only primary one.
    server.route("PATCH", "/api/addresses/{id}/") { ex ->
        withAddress(ex) { list, address ->
            val primary = ex.json()["is_primary"] ?: return@withAddress error(400, "is_primary is required")
            if (!primary.asBoolean) return@withAddress error(400, "choose another address as primary instead")
            list.forEach { it.addProperty("is_primary", it === address) }
            ok(address)
        }
    }

    // Deleting the primary address makes the first remaining one primary.
    server.route("DELETE", "/api/addresses/{id}/") { ex ->
        withAddress(ex) { list, address ->
            list.remove(address)
            if (address["is_primary"].asBoolean) list.firstOrNull()?.addProperty("is_primary", true)
            noContent()
        }
    }
}
