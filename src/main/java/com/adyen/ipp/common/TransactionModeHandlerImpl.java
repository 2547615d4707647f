/*
 * Supplies a mode StateFlow through the native getMode. It is built from a coroutine scope,
 * connectivity, configuration and attestation state handlers, and a logger. The constructor
 * forwards all five inputs to native code in two steps, first getting a state array and then
 * passing this with that array. The Java code assigns neither the logger field nor the mode field.
 * CombinedTransactionModeFlow receives an instance of this class as its transform.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;
import com.adyen.ipp.api.internal.payment.TransactionModeHandler;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.AttestationStateHandler;
import com.adyen.ipp.networking.api.ConnectivityStateHandler;

import ipp_pc.Loader;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class TransactionModeHandlerImpl implements TransactionModeHandler {
    public Logger logger;
    public StateFlow mode;

    static {
        Loader.l(1894988926);
    }

    private static native Object[] $ipp_pc$B6dff2046(CoroutineScope p0, ConnectivityStateHandler p1,
            ConfigurationStateHandler p2, AttestationStateHandler p3, Logger p4);

    private static native void $ipp_pc$E6dff2046(Object p0, Object p1);

    public TransactionModeHandlerImpl(CoroutineScope scope, ConnectivityStateHandler connectivityHandler,
            ConfigurationStateHandler configurationHandler, AttestationStateHandler attestationHandler, Logger logger) {
        // Construction is completed by native code.
        Object[] initState = $ipp_pc$B6dff2046(scope, connectivityHandler, configurationHandler, attestationHandler,
                logger);
        $ipp_pc$E6dff2046(this, initState);
    }

    @Override
    public final native StateFlow getMode();
}
