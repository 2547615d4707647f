/*
 * A MonitorState with a public static INSTANCE field that no Java code here assigns. Its static
 * blocks run in textual order, so Loader.l is called before $ipp_maa$COI.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ClearState implements MonitorState {

    public static ClearState INSTANCE;

    static {
        Loader.l(-688914165);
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
