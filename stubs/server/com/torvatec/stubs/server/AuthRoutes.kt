// Stand-in for the sign-in endpoints of shop.example (authorize/* and login-code/*): SMS codes go
// to the server's outbox, the secure code (PIN) is kept per phone, tokens come from Accounts.
package com.torvatec.stubs.server

import java.util.concurrent.ConcurrentHashMap

fun registerAuthRoutes(server: StubServer) {
    val accounts = server.accounts
    val secureCodes = ConcurrentHashMap<String, Int>()

    fun tokens(phone: String) = ok(mapOf("access" to accounts.issueAccess(phone), "refresh" to accounts.issueRefresh(phone)))

    // create = true: a code went out by SMS; false: the phone already has a secure code to enter.
    server.route("POST", "/api/authorize/get-code") { ex ->
        val phone = ex.json()["phone"].asString
        if (secureCodes.containsKey(phone)) return@route ok(mapOf("create" to false))
        accounts.sendCode(phone, "auth")
        ok(mapOf("create" to true))
    }
    for (path in listOf("/api/authorize/get-sms-code", "/api/authorize/get-another-code")) {
        server.route("POST", path) { ex ->
            accounts.sendCode(ex.json()["phone"].asString, "auth")
            ok(mapOf("status" to true))
        }
    }
    // The app sends codes as numbers, so "0123" arrives as 123.
    server.route("POST", "/api/authorize/confirm-code") { ex ->
        val body = ex.json()
        val phone = body["phone"].asString
        if (accounts.lastCode(phone, "auth")?.toInt() != body["code"].asInt) return@route error(400, "wrong code")
        tokens(phone)
    }
    server.route("POST", "/api/login-code/set-code") { ex ->
        val phone = server.phoneOf(ex) ?: return@route error(401, "not signed in")
        secureCodes[phone] = ex.json()["code"].asInt
        ok(mapOf("status" to true))
    }
    server.route("POST", "/api/login-code/confirm-code") { ex ->
        val body = ex.json()
        val phone = body["phone"].asString
        if (secureCodes[phone] != body["code"].asInt) return@route error(400, "wrong code")
        tokens(phone)
    }
    server.route("POST", "/api/authorize/refresh-token") { ex ->
        val phone = accounts.phoneOfRefresh(ex.json()["refresh_token"].asString) ?: return@route error(401, "refresh token invalid")
        ok(accounts.issueAccess(phone))
    }
    server.route("POST", "/api/authorize/new-refresh-token") { ex ->
        val phone = accounts.phoneOfRefresh(ex.json()["refresh_token"].asString) ?: return@route error(401, "refresh token invalid")
        ok(accounts.issueRefresh(phone))
    }
}
