package com.torvatec.mhand.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import com.torvatec.mhand.JobTest

/**
 * Taps tab [i] of the bottom bar, counting only the clickable nodes wholly inside its strip: a
 * product card or a coach-mark's scrim reaching into it is no tab.
 */
fun JobTest.bar(i: Int) {
    val bottom = compose.onAllNodes(isRoot()).fetchSemanticsNodes()[0].boundsInRoot.bottom
    val tabs = { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top > bottom - 80 }.sortedBy { it.boundsInRoot.left } }
    compose.waitUntil(15_000) { tabs().size > i }
    val id = tabs()[i].id
    compose.onNode(SemanticsMatcher("tab $i") { it.id == id }).performClick()
    compose.waitForIdle()
}
