/*
 * Null-preserving converters between Instant and epoch milliseconds: an Instant one second after
 * the epoch becomes 1000L, and 1000L converts back to it.
 */
package com.adyen.ipp.common;

import java.time.Instant;

public abstract class InstantConverter {
    public static Long toEpochMillis(Instant instant) {
        if (instant != null) {
            return Long.valueOf(instant.toEpochMilli());
        }
        return null;
    }

    public static Instant fromEpochMillis(Long epochMillis) {
        if (epochMillis != null) {
            return Instant.ofEpochMilli(epochMillis.longValue());
        }
        return null;
    }
}
