package com.adyen.ipp.taptopay;

// Loads the ipp_pttp native library.
public final class PttpNativeBootstrap {

    static {
        // Runs once per class loader, the first time this class initializes.
        System.loadLibrary("ipp_pttp");
    }
}
