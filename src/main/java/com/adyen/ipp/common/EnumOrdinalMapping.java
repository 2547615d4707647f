/*
 * Builds an int table once, at class load, sized to the number of AttestationStatus values, with
 * slot 0 set to 1 and every other slot left at 0.
 */
package com.adyen.ipp.common;

// Lookup table for switches over AttestationStatus.
public abstract class EnumOrdinalMapping {
    public static int[] ordinalMapping;

    static {
        int[] ordinalMap = new int[AttestationStatus.values().length];
        try {
            AttestationStatusCompanion companion = AttestationStatus.Companion;
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMapping = ordinalMap;
    }
}
