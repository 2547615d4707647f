/*
 * Holds a static native method taking a TransactionSyncRecord and returning a
 * TransactionSyncEntity; Loader.l runs at class initialisation, before any call.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord;

import ipp_pc.Loader;

public abstract class TransactionSyncRecordConverter {
    static {
        Loader.l(-1109119903);
    }

    public static final native TransactionSyncEntity a(TransactionSyncRecord record);
}
