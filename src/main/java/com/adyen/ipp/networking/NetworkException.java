/*
 * Base checked exception for network failures, with two public constructors.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public abstract class NetworkException extends java.lang.Exception {

    static {
        System.loadLibrary("ipp_n");

        Loader.l(1414032472);
    }

    private static native Object[] $ipp_n$B70e918b0();

    private static native void $ipp_n$E70e918b0(Object $this, Object state);

    public NetworkException() {
        // The no-argument form gets its cause from native code before the superclass constructor
        // runs, because Java allows no statements before this(...).
        this($ipp_n$B70e918b0());
    }

    // The natively built state carries the cause at index 0.
    private NetworkException(final Object[] $clState) {
        super(((Throwable) $clState[0]));

        $ipp_n$E70e918b0(this, $clState);
    }

    /**
     * Sets the cause directly and skips the native state step.
     */
    public NetworkException(final Throwable cause) {
        super(cause);
    }
}
