// Stand-in for the backend's media host: every picture the seed names (brand logos, stories, news
// images) is a small solid PNG drawn here, its colour taken from its path.
package com.torvatec.stubs.server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

fun registerImageRoutes(server: StubServer) {
    server.route("GET", "/media/{folder}/{name}") { ex -> Reply(200, solidPng(ex.path), "image/png") }
}

/** The absolute address of a seed picture path such as `brands/polar.png`. */
fun StubServer.mediaUrl(path: String): String = "$baseUrl/media/${path.trimStart('/')}"

private fun solidPng(key: String): ByteArray {
    val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    val graphics = image.createGraphics()
    graphics.color = Color(key.hashCode() and 0xFFFFFF)
    graphics.fillRect(0, 0, 16, 16)
    graphics.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
