/*
 * Serves both the TransactionRecordStorage and the TransactionStorage contracts from one set of
 * native members. Storing, deleting and counting follow the Kotlin suspend convention: they take a
 * Continuation and return Object, which holds either the result or the COROUTINE_SUSPENDED marker.
 * Records are read as a Flow, and notifications are exposed as a SharedFlow.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionRecord;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Transaction storage wrapping another {@link TransactionStorage}; all operations are implemented natively.
 */
public final class ProtectedTransactionStorage implements TransactionRecordStorage, TransactionStorage {
    /**
     * No Java line assigns delegate.
     */
    public TransactionStorage delegate;

    static {
        Loader.l(-384966144);
    }

    private static native Object[] $ipp_pc$Bcf1a1c29(TransactionStorage storage);

    private static native void $ipp_pc$Ecf1a1c29(Object instance, Object state);

    // The field state is built and assigned by native code.
    public ProtectedTransactionStorage(TransactionStorage storage) {
        // The second native call applies the array that the first one returns, so the two calls
        // cannot be swapped.
        Object[] state = $ipp_pc$Bcf1a1c29(storage);
        $ipp_pc$Ecf1a1c29(this, state);
    }

    @Override
    public final native Object deleteRecord(TransactionMetadata transactionMetadata, Continuation continuation);

    @Override
    public final native SharedFlow getNotificationsStream();

    @Override
    public final native Object getRecordsCount(Continuation continuation);

    @Override
    public final native Flow produceRecords();

    @Override
    public final native Object storeRecord(TransactionRecord transactionRecord, TransactionMetadata transactionMetadata,
            Continuation continuation);
}
