/*
 * Exposes a native invoke as a Kotlin Function0; static setup loads ipp_pttp and calls Loader.l
 * before $ipp_pttp$COI runs.
 */
package com.adyen.ipp.taptopay;

import ipp_pttp.Loader;

import kotlin.jvm.functions.Function0;

public final class NativeNoArgSupplier implements Function0 {
    public static NativeNoArgSupplier instance;

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(2075744384);
        $ipp_pttp$COI();
    }

    private static native void $ipp_pttp$COI();

    @Override
    public final native Object invoke();
}
