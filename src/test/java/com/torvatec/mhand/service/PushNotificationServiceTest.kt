/*
 * Wires PushNotificationService to a real notification repository over the ServerApp's database
 * and Retrofit, then calls the service's callbacks directly. A new token must reach the server's
 * push registry under the signed-in phone. A data message must be acknowledged to the server by
 * its message id, stored, and returned by NotificationInteractor as one unread alert.
 */
package com.torvatec.mhand.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.notification.di.NotificationModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor
import com.torvatec.domain.feature.notification.model.NotificationType
import com.torvatec.stubs.server.push
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// FCM's part: the service gets a new token and a message, as Firebase would hand them over.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationServiceTest {
    @Test
    fun tokenIsRegisteredAndAMessageIsAcknowledgedStoredAndListed() = runBlocking {
        ServerApp().use { app ->
            val storage = StorageModule()
            // The repository is built from the same modules the app's injection uses, over the
            // test server's database and Retrofit.
            val notifications = NotificationModule().run {
                val dataStore = storage.provideDataStoreClient(ApplicationProvider.getApplicationContext())
                provideNotificationRepository(storage.provideNotificationDao(app.database), provideNotificationNetworkClient(app.retrofit), dataStore)
            }
            val service = Robolectric.buildService(PushNotificationService::class.java).get()
            // The generated members injector sets the service's fields, and the lambda serves as
            // the provider of this repository.
            PushNotificationService_MembersInjector.create { notifications }.injectMembers(service)
            // Sign-in comes before the token so that the token is registered under this phone.
            app.signIn(PHONE)

            service.onNewToken("fcm-token-1")
            // tokensOf gives a set, so this checks that exactly this one token is registered.
            assertEquals(setOf("fcm-token-1"), app.server.push.tokensOf(PHONE))

            service.onMessageReceived(
                RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-7")
                    .addData("type", "alert").addData("title", "Скидки до 30%").addData("body", "Только в выходные").build()
            )
            // The acknowledgement is keyed by the id set on the message builder.
            assertEquals("DELIVERED", app.server.push.acks["m-7"])
            // what the header's tray lists
            val listed = NotificationInteractor(notifications).getAllNotifications().getOrThrow().single()
            // The data keys type, title and body become type, title and description, the text
            // alert becomes ALERT, and the new entry is unread.
            assertEquals(listOf(NotificationType.ALERT, "Скидки до 30%", "Только в выходные", true), listOf(listed.type, listed.title, listed.description, listed.unread))
        }
    }

    private companion object {
        /**
         * The same number is used to sign in and to look up the registered tokens.
         */
        const val PHONE = "79990003344"
    }
}
