/*
 * Groups a SyncTransaction, its TransactionStorageHandler reference and a string key in public
 * mutable fields. equals, hashCode and toString are native, so which fields they use is not
 * visible here. The class calls Loader.l once when it is loaded.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler;

import ipp_pc.Loader;

public final class TransactionSyncEntry {
    public SyncTransaction transaction;
    public TransactionStorageHandler.TransactionReference transactionReference;
    public String key;

    static {
        Loader.l(758639472);
    }

    /**
     * Takes the three constructor arguments in declaration order and returns an array.
     */
    private static native Object[] $ipp_pc$Be9864a61(SyncTransaction transaction,
            TransactionStorageHandler.TransactionReference transactionReference, String key);

    private static native void $ipp_pc$Ee9864a61(Object target, Object values);

    // Field initialisation is done in native code
    public TransactionSyncEntry(SyncTransaction syncTransaction,
                                TransactionStorageHandler.TransactionReference transactionReference, String str) {
        // The second native call takes the array that the first returns together with this object,
        // so the two calls must stay in this order.
        Object[] values = $ipp_pc$Be9864a61(syncTransaction, transactionReference, str);
        $ipp_pc$Ee9864a61(this, values);
    }

    @Override // java.lang.Object
    public native boolean equals(Object obj);

    @Override // java.lang.Object
    public native int hashCode();

    public native String toString();
}
