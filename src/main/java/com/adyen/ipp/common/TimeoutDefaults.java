/*
 * Holds two Kotlin Durations as raw longs, the JVM form of that inline class: zero seconds and
 * fifteen minutes, both set during class initialization.
 */
package com.adyen.ipp.common;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutDefaults {

    public static int counter;

    public static long zeroDuration;

    public static long defaultTimeout;

    static {
        Duration.Companion companion = Duration.Companion;
        zeroDuration = DurationKt.toDuration(0, DurationUnit.SECONDS);
        defaultTimeout = DurationKt.toDuration(15, DurationUnit.MINUTES);
    }
}
