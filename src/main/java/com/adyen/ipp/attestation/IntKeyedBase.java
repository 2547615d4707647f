/*
 * Abstract base whose only constructor takes one int and passes it through the two native steps,
 * so every subclass must supply that key.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public abstract class IntKeyedBase {
    static {
        Loader.l(-2024910505);
    }

    private static native Object[] $ipp_maa$B3ec0b710(int key);

    private static native void $ipp_maa$E3ec0b710(Object target, Object values);

    public IntKeyedBase(int key) {
        Object[] values = $ipp_maa$B3ec0b710(key);
        $ipp_maa$E3ec0b710(this, values);
    }
}
