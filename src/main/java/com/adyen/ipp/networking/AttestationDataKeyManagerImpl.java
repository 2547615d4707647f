/*
 * Implements AttestationDataKeyManager on an AndroidKeyManager and a Logger. Both construction and
 * the suspending key regeneration run in native code from the ipp_n library.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.attestation.AttestationDataKeyManager;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class AttestationDataKeyManagerImpl implements AttestationDataKeyManager {
    public AndroidKeyManager store;
    public Logger logger;

    private static native Object[] $ipp_n$B52e879ac(AndroidKeyManager store, Logger logger);

    private static native void $ipp_n$E52e879ac(Object _this, Object state);

    @Override
    public final native Object regenerateAttestationDataKey(Continuation continuation);

    public AttestationDataKeyManagerImpl(AndroidKeyManager store, Logger logger) {
        // The first native step turns the arguments into a state array, and the second step needs
        // that array, so these two calls must stay in this order.
        Object[] __state = $ipp_n$B52e879ac(store, logger);
        $ipp_n$E52e879ac(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1560729684);
    }
}
