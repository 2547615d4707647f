/*
 * UiAnimationMarker with a static INSTANCE and native equals, hashCode and toString. Its static
 * block loads native code through Loader first, then calls the native initializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeSingleton implements UiAnimationMarker {
    public static NativeSingleton INSTANCE;

    private static native void $ipp_pc$COI();

    static {
        Loader.l(-1730585705);
        $ipp_pc$COI();
    }

    @Override // java.lang.Object
    public final native boolean equals(Object other);

    @Override // java.lang.Object
    public final native int hashCode();

    @Override // java.lang.Object
    public final native String toString();
}
