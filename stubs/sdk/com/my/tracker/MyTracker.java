// Stand-in for the MyTracker analytics SDK (com.my.tracker:mytracker-sdk, which no registry here
// serves): only the members the app calls. It keeps the key and the config and sends nothing.
package com.my.tracker;

import android.app.Application;

public final class MyTracker {
    private static final MyTrackerConfig config = new MyTrackerConfig();
    private static String sdkKey;
    private static Application application;

    private MyTracker() {
    }

    public static void initTracker(String key, Application app) {
        sdkKey = key;
        application = app;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return config;
    }
}
