/*
 * Holds one record of five strings and an Instant in public mutable fields, with a static
 * Companion reference. When the class loads, Loader.l runs first and the native $ipp_pc$COI runs
 * second. equals, hashCode and toString are native, so which fields they compare or print is not
 * visible here.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.time.Instant;

public final class TimestampedRecord {
    public static TimestampedRecordCompanion Companion;
    public String label;
    public String code;
    public String reference;
    public Instant timestamp;
    public String description;
    public String status;

    static {
        Loader.l(778701952);
        $ipp_pc$COI();
    }

    /**
     * Receives the six constructor arguments in declaration order and returns an array.
     */
    private static native Object[] $ipp_pc$Bfcfc4a8f(String label, String code, String reference,
            Instant timestamp, String description, String status);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$Efcfc4a8f(Object target, Object values);

    // Field initialisation is done in native code
    public TimestampedRecord(String label, String code, String reference,
            Instant timestamp, String description, String status) {
        // The two native calls must stay in this order, because the second one takes the array
        // that the first one returns along with this object.
        Object[] values = $ipp_pc$Bfcfc4a8f(label, code, reference, timestamp, description, status);
        $ipp_pc$Efcfc4a8f(this, values);
    }

    @Override // java.lang.Object
    public native boolean equals(Object obj);

    @Override // java.lang.Object
    public native int hashCode();

    public native String toString();
}
