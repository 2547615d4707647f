/*
 * Implements LocalDataSource with an androidx DataStore, an AndroidEncryptionCompat, a CacheStore
 * and a Logger. Each of its five operations is a native suspend function: clear all data, clear
 * one key, read a string, test whether a key exists, and save a string. Every operation except
 * clearData is addressed by a string preference key. Construction runs in two ordered native
 * steps.
 */
package com.adyen.ipp.networking;

import androidx.datastore.core.DataStore;

import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class LocalDataSourceImpl implements LocalDataSource {
    public DataStore dataStore;
    public AndroidEncryptionCompat encryption;
    public Logger logger;
    public CacheStore storage;

    private static native Object[] $ipp_n$Be79b14c4(DataStore dataStore, AndroidEncryptionCompat encryption, CacheStore storage, Logger logger);

    private static native void $ipp_n$Ee79b14c4(Object _this, Object state);

    @Override
    public final native Object clearData(Continuation continuation);

    @Override
    public final native Object clearStringData(String prefKey, Continuation continuation);

    @Override
    public final native Object getString_T3BZVFY(String prefKey, Continuation continuation);

    @Override
    public final native Object hasKey(String prefKey, Continuation continuation);

    @Override
    public final native Object saveString_ta8aW1Q(String prefKey, String item, Continuation continuation);

    /**
     * The parameters take storage third and logger last, which differs from the field order.
     */
    public LocalDataSourceImpl(DataStore dataStore, AndroidEncryptionCompat encryption, CacheStore storage, Logger logger) {
        Object[] __state = $ipp_n$Be79b14c4(dataStore, encryption, storage, logger);
        $ipp_n$Ee79b14c4(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1048534086);
    }
}
