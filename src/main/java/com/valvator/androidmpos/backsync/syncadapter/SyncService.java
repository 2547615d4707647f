/*
 * Shares one SyncAdapter among all instances of the service through a static field guarded by a
 * lock, and binds callers to that adapter's binder.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the sync framework the app's SyncAdapter, created once for the process.
 */
public class SyncService extends Service {
    private static final Object sSyncAdapterLock = new Object();
    private static SyncAdapter sSyncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Holding the lock makes the null check and the creation one step, so concurrent onCreate
        // calls build only one adapter.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having set the adapter first.
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
