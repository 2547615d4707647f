/*
 * TransactionSyncStorage implementation built from a CoroutineDispatcherProvider, a SyncDao and a
 * Logger. It also carries a Mutex and two MutableSharedFlow fields, and getRecordsStream returns a
 * SharedFlow. Every operation is native, and the ones taking a Continuation are compiled Kotlin
 * suspend functions: getRecord by UUID, getRecords, storeRecord, and the helper a with a Function1
 * block.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.sync.Mutex;

public final class TransactionSyncStorageImpl implements TransactionSyncStorage {
    public CoroutineDispatcherProvider dispatcherProvider;

    public SyncDao dao;

    public Logger logger;

    public Mutex mutex;

    public MutableSharedFlow recordsStream;

    public MutableSharedFlow recordsFlow;

    static {
        Loader.l(-1646100852);
    }

    private static native Object[] $ipp_pc$Bbf6c43f0(CoroutineDispatcherProvider dispatcherProvider, SyncDao dao, Logger logger);

    private static native void $ipp_pc$Ebf6c43f0(Object thiz, Object properties);

    public TransactionSyncStorageImpl(CoroutineDispatcherProvider provider, SyncDao dao, Logger logger) {
        // The three arguments go to $ipp_pc$Bbf6c43f0, and the returned array goes with this to
        // $ipp_pc$Ebf6c43f0.
        Object[] fields = $ipp_pc$Bbf6c43f0(provider, dao, logger);
        $ipp_pc$Ebf6c43f0(this, fields);
    }

    /**
     * The Function1 and Continuation pair is the compiled shape of a suspend function taking one
     * lambda.
     */
    public final native Object a(Function1 block, Continuation continuation);

    @Override
    public final native Object getRecord(UUID uid, Continuation continuation);

    @Override
    public final native Object getRecords(Continuation continuation);

    @Override
    public final native SharedFlow getRecordsStream();

    @Override
    public final native Object storeRecord(TransactionSyncRecord transactionSyncRecord, Continuation continuation);
}
