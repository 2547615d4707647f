/*
 * Implements MarkerInterface with native equals, hashCode and toString and a static instance
 * field; class initialisation calls Loader.l and then $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class EmptySingletonState implements MarkerInterface {
    public static EmptySingletonState instance;

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_pc$COI();

    static {
        Loader.l(100503898);
        $ipp_pc$COI();
    }
}
