/*
 * A MapConverter whose convert hands the map to the native method a and returns its ValueProvider.
 * It holds a kotlinx Json instance in json.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import java.util.Map;

import kotlinx.serialization.json.Json;

public final class JsonMapParser implements MapConverter {
    public Json json;

    static {
        Loader.l(2061741256);
    }

    private static native Object[] $ipp_pc$B4a272cb0(Json json);

    private static native void $ipp_pc$E4a272cb0(Object thiz, Object properties);

    /**
     * The json argument goes to $ipp_pc$B4a272cb0, and the returned array goes with this to
     * $ipp_pc$E4a272cb0.
     */
    public JsonMapParser(Json json) {
        Object[] fields = $ipp_pc$B4a272cb0(json);
        $ipp_pc$E4a272cb0(this, fields);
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
