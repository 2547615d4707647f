/*
 * Coordinates a data-clearing workflow. It takes a configuration-clear action, a request factory,
 * authentication settings, two AndroidKeyManager stores and an attestation request builder. Setup
 * runs in two native steps, so no Java line assigns the public fields. The suspending method a
 * also runs in native code.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.configuration.ClearConfigurationAction;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class ClearDataWorkflow {
    public ClearConfigurationAction clearAction;
    public ApiRequestFactory cache;
    public AuthenticationConfig settings;
    public AndroidKeyManager primaryStore;
    public AndroidKeyManager secondaryStore;
    public AttestationRequestBuilder sessionManager;

    private static native Object[] $ipp_n$Ba110aca2(AuthenticationConfig settings, AndroidKeyManager primaryStore, AndroidKeyManager secondaryStore, ApiRequestFactory cache, AttestationRequestBuilder sessionManager, ClearConfigurationAction clearAction);

    private static native void $ipp_n$Ea110aca2(Object _this, Object state);

    /**
     * This is the suspending entry point: like any Kotlin suspend function seen from the JVM, it
     * takes a Continuation and returns either the result or the suspension marker.
     */
    public final native Object a(Continuation continuation);

    public ClearDataWorkflow(AuthenticationConfig settings, AndroidKeyManager primaryStore, AndroidKeyManager secondaryStore, ApiRequestFactory cache, AttestationRequestBuilder sessionManager, ClearConfigurationAction clearAction) {
        Object[] __state = $ipp_n$Ba110aca2(settings, primaryStore, secondaryStore, cache, sessionManager, clearAction);
        $ipp_n$Ea110aca2(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1694808790);
    }
}
