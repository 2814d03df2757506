// Stand-in for the favourites of shop.example: each signed-in user's favourite products. A guest's
// favourites are kept by the app itself.
package com.torvatec.stubs.server

import com.google.gson.JsonParser

fun registerFavouritesRoutes(server: StubServer) {
    val shop = server.shop()

    server.route("GET", "/api/favourites/get-list/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val category = ex.query["category"]?.let { shop.categoryIds(it.toIntOrNull() ?: return@route error(400, "bad category")) }
        ok(shop.favouritesOf(phone).mapNotNull { shop.products[it] }
            .filter { category == null || it["category"].asInt in category }
            .map { shop.productJson(it, phone) })
    }

    // The distinct categories of the given products.
    server.route("POST", "/api/favourites/categories/") { ex ->
        server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val ids = shop.productIds(JsonParser.parseString(ex.bodyText).asJsonArray)
        ok(ids.mapNotNull { shop.products[it] }.mapNotNull { shop.productCategoryJson(it) }.distinct())
    }

    server.route("POST", "/api/favourites/add/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val product = shop.productOf(ex.json()) ?: return@route error(404, "no such product")
        val favourites = shop.favouritesOf(phone)
        if (product["id"].asInt !in favourites) favourites += product["id"].asInt
        ok(mapOf("count" to favourites.size))
    }

    server.route("DELETE", "/api/favourites/remove/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        val product = shop.productOf(ex.json()) ?: return@route error(404, "no such product")
        val favourites = shop.favouritesOf(phone)
        if (!favourites.remove(product["id"].asInt)) return@route error(404, "not a favourite")
        ok(mapOf("count" to favourites.size))
    }

    server.route("DELETE", "/api/favourites/flush/") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        shop.favouritesOf(phone).clear()
        noContent()
    }
}
