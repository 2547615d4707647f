/*
 * Offers one static native test that takes a String-keyed map and returns a boolean; the class is
 * abstract and holds no state.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.Map;

public abstract class ConfigValidator {
    static {
        Loader.l(1482759945);
    }

    public static final native boolean a(Map<String, ? extends Object> config);
}
