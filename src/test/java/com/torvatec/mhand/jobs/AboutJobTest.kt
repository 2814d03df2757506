/*
 * Closes the app's server before the about screen opens and expects the no-connection screen. It
 * then starts a new StubServer on the same port, so the app's base URL reaches it again. After
 * Обновить, the seed's about text must appear in a classic text view.
 */
package com.torvatec.mhand.jobs

import androidx.appcompat.widget.AppCompatTextView
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.StubServer
import java.net.URI
import org.junit.Test

/** The about text, after the no-connection screen while the server is down. */
class AboutJobTest : JobTest() {
    @Test
    fun aboutTextOnceTheServerIsBack() {
        start(phone = PHONE)
        val port = URI(app.server.baseUrl).port
        app.server.close()
        other("О сервисе")
        waitFor("Нет подключения к интернету")
        StubServer(port = port).start().use { server ->
            tap("Обновить")
            val about = server.seed.getAsJsonObject("app_settings")["about_text"].asString
            compose.waitUntil(15_000) { views(AppCompatTextView::class.java).any { it.text.toString() == about } }
        }
    }
}
