/*
 * Checks that a signed-in user with no names stored must fill them in before reaching home.
 * "Продолжить" stays disabled until both fields are filled, and the saved names are then read back
 * from the stub server's profile.
 */
package com.torvatec.mhand.jobs

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.profileOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** A signed-in user without names fills them in from the splash on. */
class RequiredFieldsJobTest : JobTest() {
    @Test
    fun namesAreRequiredBeforeHome() {
        start(phone = "79990000005")
        waitFor("Заполните профиль")
        val proceed = compose.onNode(hasText("Продолжить") and hasClickAction())
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Анна")
        // One name is not enough: both fields are required.
        proceed.assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Смирнова")
        proceed.assertIsEnabled()
        proceed.performScrollTo().performClick()
        waitFor("Новый сезон")
        // The names must reach the server's profile, not only the screen.
        val saved = app.server.profileOf("79990000005")
        assertEquals("Анна Смирнова", "${saved.firstName} ${saved.lastName}")
    }
}
