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

    /** What registers the capture callback on an activity: ScreenCaptureMonitor. */
    public interface Monitor {
        void registerCaptureCallback(Activity activity);

        void unregisterCaptureCallback(Activity activity);
    }

    public final Monitor monitor;

    public final Listener listener;

    public ActivityTracker(Monitor monitor) {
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
