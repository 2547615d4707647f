/*
 * Extends BaseLibrary and loads the ipp_n native library when the class initializes.
 */
package com.adyen.ipp.networking;

public final class NativeLibraryHolder extends BaseLibrary {
    static {
        System.loadLibrary("ipp_n");
    }
}
