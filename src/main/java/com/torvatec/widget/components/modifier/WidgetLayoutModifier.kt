/*
 * Builds one shared modifier chain for a Glance widget's root that fills the available space and
 * draws the widget background drawable.
 */
package com.torvatec.widget.components.modifier

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.layout.fillMaxSize
import com.torvatec.widget.R

fun GlanceModifier.widgetLayout(): GlanceModifier {
    // Appended through then, so the receiver's earlier modifiers still apply; appWidgetBackground
    // marks this element as the widget's background.
    return then(
        GlanceModifier.fillMaxSize()
            .background(ImageProvider(R.drawable.widget_background))
            .appWidgetBackground()
    )
}
