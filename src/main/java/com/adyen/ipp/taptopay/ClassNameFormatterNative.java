/*
 * Loads ipp_pttp and calls Loader.l at class initialization, before the native a can run.
 */
package com.adyen.ipp.taptopay;

import ipp_pttp.Loader;

public abstract class ClassNameFormatterNative {

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(288026137);
    }

    public static native String a(Class clazz, StringBuilder stringBu, String postfix);
}
