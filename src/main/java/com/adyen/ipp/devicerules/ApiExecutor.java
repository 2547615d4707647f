package com.adyen.ipp.devicerules;

import android.os.Handler;
import android.os.Looper;

/**
 * Where the public detection API runs its work: runAsync off the caller's thread (the engine's
 * calls refuse the main thread), postResult back on the main thread for the app's callbacks.
 */
public final class ApiExecutor {
    private ApiExecutor() {
    }

    public static void runAsync(Runnable runnable) {
        BackgroundExecutor.execute(runnable);
    }

    public static void postResult(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
