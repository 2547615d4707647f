/*
 * No-argument Kotlin function with a native invoke; class setup loads ipp_pttp, calls Loader.l,
 * then calls $ipp_pttp$COI, in that order.
 */
package com.adyen.ipp.taptopay;

import ipp_pttp.Loader;

import kotlin.jvm.functions.Function0;

public final class NativeNoArgCallback implements Function0 {
    public static NativeNoArgCallback instance;

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(1749066441);
        $ipp_pttp$COI();
    }

    private static native void $ipp_pttp$COI();

    @Override
    public final native Object invoke();
}
