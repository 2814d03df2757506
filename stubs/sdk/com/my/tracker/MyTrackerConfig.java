// Stand-in for the MyTracker SDK's tracker configuration (com.my.tracker:mytracker-sdk): only the
// members the app calls.
package com.my.tracker;

public final class MyTrackerConfig {
    private int bufferingPeriod;

    public MyTrackerConfig setBufferingPeriod(int seconds) {
        bufferingPeriod = seconds;
        return this;
    }
}
