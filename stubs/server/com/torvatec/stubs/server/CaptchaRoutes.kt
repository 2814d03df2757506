// Stand-in for the hCaptcha token check of shop.example (POST /api/hcaptcha/): a token is good when
// the seed's "captcha" entry lists it (hCaptcha's test-mode token, which the SDK stand-in in
// stubs/sdk hands out). The answer is always 200; its status says "ok" or "error".
package com.torvatec.stubs.server

fun registerCaptchaRoutes(server: StubServer) {
    val accepted = server.seed.getAsJsonObject("captcha")?.getAsJsonArray("acceptedTokens")
        ?.map { it.asString }.orEmpty().toSet()

    server.route("POST", "/api/hcaptcha/") { ex ->
        val token = ex.json().get("token")?.takeIf { it.isJsonPrimitive }?.asString
        ok(mapOf("status" to if (token != null && token in accepted) "ok" else "error"))
    }
}
