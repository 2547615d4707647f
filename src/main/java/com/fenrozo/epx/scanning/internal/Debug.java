package com.fenrozo.epx.scanning.internal;

import android.util.Log;

/**
 * Debug and verbose logging of the scanning library, written only when debugLevel is at or below
 * the message's level (android.util.Log's VERBOSE 2, DEBUG 3).
 */
public class Debug {
    public static int debugLevel = Log.INFO;

    public static void debug(String tag, String msg) {
        if (debugLevel <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (debugLevel <= Log.DEBUG) Log.d(tag, msg, e);
    }

    public static void verbose(String tag, String msg) {
        if (debugLevel <= Log.VERBOSE) Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable e) {
        if (debugLevel <= Log.VERBOSE) Log.v(tag, msg, e);
    }
}
