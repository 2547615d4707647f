/*
 * Implements TypeInfoDecoder using a kotlinx Json instance and a Logger. Its suspending method a
 * takes a Ktor TypeInfo and raw JSON text and resolves them in native code. Construction runs in
 * two ordered native steps.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;

import io.ktor.util.reflect.TypeInfo;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

public final class JsonTypeInfoDecoder implements TypeInfoDecoder {
    public Json json;
    public Logger logger;

    private static native Object[] $ipp_n$B668772f2(Logger logger, Json json);

    private static native void $ipp_n$E668772f2(Object _this, Object state);

    @Override
    public final native Object a(TypeInfo typeInfo, String jsonText, Continuation continuation);

    /**
     * The arguments come in the order logger then json, which is the reverse of the field
     * declaration order.
     */
    public JsonTypeInfoDecoder(Logger logger, Json json) {
        Object[] __state = $ipp_n$B668772f2(logger, json);
        $ipp_n$E668772f2(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-263376498);
    }
}
