/*
 * Runs one background sync pass when the Android sync framework calls in. A shared in-progress
 * flag kept in preferences makes a pass run only when no other pass has claimed it. The pass first
 * uploads any stored reservation scan statuses, then records a local "Sync Started" entry and
 * reads the reservation settings. It then runs the local database sync step, may reset the
 * last-updated preference, and finally sends a sync update request built by Utils to the server.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.request.ReservattionScanRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

/**
 * Sync adapter for the app.
 *
 * <p>On each sync it uploads pending reservation scans and requests a sync update from the server.
 */
class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "SyncAdapter";
    private Context context;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        Log.d(TAG, "SyncAdapter: start");
        this.context = context;
    }

    /**
     * Called by the Android system in response to a request to run the sync adapter. Does nothing
     * while a sync is already in progress.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        Log.d(TAG, "onPerformSync: start");
        // The flag is read and set through PreferenceManager, so every call shares it; setting it
        // before any work makes a call that sees it true skip the whole body, and nothing in this
        // method sets it back to false.
        if (!PreferenceManager.getIsSyncInProgress()) {
            PreferenceManager.setIsSyncInProgress(true);
            // serializeNulls writes null fields as JSON null instead of leaving them out, so the
            // server sees every field of each scan status.
            Gson gson = new GsonBuilder()
                    .serializeNulls().create();
            List<ReservationScanStatus> scanStatusList = DBManager.getInstance().getScanStatusList();
            // A null or empty list sends nothing, so a pass with no pending scans makes no upload
            // call.
            if (scanStatusList != null && (!scanStatusList.isEmpty()))
            {
                // All pending statuses go into one request object and are sent as a single JSON
                // body, with a fixed label string as the second argument.
                ReservattionScanRequest reservattionScanRequest =new ReservattionScanRequest(scanStatusList);
                RequestManager.getInstance().saveReservationScanStatus(gson.toJson(reservattionScanRequest),"RESERVATION_SCAN_SYNC_REQUEST::::reservation-scan");
                LogUtil.LOGE("in Perform sync",gson.toJson(reservattionScanRequest));
            }
            // Logged on every pass that gets past the flag check, whether or not any scans were
            // uploaded.
            Utils.addExceptionToLocalTable("Sync Started", "104 - Perform sync operation", "Sync Started", false);

            boolean isCheckServerBasedReservation = false;
            String serverBasedReservation = DBManager.getInstance().getSettingsValue("ServerBasedReservationCheck");
            int reservcount=DBManager.getInstance().getReservationCount();
            // A missing setting counts as enabled: null or "1" (any case) sets the check to true,
            // while any other value, such as "0", leaves it false.
            if (serverBasedReservation == null || serverBasedReservation.equalsIgnoreCase("1")) {
                isCheckServerBasedReservation = true;
            }
            // The reservation count and setting are read before this call, so the reset check
            // below uses the values from before the database sync step.
            MposDao.getInstance().syncDb();
            // Without local reservations and server based checks, reset the last update time
            if (reservcount==0 && !isCheckServerBasedReservation) {
                String lastSyncUpdate = "3/3/2000 3:00 PM";
                PreferenceManager.setLastUpdated(lastSyncUpdate);

            }


            // The sync request is built only after the possible reset of the last-updated
            // preference above.
            String syncUpdateRequest = Utils.getSyncRequest();
            RequestManager.getInstance().getSyncUpdate(syncUpdateRequest);
            LogUtil.LOGE("in Perform sync",syncUpdateRequest);
        }

    }
}
