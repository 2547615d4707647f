package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Map;

/**
 * This MapConverter holds no state; the conversion is native.
 */
public final class NativeMapParser implements MapConverter {
    static {
        Loader.l(185716584);
    }

    @Override
    public final native ValueProvider a(Map map);
}
