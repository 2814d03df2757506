package com.torvatec.mhand.presentation.utils.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

// Named by class name, so this file does not depend on the widget package
private const val WIDGET_PROVIDER = "com.torvatec.widget.provider.MhandWidgetProvider"

/**
 * Asks every placed home-screen widget to reload its data, e.g. after sign-in.
 */
fun sendUpdateWidgetBroadcast(context: Context) {
    val provider = ComponentName(context.packageName, WIDGET_PROVIDER)
    val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)

    context.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    )
}
