package com.valvator.androidmpos.util;

import android.util.Log;
import android.widget.Toast;

import com.valvator.androidmpos.MposApp;

/**
 * Logging helpers. SHOW_TOAST traces the progress of the web service calls on screen while
 * SHOW_TOASTS is on; it is off in the shipped app.
 */
public class LogUtil {
    public static boolean SHOW_TOASTS = false;

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void LOGE(String tag, String message, Throwable cause) {
        Log.e(tag, String.valueOf(message), cause);
    }

    public static void SHOW_TOAST(String message) {
        Log.d(Constants.TAG, message);
        if (SHOW_TOASTS && MposApp.getAppContext() != null)
            Toast.makeText(MposApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
