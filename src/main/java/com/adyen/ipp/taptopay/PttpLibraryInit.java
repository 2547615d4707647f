/*
 * Loads the ipp_pttp native library when the class first initializes.
 */
package com.adyen.ipp.taptopay;

public final class PttpLibraryInit {

    static {
        System.loadLibrary("ipp_pttp");
    }
}
