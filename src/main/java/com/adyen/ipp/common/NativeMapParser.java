/*
 * A stateless MapConverter whose convert forwards the map to the native method a and returns that
 * ValueProvider.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Map;

public final class NativeMapParser implements MapConverter {
    static {
        Loader.l(185716584);
    }

    public final native ValueProvider a(Map map);

    /**
     * MapConverter's conversion: the native a.
     */
    @Override
    public final ValueProvider convert(Map map) {
        return a(map);
    }
}
