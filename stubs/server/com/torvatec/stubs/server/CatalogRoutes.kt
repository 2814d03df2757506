// Stand-in for the catalog of shop.example: categories, characteristic filters, search and
// products, whose pictures ImageRoutes serves. Also holds the shop state the cart, order and
// favourites routes share (see Shop). Brands are served by the home routes.
package com.torvatec.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** An order made from a user's cart, until checkout places it (see StubServer.orders). */
class Order(val id: String, val phone: String, val products: List<Int>) {
    var placed = false
}

/** The catalog from the seed and each user's cart, favourites, orders and used promo codes. */
class Shop(private val server: StubServer) {
    val categories: List<JsonObject> = server.seedList("categories")
    val characteristics: Map<Int, JsonObject> = server.seedList("characteristics").associateBy { it["id"].asInt }
    val products: Map<Int, JsonObject> = server.seedList("products").associateBy { it["id"].asInt }
    val carts = ConcurrentHashMap<String, MutableList<Int>>()
    val favourites = ConcurrentHashMap<String, MutableList<Int>>()
    val orders = ConcurrentHashMap<String, Order>()
    val usedPromoCodes = ConcurrentHashMap<String, MutableSet<String>>()

    fun cartOf(phone: String) = carts.getOrPut(phone) { mutableListOf() }
    fun favouritesOf(phone: String) = favourites.getOrPut(phone) { mutableListOf() }

    fun image(kind: String, name: Any) = server.mediaUrl("$kind/$name.png")

    /** The category and its subcategories. */
    fun categoryIds(id: Int): Set<Int> {
        val all = categories.flatMap { listOf(it) + children(it) }
        val category = all.firstOrNull { it["id"].asInt == id } ?: return emptySet()
        return (listOf(category) + children(category)).map { it["id"].asInt }.toSet()
    }

    fun children(category: JsonObject): List<JsonObject> =
        category.getAsJsonArray("children")?.map { it.asJsonObject }.orEmpty()

    /** A category as CategoryResponse: a top-level one with its children, a child with its parent. */
    fun categoryJson(category: JsonObject, parent: JsonObject? = null, withChildren: Boolean = true): Map<String, Any?> = mapOf(
        "id" to category["id"].asInt,
        "name" to category["name"].asString,
        "photo" to image("categories", category["id"].asInt),
        "parent" to parent?.let { categoryJson(it, withChildren = false) },
        "children" to if (withChildren && parent == null) children(category).map { categoryJson(it, category) } else null,
    )

    /** The subcategory a product is in, with its parent. */
    fun productCategoryJson(product: JsonObject): Map<String, Any?>? {
        val id = product["category"].asInt
        for (top in categories) {
            if (top["id"].asInt == id) return categoryJson(top, withChildren = false)
            children(top).firstOrNull { it["id"].asInt == id }?.let { return categoryJson(it, top) }
        }
        return null
    }

    fun inStock(product: JsonObject) = product["in_stock"].asBoolean
    fun price(product: JsonObject) = product["price"].asDouble
    fun oldPrice(product: JsonObject) = product["old_price"]?.asDouble ?: price(product)

    private fun characteristic(product: JsonObject, type: String) = product.getAsJsonArray("characteristics")
        .map { characteristics[it.asInt] }.firstOrNull { it?.get("type")?.asString == type }?.get("value")?.asString

    /** A product as ProductResponse, with the flags of [phone]'s favourites and cart. */
    fun productJson(product: JsonObject, phone: String?): Map<String, Any?> {
        val id = product["id"].asInt
        val old = oldPrice(product)
        return mapOf(
            "id" to id,
            "name" to product["name"].asString,
            "photos" to (1..product["photos"].asInt).map { image("products", "$id-$it") },
            "price" to price(product),
            "old_price" to old,
            "discount" to if (old > price(product)) Math.round((old - price(product)) * 100 / old) else 0,
            "is_percent_discount" to true,
            "bonuses" to product["bonuses"].asDouble,
            "size" to characteristic(product, "Размер"),
            "color" to characteristic(product, "Цвет"),
            "condition" to characteristic(product, "Качество"),
            "properties" to product["properties"],
            "availability" to if (inStock(product)) "in_stock" else "out_of_stock",
            "brand" to product["brand"].asInt,
            "is_favourite" to (phone != null && id in favouritesOf(phone)),
            "in_basket" to (phone != null && id in cartOf(phone)),
        )
    }

