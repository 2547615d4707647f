/*
 * Implements UiAnimationMarker with native equals, hashCode and toString and a static instance
 * field; class initialisation calls Loader.l and then the native $ipp_pc$COI, in that order.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class AltEmptySingletonState implements UiAnimationMarker {
    public static AltEmptySingletonState instance;

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    private static native void $ipp_pc$COI();

    static {
        Loader.l(-2007833111);
        $ipp_pc$COI();
    }
}
