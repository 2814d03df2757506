// Stand-in for shop.example's app settings (`api/app-settings/`): the about text and the
// technical-works flags that the about screen and the splash read, from the seed's `app_settings`.
package com.torvatec.stubs.server

fun registerAppSettingsRoutes(server: StubServer) {
    val settings = server.seed.getAsJsonObject("app_settings").deepCopy()
    server.route("GET", "/api/app-settings/") { ok(settings) }
}
