/*
 * Implements ApiService as a client holding a string filter, a logger and a JSON instance. Its
 * request method takes request data, host app info and a Kotlin continuation, so Kotlin callers
 * see it as a suspending call. A second overload maps one ArrayList to another.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_maa.Loader;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

public final class ApiClient implements ApiService {
    public StringFilter api;
    public Logger log;
    public Json json;

    static {
        Loader.l(-1001535630);
    }

    private static native Object[] $ipp_maa$B45467387(StringFilter api, Logger log, Json json);

    private static native void $ipp_maa$E45467387(Object target, Object values);

    public ApiClient(StringFilter api, Logger log, Json json) {
        // The arguments first pass through a native step that returns an array, and the next call
        // applies that array to this instance. No Java line sets the three fields.
        Object[] values = $ipp_maa$B45467387(api, log, json);
        $ipp_maa$E45467387(this, values);
    }

    @Override
    public final native Object a(RequestData requestData, HostAppInfo appInfo, Continuation continuation);

    public final native ArrayList a(ArrayList list);
}
