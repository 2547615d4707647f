/*
 * UiAnimationMarker exposing a static INSTANCE whose equality, hashing and text form are native.
 * Class initialization loads the native code through Loader, then runs the native initializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeValueObject2 implements UiAnimationMarker {
    public static NativeValueObject2 INSTANCE;

    private static native void $ipp_pc$COI();

    static {
        Loader.l(1521709320);
        $ipp_pc$COI();
    }

    @Override // java.lang.Object
    public final native boolean equals(Object other);

    @Override // java.lang.Object
    public final native int hashCode();

    @Override // java.lang.Object
    public final native String toString();
}
