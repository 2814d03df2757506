// Stand-in for shop.example's site pages that the app opens in its WebView (`vacancy/`, `faq/`):
// small HTML pages made from the seed's `pages`, a heading and a section per item.
package com.torvatec.stubs.server

fun registerPageRoutes(server: StubServer) {
    server.seed.getAsJsonObject("pages")?.entrySet()?.forEach { (path, value) ->
        val page = value.asJsonObject
        val items = page.getAsJsonArray("items").joinToString("") {
            val item = it.asJsonObject
            "<h2>${item["name"].asString}</h2><p>${item["text"].asString}</p>"
        }
        val html = "<html><head><meta charset=\"utf-8\"><title>${page["title"].asString}</title></head>" +
            "<body><h1>${page["title"].asString}</h1>$items</body></html>"
        server.route("GET", "/$path/") { Reply(200, html, "text/html; charset=utf-8") }
    }
}
