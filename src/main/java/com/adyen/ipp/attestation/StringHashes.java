/*
 * Mixes a String's hash with a seed and a multiplier.
 */
package com.adyen.ipp.attestation;

public abstract class StringHashes {
    public static int combineHash(String value, int seed, int multiplier) {
        // For example, "ab".hashCode() is 3105, so seed 1 and multiplier 31 give 31 * 3106 =
        // 96286. Large results wrap silently in int arithmetic, and a null value throws
        // NullPointerException.
        return multiplier * (value.hashCode() + seed);
    }
}
