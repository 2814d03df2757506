// Stand-in for the push backend at dev.api-server.example (`api/push/token/`, `api/push/acks/`,
// API version 2 in the Accept header): a signed-in client's device tokens, where a new token
// replaces the `old_value` it names, and the delivery/read acknowledgements of push messages.
package com.torvatec.stubs.server

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The push state of one server: token to phone, message id to its last status. */
class PushRegistry {
    val tokens = ConcurrentHashMap<String, String>()
    val acks = ConcurrentHashMap<String, String>()

    fun tokensOf(phone: String): Set<String> = tokens.filterValues { it == phone }.keys
}

private val registries = WeakHashMap<StubServer, PushRegistry>()

val StubServer.push: PushRegistry get() = synchronized(registries) { registries.getOrPut(this) { PushRegistry() } }

fun registerNotificationRoutes(server: StubServer) {
    val push = server.push

    // Checks the version and the signed-in client, then hands the phone to the route.
    fun authorized(ex: Exchange, handle: (phone: String) -> Reply): Reply {
        if (ex.headers["accept"]?.contains("version=v2") != true) return error(406, "Invalid version in \"Accept\" header.")
        val phone = server.phoneOf(ex) ?: return error(401, "Authentication credentials were not provided.")
        return handle(phone)
    }

    server.route("POST", "/api/push/token/") { ex ->
        authorized(ex) { phone ->
            val body = ex.json()
            val value = body["value"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val oldValue = body["old_value"]?.takeUnless { it.isJsonNull }?.asString
            val platform = body["platform"]?.takeUnless { it.isJsonNull }?.asString
            when {
                value.isBlank() -> Reply(400, mapOf("value" to listOf("This field is required.")))
                platform !in setOf("android", "ios") -> Reply(400, mapOf("platform" to listOf("\"$platform\" is not a valid choice.")))
                else -> {
                    if (oldValue != null && push.tokens[oldValue] == phone) push.tokens.remove(oldValue)
                    push.tokens[value] = phone
                    Reply(201, mapOf("value" to value, "platform" to platform))
                }
            }
        }
    }

    server.route("POST", "/api/push/acks/") { ex ->
        authorized(ex) {
            val body = ex.json()
            val messageId = body["message_id"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val status = body["status"]?.takeUnless { it.isJsonNull }?.asString
            when {
                messageId.isBlank() -> Reply(400, mapOf("message_id" to listOf("This field is required.")))
                status !in setOf("DELIVERED", "READ") -> Reply(400, mapOf("status" to listOf("\"$status\" is not a valid choice.")))
                // A read message stays read when a late delivery report comes in.
                else -> Reply(201, mapOf("message_id" to messageId, "status" to push.acks.merge(messageId, status!!) { old, new -> if (old == "READ") old else new }))
            }
        }
    }
}
