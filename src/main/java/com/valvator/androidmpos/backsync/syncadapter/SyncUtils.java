/*
 * Registers the app's sync account and controls when the sync framework runs the sync adapter for
 * the database provider authority. startSyncService must come first: it marks the account syncable
 * for the authority and adds it to the AccountManager. After that, addPeriodicSync turns on
 * automatic sync and schedules a repeating run, triggerRefresh asks for one immediate run, and
 * removePeriodicSync undoes the schedule. The account comes from AuthenticatorService each time,
 * and the Context is held only weakly.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncRequest;
import android.os.Bundle;

import com.valvator.androidmpos.backsync.Sync;

import java.lang.ref.WeakReference;

/**
 * Helper methods for working with the sync framework.
 */
public class SyncUtils implements Sync {
    // Constants
    // Content provider authority
    private static final String CONTENT_AUTHORITY =
            "com.valvator.androidmpos.database.Provider";
    // Sync frequency (in seconds)
    private static final long SYNC_FREQUENCY = 30;

    /**
     * Held weakly so this helper does not keep the Context alive; get() returns null once the
     * Context is collected or after removePeriodicSync clears it, and startSyncService needs a
     * live Context.
     */
    private WeakReference<Context> contextWeakReference;

    public SyncUtils(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void startSyncService() {
        // Register the sync account
        Account mAccount = AuthenticatorService.GetAccount();
        AccountManager mAccountManager = (AccountManager) contextWeakReference.get().getSystemService(Context.ACCOUNT_SERVICE);

        // The account is marked syncable for the authority before it is added, so it can be synced
        // as soon as it exists.
        ContentResolver.setIsSyncable(mAccount, CONTENT_AUTHORITY, 1);
        // The account is added with no password and no user data; AccountManager returns false if
        // it already exists, and that result is not checked.
        mAccountManager.addAccountExplicitly(mAccount, null, null);
    }

    @Override
    public void addPeriodicSync(String url) {
        ContentResolver.setSyncAutomatically(AuthenticatorService.GetAccount(), CONTENT_AUTHORITY, true);

        // The period comes from SYNC_FREQUENCY, which is in seconds, and a flex time of 0; the
        // request carries an empty extras Bundle.
        SyncRequest request = new SyncRequest.Builder()
                .syncPeriodic(SYNC_FREQUENCY, 0)
                .setSyncAdapter(AuthenticatorService.GetAccount(), CONTENT_AUTHORITY)
                .setExtras(new Bundle())
                .build();

        ContentResolver.requestSync(request);
    }

    @Override
    public void removePeriodicSync() {

        ContentResolver.setSyncAutomatically(AuthenticatorService.GetAccount(), CONTENT_AUTHORITY, false);
        // A periodic sync is matched by account, authority and extras, so the empty extras here
        // match the empty Bundle used when addPeriodicSync scheduled it.
        ContentResolver.removePeriodicSync(
                AuthenticatorService.GetAccount(),
                CONTENT_AUTHORITY,
                Bundle.EMPTY
        );

        // After this, startSyncService on the same instance has no Context to use.
        contextWeakReference.clear();
    }

    @Override
    public void stopPeriodicSync() {

    }

    @Override
    public void sendValetImages() {

    }

    @Override
    public void transactionSync() {

    }

    @Override
    public void triggerRefresh() {
        // MANUAL and EXPEDITED ask the framework to run this sync right away, even if automatic
        // sync is off, rather than waiting for the periodic schedule.
        Bundle b = new Bundle();
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(
                AuthenticatorService.GetAccount(),      // Sync account
                CONTENT_AUTHORITY,      // Content authority
                b);
    }

    @Override
    public void saveReservationScan() {

    }
}
