package com.adyen.ipp.devicerules;

public abstract class AttestationStatus {
    public static final int[] DEFAULT_VALUES = {1, 2, 3, 4, 5, 6};

    /** Returns the first {@code count} entries of {@link #DEFAULT_VALUES}. */
    public static int[] copyOfDefaults(int count) {
        // count must be 0 to 6; copyOfDefaults(3) returns {1, 2, 3}.
        int[] list = new int[count];
        System.arraycopy(DEFAULT_VALUES, 0, list, 0, count);
        return list;
    }
}
