package com.torvatec.mhand.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.messaging.RemoteMessage
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.service.PushNotificationService
import com.torvatec.stubs.server.push
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The header with its dev-mode logo, and pushes listed in its notifications tray. */
class HeaderJobTest : JobTest() {
    @Test
    fun logoTogglesDevModeAndPushesAreListedReadAndCleared() {
        start(phone = PHONE)
        // home shows the logo; a long press flips the setting the DevModeInterceptor reads
        val was = app.settings.isDevModeEnabled()  // the settings store outlives a test
        listOf(!was, was).forEach {
            header(SemanticsActions.OnLongClick).performSemanticsAction(SemanticsActions.OnLongClick)
            until { ShadowToast.getTextOfLatestToast() == "Dev mode is $it now" }
            assertEquals(it, app.settings.isDevModeEnabled())
        }

        // FCM hands two messages to the service, which Hilt injects on create
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        listOf("alert" to "Скидки до 30%", "new_version" to "Новая версия").forEachIndexed { i, (type, title) ->
            service.onMessageReceived(RemoteMessage.Builder("s@fcm.googleapis.com").setMessageId("m-$i")
                .addData("type", type).addData("title", title).addData("body", "Текст $i").build())
        }
        assertEquals(mapOf("m-0" to "DELIVERED", "m-1" to "DELIVERED"), app.server.push.acks.toMap())

        tab(1)
        header(SemanticsActions.OnClick, last = true).performClick() // the bell
        listOf("Скидки до 30%", "Текст 0", "Новая версия", "Обновить").forEach { waitFor(it) }
        until { notifications().none { it.unread } }
        tap("Очистить всё")
        waitFor("Уведомлений пока нет")
        assertEquals(emptyList<Any>(), notifications())
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) { check(System.currentTimeMillis() < end); Thread.sleep(50); compose.waitForIdle() }
    }

    private fun notifications() = runBlocking { app.notification.getAllNotifications().getOrThrow() }

    /** The first (or last) node of the header row having [action]; its icons carry no text. */
    private fun header(action: SemanticsPropertyKey<*>, last: Boolean = false): SemanticsNodeInteraction {
        val nodes = { compose.onAllNodes(SemanticsMatcher.keyIsDefined(action)).fetchSemanticsNodes().filter { it.boundsInRoot.bottom < 80 } }
        compose.waitUntil(15_000) { nodes().isNotEmpty() }
        val id = nodes().let { if (last) it.last() else it.first() }.id
        return compose.onNode(SemanticsMatcher("header") { it.id == id })
    }
}
