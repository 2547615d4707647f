/*
 * Holds a kotlinx Json instance that is set up by two native constructor steps. It offers native
 * helpers: one takes a JsonObject and a List, and one takes a TokenRequest and a ConfigPayload.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonObject;

public final class JsonConfig {
    public Json json;

    static {
        Loader.l(-2033165243);
    }

    private static native Object[] $ipp_maa$B49ed59f4();

    /**
     * Wraps the static a(JsonBuilder) overload as a Function1<JsonBuilder, Unit>, which is the
     * compiled shape of a Kotlin JsonBuilder.() -> Unit block.
     */
    private static Function1 configFunction() {
        return (Function1<JsonBuilder, Unit>) JsonConfig::a;
    }

    private static native void $ipp_maa$E49ed59f4(Object instance, Object args);

    public JsonConfig() {
        Object[] args = $ipp_maa$B49ed59f4();
        $ipp_maa$E49ed59f4(this, args);
    }

    public static final native Unit a(JsonBuilder builder);

    /**
     * Static and instance overloads share the name a, so the chosen one depends on argument types:
     * JsonObject with List, JsonBuilder alone, or TokenRequest with ConfigPayload.
     */
    public static native JsonObject a(JsonObject base, List extraFields);

    public final native Object a(TokenRequest request, ConfigPayload config);
}
