/*
 * Sync implementation that binds to SyncDataService and drives it from a java.util.Timer.
 * startSyncService binds the service and reads the sync interval, and must come before
 * addPeriodicSync, which schedules with that interval; Timer.schedule rejects a period of 0.
 * removePeriodicSync sets the shutdown flag, cancels the timer, unbinds and stops the service.
 * ServiceConnection callbacks set or clear syncService and trigger rebinds unless shutting down.
 * Each delegating method does nothing while syncService is null, and timer ticks record a
 * timestamp that isIdleForFiveOrMoreMinutes uses to detect a stalled timer.
 */
package com.valvator.androidmpos.backsync.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.backsync.Sync;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SyncUtils implements Sync {
    private static final String TAG = SyncUtils.class.getSimpleName();
    private ServiceConnection mConnection;
    /**
     * Null until onServiceConnected runs, and again after a disconnect, a dead binding, teardown
     * or a failed tick.
     */
    private volatile SyncDataService syncService;
    private TimerTask mTimerTask;
    private Timer timer;
    /**
     * Kept so that isIdleForFiveOrMoreMinutes can reschedule the same mode.
     */
    private String periodicSyncMode;
    /**
     * Does not keep the context alive; each use fetches it again and skips the work if it has been
     * collected.
     */
    private WeakReference<Context> contextWeakReference;
    private int syncInterval;
    /**
     * Set at the start of every timer tick; 0 means no tick has run yet.
     */
    private volatile long lastCheckedTime;
    private volatile boolean isServiceBound;
    private volatile boolean isShuttingDown;

    public SyncUtils(Context context) {
        Log.d(TAG, "SyncUtils: context = " + context);
        contextWeakReference = new WeakReference<>(context);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Clearing the reference makes the delegating methods do nothing until a new
                // connection arrives.
                syncService = null;
                if (!isShuttingDown) {
                    rebindSyncService();
                }
            }

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                SyncDataService.LocalBinder myBinder = (SyncDataService.LocalBinder) iBinder;
                syncService = myBinder.getServerInstance();
                isServiceBound = true;
                // Device info is pushed as soon as the binder is available.
                syncService.updateDeviceInfo();
            }

            @Override
            public void onBindingDied(ComponentName componentName) {
                syncService = null;
                if (!isShuttingDown) {
                    rebindSyncService();
                }
            }
        };
    }

    @Override
    public void startSyncService() {
        Log.d(TAG, "startSyncService: context = " + contextWeakReference.get() + ", mConnection = " + mConnection);
        // Clears a shutdown flag left by an earlier removePeriodicSync, which would otherwise
        // block binding.
        isShuttingDown = false;
        bindSyncService();

        String sInterval = DBManager.getInstance().
                getSettingsValue("LocalModeSyncInterval");
        // A missing setting gives 30000 ms, and so does a non-positive parse result such as 0 or
        // -5 (see below).
        syncInterval = TextUtils.isEmpty(sInterval) ? 30000 : Utils.tryParseInt(sInterval);

        if (syncInterval <= 0) {
            syncInterval = 30000;
        }
    }

    @Override
    public void stopPeriodicSync() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled tasks from the timer's queue.
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void addPeriodicSync(String syncType) {
        stopPeriodicSync();
        periodicSyncMode = syncType;

        // A fresh Timer is needed because a cancelled one cannot schedule again. The daemon thread
        // does not keep the process from exiting.
        timer = new Timer("mpos-periodic-sync", true /* isDaemon */);
        // The events mode runs a full sync and the valet mode only a network check. Any other
        // value leaves mTimerTask null, so nothing is scheduled on the new timer.
        if (syncType.equals(Utils.getString(R.string.events))) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runPeriodicSync(false /*checkNetworkOnly*/);
                }
            };
        } else if (syncType.equals(Utils.getString(R.string.valet))) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runPeriodicSync(true /*checkNetworkOnly*/);
                }
            };
        }

        if (null != mTimerTask) {
            // First run after 30 seconds, then syncInterval ms after each previous run starts, as
            // Timer.schedule uses fixed-delay timing.
            timer.schedule(mTimerTask, 30000, syncInterval);
        }
    }

    @Override
    public void removePeriodicSync() {
        Log.d(TAG, "removePeriodicSync: start");
        // Set first so disconnect callbacks caused by this teardown do not rebind.
        isShuttingDown = true;
        stopPeriodicSync();
        if ((contextWeakReference.get() != null) && (mConnection != null) && isServiceBound) {
            try {
                contextWeakReference.get().unbindService(mConnection);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Sync service was already unbound", e);
            }
        }
        isServiceBound = false;

        if (null != syncService) {
            syncService.stopSelf();
        }
        syncService = null;
    }

    @Override
    public void transactionSync() {
        if (null != syncService) {
            syncService.transactionSync();
            Utils.addTransactionLog("transactionSync: in progress", this.getClass().getSimpleName());
        }
    }

    @Override
    public void saveReservationScan() {
        if (null != syncService) {
            syncService.saveReservationScan();
        }
    }

    @Override
    public void sendValetImages() {
        if (null != syncService) {
            syncService.sendValetImages();
        }
    }

    @Override
    public void triggerRefresh() {
        // A manual refresh needs both a connected service and an available network.
        if ((null != syncService) && Utils.isNetworkAvailable()) {
            syncService.performSync();
        }
    }

    @Override
    public void uploadDeviceInfo() {
        if ((null != syncService) && Utils.isNetworkAvailable()) {
            syncService.updateDeviceInfo();
        }
    }

    @Override
    public boolean isIdleForFiveOrMoreMinutes() {
        long fiveMins = 5 * 60 * 1000;
        // Idle only after at least one tick has run: with lastCheckedTime 0 this is always false,
        // while a last tick 6 minutes ago gives true.
        boolean isIdle = ((lastCheckedTime != 0) && (Calendar.getInstance().getTimeInMillis() - lastCheckedTime) > fiveMins);
        if (isIdle) {
            Utils.addExceptionToLocalTable("Sync stopped for more than five minutes", TAG, "Sync stopped for more than five minutes, last checked time = " + lastCheckedTime, true);
            // Restores the binding and, if a mode was ever scheduled, restarts the timer;
            // bindSyncService does nothing when already bound.
            bindSyncService();
            if (!TextUtils.isEmpty(periodicSyncMode)) {
                addPeriodicSync(periodicSyncMode);
            }
        }
        return isIdle;
    }

    /**
     * Shares the instance lock with rebindSyncService so the check of isServiceBound and the bind
     * are not interleaved.
     */
    private synchronized void bindSyncService() {
        Context context = contextWeakReference.get();
        if (!isShuttingDown && !isServiceBound && (context != null) && (mConnection != null)) {
            Intent intent = new Intent(context, SyncDataService.class);
            try {
                // The flag follows the return value of bindService, so it can be true before
                // onServiceConnected has set syncService.
                isServiceBound = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                if (!isServiceBound) {
                    Utils.addExceptionToLocalTable("Unable to bind sync service", TAG,
                            "bindService returned false", true);
                }
            } catch (RuntimeException e) {
                isServiceBound = false;
                Utils.addExceptionToLocalTable("Unable to bind sync service", TAG,
                        Log.getStackTraceString(e), true);
            }
        }
    }

    private synchronized void rebindSyncService() {
        Context context = contextWeakReference.get();
        if (!isShuttingDown && (context != null) && (mConnection != null)) {
            // Unbinds only when a binding is believed to exist, then binds again from a clean
            // state.
            if (isServiceBound) {
                try {
                    context.unbindService(mConnection);
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "Sync service was already unbound", e);
                }
            }
            isServiceBound = false;
            bindSyncService();
        }
    }

    private void runPeriodicSync(boolean checkNetworkOnly) {
        // Recorded before anything else, so even ticks that fail count as timer activity for the
        // idle check.
        lastCheckedTime = Calendar.getInstance().getTimeInMillis();
        try {
            if (syncService == null) {
                // Service is unavailable; try to rebind it.
                rebindSyncService();
                Utils.addExceptionToLocalTable("Periodic sync service unavailable", TAG,
                        "Attempting to rebind sync service", true);
                return;
            }
            // With no network the tick ends silently and waits for the next run.
            if (!Utils.isNetworkAvailable()) {
                return;
            }
            if (checkNetworkOnly) {
                syncService.aboutSyncNetworkCheck();
                return;
            }
            syncService.performSync();
        } catch (RuntimeException e) {
            Utils.addExceptionToLocalTable("Periodic sync failed", TAG,
                    Log.getStackTraceString(e), true);
            // Null out reference so the next cycle retries the rebind.
            syncService = null;
            rebindSyncService();
        }
    }
}
