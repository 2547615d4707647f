/*
 * Wraps a TransactionSyncStorage so it can also be used as a TransactionSyncStorageAlias. The
 * constructor passes the storage to a native builder and then gives the new object and the
 * returned state to a native finisher. All four storage operations are native: reading one record
 * by UUID, reading all records, the shared record stream, and storing a record. The Continuation
 * parameters follow the Kotlin convention for suspend functions, so Kotlin callers call these
 * methods from coroutines.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;

import ipp_pc.Loader;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public final class TransactionSyncRecordStoreAdapter implements TransactionSyncStorageAlias, TransactionSyncStorage {

    public TransactionSyncStorage delegate;

    static {
        Loader.l(1526659896);
    }

    private static native Object[] $ipp_pc$B6403bc60(TransactionSyncStorage transactionSyncStorage);

    private static native void $ipp_pc$E6403bc60(Object self, Object state);

    public TransactionSyncRecordStoreAdapter(TransactionSyncStorage transactionSyncStorage) {
        Object[] state = $ipp_pc$B6403bc60(transactionSyncStorage);
        $ipp_pc$E6403bc60(this, state);
    }

    @Override
    public final native Object getRecord(UUID uuid, Continuation continuation);

    @Override
    public final native Object getRecords(Continuation continuation);

    /**
     * Returns a SharedFlow, so several collectors can observe the same record stream.
     */
    @Override
    public final native SharedFlow getRecordsStream();

    @Override
    public final native Object storeRecord(TransactionSyncRecord transactionSyncRecord, Continuation continuation);
}
