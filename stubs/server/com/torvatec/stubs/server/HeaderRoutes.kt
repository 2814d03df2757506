// Stand-in for shop.example's city list (`api/cities`): the cities of the seed's `cities`, each
// with whether the loyalty programme (`application`) runs there.
package com.torvatec.stubs.server

fun registerHeaderRoutes(server: StubServer) {
    val cities = server.seedList("cities")
    server.route("GET", "/api/cities/") { ex -> server.paged(cities, ex, pageSize = 100) }
}
