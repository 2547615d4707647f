/*
 * Pairs a name with a TransactionDatabase, a MutableStateFlow and a Lazy. The constructor passes
 * the TransactionStoragesFactoryImpl and name to $ipp_pc$Bd7a9f2b0, then passes the returned array
 * with this to $ipp_pc$Ed7a9f2b0. $ipp_pc$Cf9d61918 builds a Function0 that calls the static
 * native a with the factory and holder each time it is invoked, returning a TransactionDatabase.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase;

import ipp_pc.Loader;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransactionDatabaseHolder {
    public String name;

    public MutableStateFlow stateFlow;

    public Lazy lazyDatabase;

    static {
        Loader.l(1949767232);
    }

    private static native Object[] $ipp_pc$Bd7a9f2b0(TransactionStoragesFactoryImpl storagesFactory, String name);

    // Factory used to create the database lazily.
    private static Function0 $ipp_pc$Cf9d61918(TransactionStoragesFactoryImpl storagesFactory, TransactionDatabaseHolder holder) {
        return () -> a(storagesFactory, holder);
    }

    private static native void $ipp_pc$Ed7a9f2b0(Object thiz, Object properties);

    public TransactionDatabaseHolder(TransactionStoragesFactoryImpl storagesFactory, String name) {
        Object[] fields = $ipp_pc$Bd7a9f2b0(storagesFactory, name);
        $ipp_pc$Ed7a9f2b0(this, fields);
    }

    public static final native TransactionDatabase a(TransactionStoragesFactoryImpl storagesFactory, TransactionDatabaseHolder holder);
}
