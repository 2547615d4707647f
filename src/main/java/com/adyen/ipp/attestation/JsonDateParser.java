/*
 * A ThreatCheck that keeps a pattern String and a Json instance and has native conversions from
 * String to LocalDate. Its check method takes a ThreatInfo and a HostAppInfo and is a compiled
 * Kotlin suspend function, so it takes the caller's Continuation as its last parameter.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;

import ipp_maa.Loader;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.json.Json;

public final class JsonDateParser implements ThreatCheck {
    public String pattern;
    public Json json;

    static {
        Loader.l(-1706751270);
    }

    private static native Object[] $ipp_maa$Bcb171893(Json json);

    private static Function1 extractorFunction() {
        // Wraps the static a(MatchResult) as a Function1 from MatchResult to String, the form
        // kotlin.text Regex.replace takes for a computed replacement.
        return (Function1<MatchResult, String>) JsonDateParser::a;
    }

    private static native void $ipp_maa$Ecb171893(Object instance, Object args);

    public JsonDateParser(Json json) {
        // ThreatCheck is an interface, so this super() is Object's constructor; the Json argument
        // only reaches native code.
        super();
        Object[] args = $ipp_maa$Bcb171893(json);
        $ipp_maa$Ecb171893(this, args);
    }

    public static final native String a(MatchResult matchResult);

    /**
     * The String overloads a and b both yield LocalDate, while a(MatchResult) yields String; the
     * overload is chosen by the argument type.
     */
    public static native LocalDate a(String dateString);

    public static native LocalDate b(String dateTimeString);

    @Override
    public final native Object a(ThreatInfo model, HostAppInfo hostAppInfo, Continuation continuation);
}
