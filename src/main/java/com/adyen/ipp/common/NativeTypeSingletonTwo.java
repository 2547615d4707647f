/*
 * Marker type implementing UiAnimationMarker, with a public static instance field. Its static
 * initializer calls Loader.l and then the native $ipp_pc$COI; equals, hashCode and toString are
 * native.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeTypeSingletonTwo implements UiAnimationMarker {
    public static NativeTypeSingletonTwo instance;

    static {
        Loader.l(-596366456);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
