package com.torvatec.mhand.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.torvatec.mhand.JobTest

const val PHONE = "79990000001"

/** The buttons inside the product card showing [name] (check box, heart, delete), in layout order. */
fun JobTest.buttonsOf(name: String) = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText(name)))

/** Taps the product card showing [name] as a whole (its name may lie below the small screen). */
fun JobTest.openCard(name: String) {
    waitFor(name)
    compose.onAllNodes(hasClickAction() and hasText(name))[0].performClick()
    compose.waitForIdle()
}

/** Taps the header's city button, the one left of the notifications. */
fun JobTest.headerCity() {
    val city = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom < 70 }.sortedBy { it.boundsInRoot.left }.let { it[it.size - 2].id }
    compose.onNode(SemanticsMatcher("header city") { it.id == city }).performClick()
}

/** Whether a list or page on screen could be scrolled until [text] shows. */
private fun JobTest.scrolled(text: String) = compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
    runCatching { compose.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(text)) }.isSuccess
}

/** Scrolls the list or page that holds [text] until it shows (the screen is small). */
fun JobTest.scrollTo(text: String) {
    compose.waitUntil(15_000) { scrolled(text) }
    compose.waitForIdle()
}

/** Scrolls [text] into view and taps it, scrolling again if the list changed in between. */
fun JobTest.scrollTap(text: String) {
    compose.waitUntil(15_000) { scrolled(text) && runCatching { node(text).performClick() }.isSuccess }
    compose.waitForIdle()
}
