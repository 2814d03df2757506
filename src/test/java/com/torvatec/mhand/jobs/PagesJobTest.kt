package com.torvatec.mhand.jobs

import android.webkit.WebView
import com.torvatec.mhand.JobTest
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Vacancies and help, each the site's page in a WebView, served at the base address. */
class PagesJobTest : JobTest() {
    @Test
    fun vacanciesAndHelpAreTheSitePages() {
        start(phone = PHONE)
        mapOf("Вакансии" to listOf("Продавец-консультант", "Кассир"), "Помощь" to listOf("Как получить карту", "Как вернуть товар")).forEach { (page, items) ->
            // the bar stays under a page, so the next one is opened from there
            other(page)
            compose.waitUntil(15_000) { views(WebView::class.java).size == 1 }
            val link = shadowOf(views(WebView::class.java).single()).lastLoadedUrl
            assertTrue(link, link.startsWith(app.server.baseUrl))
            val html = URL(link).readText()
            assertTrue(html, (items + "<h1>$page</h1>").all { it in html })
        }
    }
}
