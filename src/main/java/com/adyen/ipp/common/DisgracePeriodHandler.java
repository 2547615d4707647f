/*
 * DisgracePeriodUseCase built from an authentication-data use case and a clear-authentication use
 * case, which are kept in public fields. The constructor passes both to a static native method
 * that returns a state array, and a second native call then applies that array to the new
 * instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.usecase.DisgracePeriodUseCase;
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationDataUseCase;
import com.adyen.ipp.networking.api.authentication.domain.usecase.ClearAuthenticationUseCase;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class DisgracePeriodHandler implements DisgracePeriodUseCase {
    public AuthenticationDataUseCase authenticationData;
    public ClearAuthenticationUseCase clearAuthentication;

    static {
        Loader.l(39520513);
    }

    private static native Object[] $ipp_pc$Bd51dd110(AuthenticationDataUseCase authenticationDataUseCase, ClearAuthenticationUseCase clearAuthenticationUseCase);

    private static native void $ipp_pc$Ed51dd110(Object thiz, Object state);

    public DisgracePeriodHandler(AuthenticationDataUseCase authenticationData, ClearAuthenticationUseCase clearAuthentication) {
        Object[] state = $ipp_pc$Bd51dd110(authenticationData, clearAuthentication);
        $ipp_pc$Ed51dd110(this, state);
    }

    /**
     * Suspend-style entry point: it takes a Continuation and returns Object, which may be the
     * suspension marker rather than a result.
     */
    @Override
    public final native Object invoke(Continuation continuation);
}
