/*
 * A MonitorState with a public static INSTANCE field. Its static blocks run Loader.l before
 * $ipp_maa$COI, in textual order. equals, hashCode and toString are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ReadyStateError implements MonitorState {

    public static ReadyStateError INSTANCE;

    static {
        Loader.l(1579505340);
    }

    private static native void $ipp_maa$COI();

    static {

        $ipp_maa$COI();
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}
