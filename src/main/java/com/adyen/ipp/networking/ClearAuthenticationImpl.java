/*
 * Clears authentication state through an AuthenticationRepository as a use case; invoke takes a
 * kotlin Continuation and is native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.authentication.domain.usecase.ClearAuthenticationUseCase;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class ClearAuthenticationImpl implements ClearAuthenticationUseCase {

    static {
        System.loadLibrary("ipp_n");

        Loader.l(924349762);
    }

    public AuthenticationRepository repository;

    private static native Object[] $ipp_n$Bcbbc9b7a(com.adyen.ipp.networking.AuthenticationRepository repository);

    private static native void $ipp_n$Ecbbc9b7a(Object $this, Object state);

    public ClearAuthenticationImpl(final AuthenticationRepository repository) {
        super();

        // The repository goes to native code, which returns a state array; the next call applies
        // that array to this, and no Java line sets the repository field.
        Object[] $clState = $ipp_n$Bcbbc9b7a(repository);

        $ipp_n$Ecbbc9b7a(this, $clState);
    }

    @java.lang.Override
    public final native Object invoke(Continuation continuation);
}
