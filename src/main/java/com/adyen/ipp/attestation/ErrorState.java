/*
 * A MonitoringState with a public static INSTANCE field. Its static blocks call Loader.l and then
 * $ipp_maa$COI, in textual order. equals, hashCode and toString are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ErrorState implements MonitoringState {

    public static ErrorState INSTANCE;

    static {
        Loader.l(1131542526);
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
