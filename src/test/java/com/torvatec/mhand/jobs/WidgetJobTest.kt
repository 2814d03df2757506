package com.torvatec.mhand.jobs

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.presentation.passSeconds
import com.torvatec.mhand.presentation.utils.widget.sendUpdateWidgetBroadcast
import com.torvatec.widget.provider.MhandWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The placed home-screen widget reloads on the app's update broadcast, through Glance's session work. */
class WidgetJobTest : JobTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    @Test
    fun updateBroadcastReloadsThePlacedWidget() {
        start()
        // the platform starts the manifest's providers (Robolectric does not): WorkManager's initializer
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torvatec.mhand.androidx-startup")
        // the launcher places the widget: the provider's info, then an id bound to it
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, MhandWidgetProvider::class.java) }
        widgets.addInstalledProvider(info)
        widgets.bindAppWidgetId(7, info.provider)
        sendUpdateWidgetBroadcast(context)
        shows("Требуется вход")

        app.signIn(PHONE)
        // the card screen's fetch stores the card the widget reads
        runBlocking { app.card.getCardInfo(true, false, "Москва").getOrThrow() }
        sendUpdateWidgetBroadcast(context)
        shows("1,890 ₽")
    }

    private fun shows(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (widgets.getViewFor(7)?.let(::texts).orEmpty().contains(text).not()) {
            check(System.currentTimeMillis() < end) { "widget shows " + widgets.getViewFor(7)?.let(::texts) }
            // Glance's session runs on the main thread with its own frame clock's delays
            passSeconds(1)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
