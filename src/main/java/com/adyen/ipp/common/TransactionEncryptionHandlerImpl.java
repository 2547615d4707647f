/*
 * Implements the transaction storage encryption handler with native encrypt and decrypt methods
 * that each take and return a String. It is built around an AndroidEncryptionCompat. The
 * constructor passes the compat object to native code in two steps: the first returns a state
 * array, and the second receives this together with that array. The Java code never assigns the
 * compat field itself.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;

import ipp_pc.Loader;

public final class TransactionEncryptionHandlerImpl implements TransactionStorageFactory.TransactionEncryptionHandler {
    public AndroidEncryptionCompat compat;

    static {
        Loader.l(-460316167);
    }

    private static native Object[] $ipp_pc$Bc0608667(AndroidEncryptionCompat p0);

    private static native void $ipp_pc$Ec0608667(Object p0, Object p1);

    public TransactionEncryptionHandlerImpl(AndroidEncryptionCompat compat) {
        // Construction is completed by native code.
        Object[] initState = $ipp_pc$Bc0608667(compat);
        $ipp_pc$Ec0608667(this, initState);
    }

    @Override
    public final native String decrypt_jGyKBwQ(String p0);

    @Override
    public final native String encrypt_cZzrOio(String p0);
}
