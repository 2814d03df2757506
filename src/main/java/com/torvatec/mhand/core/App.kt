/*
 * Starts the MyTracker analytics SDK when the Hilt application is created, after the superclass
 * setup, then sets its buffering period.
 */
package com.torvatec.mhand.core

import android.app.Application
import com.my.tracker.MyTracker
import dagger.hilt.android.HiltAndroidApp

private const val MYTRACKER_KEY = "YOUR_MYTRACKER_SDK_KEY"

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        MyTracker.initTracker(MYTRACKER_KEY, this)
        MyTracker.getTrackerConfig().setBufferingPeriod(30)
    }
}
