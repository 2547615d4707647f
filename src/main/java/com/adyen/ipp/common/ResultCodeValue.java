/*
 * Singleton ProviderContext value whose equals, hashCode and toString run natively; the static
 * block links that code before the native initializer fills instance.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class ResultCodeValue implements ProviderContext {
    public static ResultCodeValue instance;

    // The shared instance is created natively.
    static {
        Loader.l(-2124245709);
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
