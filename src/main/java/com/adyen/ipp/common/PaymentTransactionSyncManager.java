/*
 * Transaction sync manager for SyncTransaction values that also acts as an OnlineSyncHandler. The
 * public constructor sends its six dependencies to a native builder, which returns a state array.
 * The private constructor passes entries 1 to 8 of that array to the TransactionSyncManager super
 * constructor and then gives the array to a native finisher. The log tag, name, per-transaction
 * sync and the Instant source a are all native.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import java.time.Instant;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class PaymentTransactionSyncManager extends TransactionSyncManager<SyncTransaction> implements OnlineSyncHandler {

    public SyncSettings syncConfig;

    public String logTag;

    public String displayName;

    static {
        Loader.l(1671200695);
    }

    private static native Object[] $ipp_pc$Bfc19fc8e(CoroutineDispatcherProvider coroutineDispatcherProvider, TransactionRecordStorage transactionRecordStorage, TransactionSyncStorageAlias transactionSyncStorage, SyncSettings syncConfig, Json json, Logger logger);

    /**
     * Wraps the static method a in a Function0, so each call returns whatever Instant a returns at
     * that moment.
     */
    private static Function0 $ipp_pc$Cf35084b3() {
        return PaymentTransactionSyncManager::a;
    }

    private static native void $ipp_pc$Efc19fc8e(Object self, Object state);

    public PaymentTransactionSyncManager(CoroutineDispatcherProvider coroutineDispatcherProvider, TransactionRecordStorage transactionRecordStorage, TransactionSyncStorageAlias transactionSyncStorage, SyncSettings syncConfig, Json json, Logger logger) {
        // Java requires the super call to come first, so the state array is built inside the
        // argument to this(...), before the superclass constructor runs.
        this($ipp_pc$Bfc19fc8e(coroutineDispatcherProvider, transactionRecordStorage, transactionSyncStorage, syncConfig, json, logger));
    }

    private PaymentTransactionSyncManager(Object[] state) {
        // Each entry is cast to the type the superclass expects, and a wrong type fails with
        // ClassCastException; entry 0 is not passed to the superclass.
        super((CoroutineDispatcherProvider) state[1], (KSerializer) state[2], (TransactionStorage) state[3],
                (TransactionSyncStorage) state[4], (Json) state[5], (Logger) state[6],
                (TransactionSyncManager.TransactionSyncConfiguration) state[7], (Function0) state[8]);
        // Runs only after the superclass is fully constructed, so the finisher sees an initialized
        // base object.
        $ipp_pc$Efc19fc8e(this, state);
    }

    public static final native Instant a();

    @Override
    public final native String getLogTag();

    @Override
    public final native String getName();

    @Override
    public final native Object synchronizeTransaction(SyncTransaction transaction, TransactionMetadata metadata, Continuation continuation);
}
