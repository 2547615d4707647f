/*
 * Mixes a string's hashCode with a seed and a multiplier.
 */
package com.adyen.ipp.common;

public abstract class HashCombiner {
    public static int combineHash(String data, final int seed, final int multiplier) {
        // Int overflow wraps silently. For example, "a" has hash 97, so with seed 3 and multiplier
        // 31 the result is 100 * 31 = 3100. Null data throws NullPointerException.
        return (data.hashCode() + seed) * multiplier;
    }
}
