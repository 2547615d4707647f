/*
 * Initializing this class loads the ipp_pttp native library; the class has no members.
 */
package com.adyen.ipp.taptopay;

public final class PttpNativeLoader {

    static {
        System.loadLibrary("ipp_pttp");
    }
}
