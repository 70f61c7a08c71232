/*
 * Logs at info level under one tag in fixed formats that LoginFragmentTest matches exactly, e.g.
 * logEvent("screen", "content", "Login") writes "event: screen/content/Login".
 */
package com.alroren.platform.manager;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes screen views and events to the Android log.
 */
@Singleton
public class AnalyticsManager {
    private static final String TAG = "Analytics";

    @Inject
    public AnalyticsManager() {
    }

    public void onScreenView(String screenName) {
        Log.i(TAG, "screen_view: " + screenName);
    }

    public void logEvent(String category, String action, String label) {
        Log.i(TAG, "event: " + category + "/" + action + "/" + label);
    }
}
