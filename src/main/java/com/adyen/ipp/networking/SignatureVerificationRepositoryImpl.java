/*
 * Implements SignatureVerificationRepository with a Clock and a Logger. Its native method a takes
 * a key id and a SignedPayload and returns an untyped result. It takes no Continuation, so it runs
 * synchronously.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository;

import ipp_n.Loader;

public final class SignatureVerificationRepositoryImpl implements SignatureVerificationRepository {
    public Logger logger;
    public Clock source;

    private static native Object[] $ipp_n$B535801e2(Clock source, Logger logger);

    private static native void $ipp_n$E535801e2(Object _this, Object state);

    @Override
    public final native Object a(String keyId, SignedPayload signedPayload);

    /**
     * The arguments come as Clock first, then Logger, which is the reverse of the field
     * declaration order.
     */
    public SignatureVerificationRepositoryImpl(Clock source, Logger logger) {
        Object[] __state = $ipp_n$B535801e2(source, logger);
        $ipp_n$E535801e2(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(717282982);
    }
}
