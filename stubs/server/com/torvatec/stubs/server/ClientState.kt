// Stand-in server state that more than one feature's routes read (see StubServer.kt): kept per
// server instance, so each test's server starts from the seed alone.
package com.torvatec.stubs.server

import java.time.Instant
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

private val states = WeakHashMap<StubServer, MutableMap<String, Any>>()

/** The state object [key] of this server, made by [create] on first use. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> StubServer.state(key: String, create: () -> T): T =
    synchronized(states) { states.getOrPut(this) { HashMap() }.getOrPut(key, create) as T }

/** One product line of a placed order: the product and its main photo. */
data class OrderLine(val productId: Int, val photo: String?)

/** An order placed through checkout, kept for the client's orders history. */
data class PlacedOrder(
    val phone: String,
    val id: String,
    val number: String,
    var status: String,
    var statusDisplay: String,
    val createdAt: Instant,
    val cost: Double,
    var paymentUrl: String?,
    val tracks: MutableList<String>,
    val items: List<OrderLine>,
)

/** Orders of every client: the checkout routes add to it, the profile routes list it. */
val StubServer.orders: MutableList<PlacedOrder> get() = state("orders") { CopyOnWriteArrayList<PlacedOrder>() }
