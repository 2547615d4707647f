package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

/**
 * Implements both handler interfaces (TransactionRecordStorageHandler is a
 * TransactionStorageHandler of SyncTransaction) so one object serves either lookup type. The public handler
 * field is never assigned in Java code here.
 */
public final class StoredTransactionHandler implements TransactionRecordStorageHandler {

    public DefaultTransactionStorageHandler handler;

    static {
        Loader.l(-456946032);
    }

    private static native Object[] $ipp_pc$B0100c78a(TransactionRecordStorage storage, Json serializer, Logger logger);

    private static native void $ipp_pc$E0100c78a(Object instance, Object state);

    // The field state is built and assigned by native code.
    public StoredTransactionHandler(TransactionRecordStorage storage, Json serializer, Logger logger) {
        Object[] state = $ipp_pc$B0100c78a(storage, serializer, logger);
        $ipp_pc$E0100c78a(this, state);
    }

    /**
     * Suspend functions seen from Java: each returns its result or the coroutine suspension
     * marker.
     */
    @Override
    public final native Object getStoredTransactionsCount(Continuation continuation);

    @Override
    public final native Object storeTransaction(SyncTransaction transaction, Continuation continuation);

}
