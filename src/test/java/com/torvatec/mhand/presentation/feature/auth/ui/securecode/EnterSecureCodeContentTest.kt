/*
 * Renders the secure-code screen content in a Compose rule under Robolectric and presses keypad
 * digits one at a time. Each typed code passed to the check callback is recorded, and the test
 * expects a fifth press after four digits to add nothing.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.securecode

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.torvatec.mhand.presentation.theme.MegahandTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN keypad of the sign-in: a code is checked once, when its fourth digit is typed. */
@RunWith(RobolectricTestRunner::class)
class EnterSecureCodeContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aPressAfterTheFourthDigitChecksTheCodeNoMore() {
        val checked = mutableListOf<String>()
        compose.setContent {
            MegahandTheme {
                // Only the fourth argument is watched: it records each code handed to the check
                // callback; the three empty lambdas are left as no-ops.
                EnterSecureCodeContent(false, false, 0, { checked += it }, {}, {}, {})
            }
        }
        "11112".forEach {
            // Narrows the match to a clickable node with that digit inside a scrollable container,
            // so other text with the same digit is not pressed.
            val key = hasText(it.toString()) and hasClickAction() and hasAnyAncestor(hasScrollToNodeAction())
            // Scrolls the key into view first, since the keypad may lie outside the visible area.
            compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(key)
            compose.onAllNodes(key)[0].performClick()
            compose.waitForIdle()
        }
        // For "11112", the first four presses give "1111"; the fifth press of 2 must not start or
        // check another code.
        assertEquals(listOf("1111"), checked)
    }
}
