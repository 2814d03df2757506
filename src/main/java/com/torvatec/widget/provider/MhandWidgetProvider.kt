/*
 * Hilt-injected widget provider that hands its data loader to the Glance widget it exposes.
 */
package com.torvatec.widget.provider

import androidx.glance.appwidget.GlanceAppWidget
import com.torvatec.widget.MhandWidget
import com.torvatec.widget.viewmodel.MhandWidgetDataLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MhandWidgetProvider : Hilt_MhandWidgetProvider() {

    @Inject
    lateinit var dataLoader: MhandWidgetDataLoader

    /**
     * Builds a new MhandWidget on each read, so dataLoader must already be injected.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = MhandWidget(dataLoader)
}
