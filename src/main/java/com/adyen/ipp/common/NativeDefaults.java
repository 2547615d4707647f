/*
 * Static Duration and Set fields; class initialization loads native code and then runs a native
 * initializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.time.Duration;
import java.util.Set;

public abstract class NativeDefaults {
    public static Duration timeout;
    public static Set allowedKeys;

    private static native void $ipp_pc$COI();

    static {
        Loader.l(1792030157);
        $ipp_pc$COI();
    }
}
