/*
 * Implements TransactionStoragesFactory: both create methods take a namespace and are native, as
 * are the three helpers named a. The class holds a Context, a dispatcher provider, a logger and a
 * ConcurrentHashMap of storages. The constructor passes the three dependencies to one native
 * method and hands its Object[] result, together with this, to a second.
 */
package com.adyen.ipp.common;

import android.content.Context;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStoragesFactory;
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncStorage;
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_pc.Loader;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class TransactionStoragesFactoryImpl implements TransactionStoragesFactory {
    public Context context;
    public CoroutineDispatcherProvider dispatcherProvider;
    public Logger logger;
    public ConcurrentHashMap storages;

    static {
        Loader.l(2144221792);
    }

    private static native Object[] $ipp_pc$Bba2ea5cc(Context context, CoroutineDispatcherProvider dispatcherProvider, Logger logger);

    /**
     * Builds a Kotlin Function1 that captures factory and namespace and forwards each key to the
     * three-argument a. The key is cast to String, so a key of any other type throws
     * ClassCastException.
     */
    private static Function1 $ipp_pc$C384c9311(TransactionStoragesFactoryImpl factory, String namespace) {
        return key -> a(factory, namespace, (String) key);
    }

    /**
     * Adapts a Kotlin Function1 into a java.util.function.Function that forwards each key to the
     * two-argument a.
     */
    private static Function $ipp_pc$C6472f41a(Function1 callback) {
        return key -> a(callback, key);
    }

    private static native void $ipp_pc$Eba2ea5cc(Object target, Object state);

    public TransactionStoragesFactoryImpl(Context context, CoroutineDispatcherProvider dispatcherProvider, Logger logger) {
        Object[] jniResult = $ipp_pc$Bba2ea5cc(context, dispatcherProvider, logger);
        $ipp_pc$Eba2ea5cc(this, jniResult);
    }

    public static final native TransactionDatabaseHolder a(TransactionStoragesFactoryImpl factory, String namespace, String key);

    public static final native TransactionDatabaseHolder a(Function1 callback, Object key);

    public final native TransactionDatabaseHolder a(String namespace);

    @Override
    public final native TransactionStorage createTransactionStorage(String namespace,
            TransactionStorageFactory.TransactionEncryptionHandler encryptionHandler,
            TransactionStorageFactory.TransactionSignatureHandler signatureHandler);

    @Override
    public final native TransactionSyncStorage createTransactionSyncStorage(String namespace);
}
