/*
 * Has one static native method that takes a raw List and returns Object; the class holds no state.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.List;

public final class ListSummarizer {
    static {
        Loader.l(490708975);
    }

    public static native Object a(List models);
}