    /** Totals of CartResponse over the in-stock products of [ids]. */
    fun totals(ids: List<Int>): Map<String, Any> {
        val counted = ids.mapNotNull { products[it] }.filter { inStock(it) }
        val base = counted.sumOf { oldPrice(it) }
        val price = counted.sumOf { price(it) }
        return mapOf(
            "total_base_price" to base,
            "total_discount" to base - price,
            "total_price" to price,
            "product_count" to counted.size,
            "bonuses_count" to counted.sumOf { it["bonuses"].asDouble },
        )
    }

    /** The product of a `{"product_id": n}` body, or null. */
    fun productOf(body: JsonObject): JsonObject? = body["product_id"]?.takeIf { it.isJsonPrimitive }?.let { products[it.asInt] }

    /** The ids of a `[{"product_id": n}, …]` body. */
    fun productIds(array: JsonArray): List<Int> = array.map { it.asJsonObject["product_id"].asInt }
}

/** The shop state of this server, made from its seed on first use. */
fun StubServer.shop(): Shop = state("shop") { Shop(this) }

fun registerCatalogRoutes(server: StubServer) {
    val shop = server.shop()

    server.route("GET", "/api/categories/") { ex ->
        server.paged(shop.categories.map { shop.categoryJson(it) }, ex, pageSize = 100)
    }

    server.route("GET", "/api/characteristic-filters/") { ex ->
        val type = ex.query["type__name"] ?: return@route error(400, "type__name is required")
        val values = shop.characteristics.values.filter { it["type"].asString == type }
            .map { mapOf("id" to it["id"].asInt, "value" to it["value"].asString) }
        server.paged(values, ex, pageSize = 100)
    }

    server.route("GET", "/api/search/") { ex ->
        val q = ex.query["q"]?.trim().orEmpty()
        if (q.isEmpty()) return@route error(400, "q is required")
        val limit = ex.query["limit"]?.toIntOrNull() ?: 10
        val offset = ex.query["offset"]?.toIntOrNull() ?: 0
        val phone = server.phoneOf(ex)
        val products = shop.products.values.filter { it["name"].asString.contains(q, ignoreCase = true) }
            .drop(offset).take(limit).map { shop.productJson(it, phone) }
        val categories = shop.categories.flatMap { top ->
            listOf(shop.categoryJson(top, withChildren = false)) + shop.children(top).map { shop.categoryJson(it, top) }
        }.filter { (it["name"] as String).contains(q, ignoreCase = true) }
        ok(mapOf("products" to products, "categories" to categories))
    }

    // Query: category (with its subcategories), q, is_new, characteristics (ids; one of each type
    // given must match), ordering (price or -price), limit (page size, 20 by default), page.
    server.route("GET", "/api/products/") { ex ->
        val category = ex.query["category"]?.let { it.toIntOrNull() ?: return@route error(400, "bad category") }
        val chosen = ex.query["characteristics"]?.split(',')?.filter { it.isNotBlank() }?.map {
            shop.characteristics[it.trim().toIntOrNull()] ?: return@route error(400, "unknown characteristic $it")
        }.orEmpty().groupBy({ it["type"].asString }, { it["id"].asInt })
        var items = shop.products.values.toList()
        if (category != null) items = items.filter { it["category"].asInt in shop.categoryIds(category) }
        ex.query["q"]?.let { q -> items = items.filter { it["name"].asString.contains(q, ignoreCase = true) } }
        ex.query["is_new"]?.let { isNew -> items = items.filter { it["is_new"].asBoolean == isNew.toBoolean() } }
        items = items.filter { p ->
            val own = p.getAsJsonArray("characteristics").map { it.asInt }
            chosen.values.all { ids -> ids.any { it in own } }
        }
        items = when (ex.query["ordering"]) {
            "price" -> items.sortedBy { shop.price(it) }
            "-price" -> items.sortedByDescending { shop.price(it) }
            null -> items
            else -> return@route error(400, "bad ordering")
        }
        val pageSize = ex.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val phone = server.phoneOf(ex)
        server.paged(items.map { shop.productJson(it, phone) }, ex, pageSize)
    }

    server.route("GET", "/api/products/{id}/") { ex ->
        val product = shop.products[ex.pathParams["id"]?.toIntOrNull()] ?: return@route error(404, "no such product")
        ok(shop.productJson(product, server.phoneOf(ex)))
    }
}
