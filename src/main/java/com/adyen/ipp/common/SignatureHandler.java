/*
 * Transaction signature handler for TransactionStorageFactory that keeps an AndroidSignature and
 * does construction, signing and verification in native code. The static initializer runs Loader.l
 * and then the native $ipp_pc$COI, both before any instance exists. Verification returns a boxed
 * Boolean rather than a primitive.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.networking.api.encryption.AndroidSignature;

import ipp_pc.Loader;

public final class SignatureHandler implements TransactionStorageFactory.TransactionSignatureHandler {
    public static EmptyHolder2 Companion;
    public AndroidSignature signature;

    private static native Object[] $ipp_pc$B4d5438dc(AndroidSignature signature);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$E4d5438dc(Object thiz, Object state);

    static {
        Loader.l(-541307913);
        $ipp_pc$COI();
    }

    public SignatureHandler(AndroidSignature signature) {
        Object[] state = $ipp_pc$B4d5438dc(signature);
        $ipp_pc$E4d5438dc(this, state);
    }

    @Override
    public final native String generateSignature_cZzrOio(String data);

    @Override
    public final native Boolean verifySignature_ICyi_zE(String data, String signature);
}
