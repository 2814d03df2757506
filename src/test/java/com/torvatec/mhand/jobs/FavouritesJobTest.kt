/*
 * Seeds the server's favourites for the user and filters them by the Кроссовки category in the
 * Other menu. It then removes one and opens another.
 */
package com.torvatec.mhand.jobs

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.shop
import org.junit.Test

/** Favourites from the Other menu - by category, removal, on to the product. */
class FavouritesJobTest : JobTest() {
    @Test
    fun favouritesByCategoryRemoveAndOpen() {
        start(PHONE)
        val favourites = app.server.shop().favouritesOf(PHONE)
        favourites += listOf(101, 108, 109)
        tab(5)
        tap("Избранное")
        tap("Кроссовки")
        waitFor("Кроссовки кожаные")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Рубашка льняная")).fetchSemanticsNodes().isEmpty() }
        buttonsOf("Кроссовки кожаные")[0].performClick()
        // Removing Кроссовки кожаные leaves 101 and 108, so 109 is that product on the server.
        compose.waitUntil(10_000) { favourites == listOf(101, 108) }
        openCard("Кроссовки беговые")
        waitFor("EVA")
    }
}
