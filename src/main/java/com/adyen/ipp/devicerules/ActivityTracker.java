package com.adyen.ipp.devicerules;

import android.app.Activity;

/**
 * Joins ActivityRegistry's lifecycle events to a ScreenCaptureMonitor: an activity that is shown
 * gets the capture callback, one that is hidden loses it. ActivityRegistry holds it as its tracker
 * once ScreenCaptureMonitor has made it.
 */
public final class ActivityTracker {

    /** What the registry calls when an activity is shown or hidden. */
    public interface Listener {
        void onActivityShown(Activity activity);

        void onActivityHidden(Activity activity);
    }

    public final ScreenCaptureMonitor monitor;

    public final Listener listener;

    public ActivityTracker(ScreenCaptureMonitor monitor) {
        this.monitor = monitor;
        this.listener = new Listener() {
            @Override
            public void onActivityShown(Activity activity) {
                monitor.registerCaptureCallback(activity);
            }

            @Override
            public void onActivityHidden(Activity activity) {
                monitor.unregisterCaptureCallback(activity);
            }
        };
    }
}
