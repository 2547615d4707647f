/*
 * Bound service that does the actual sync work for the services-package SyncUtils, which reaches
 * this instance through LocalBinder. Single-purpose methods upload pending reservation scans,
 * transactions, vehicle images and device info through RequestManager and DBManager.
 * PerformSyncInBackground chains these with a database sync and offline-payment handling on an
 * AsyncTask worker thread. Shared state is a semaphore that lets only one reservation-scan upload
 * run at once, the service-instance lock taken by transactionSync and updateDeviceInfo, and a
 * timestamp that throttles store-and-forward fetches.
 */
package com.valvator.androidmpos.backsync.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.imaging.FormDataRequest;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.request.ReservattionScanRequest;
import com.valvator.androidmpos.model.request.sync.DeviceInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.PaymentApiManager;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwdController;
import com.valvator.androidmpos.util.HhManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.List;
import java.util.concurrent.Semaphore;

public class SyncDataService extends Service {
    private static final String TAG = SyncDataService.class.getSimpleName();
    Context context;
    IBinder mBinder = new LocalBinder();
    /**
     * One permit, so a reservation-scan upload started while another is running returns at once
     * instead of waiting.
     */
    Semaphore resSyncSemaphore = new Semaphore(1);
    /**
     * Milliseconds of the last store-and-forward fetch; starting at 0 makes the first eligible
     * check fire immediately, because now minus 0 exceeds any interval.
     */
    private long lastUnitermSyncedTime = 0;

    public SyncDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Lets in-process clients get this service object directly; SyncUtils casts the IBinder it
     * receives on connect to this type.
     */
    public class LocalBinder extends Binder{
        public SyncDataService getServerInstance(){
           return SyncDataService.this;
        }
    }

    /**
     * Checks for Any unSynced Transaction and calls to send to server
     */
    public void transactionSync(){
        // Locks the service instance, which is also the lock updateDeviceInfo takes, so these two
        // calls never run concurrently.
        synchronized(this){
            RequestManager.getInstance().saveXaction();
        }
    }
    /**
     * Checks for Any unSynced Reservation scan and calls to send to server
     */

    public void saveReservationScan(){
        Log.d(TAG, "saveReservationScan: ");
        Utils.addExceptionToLocalTable("saveReservationScan start", "Scan Upload ", "saveReservationScan start", false);
        // Non-blocking, so a concurrent caller skips the upload; the return happens before the
        // try, so release in finally only runs after a successful acquire.
        if (!resSyncSemaphore.tryAcquire())
            return;
        try {
            // serializeNulls writes null fields as explicit JSON nulls instead of dropping them.
            Gson gson = new GsonBuilder().serializeNulls().create();
            List<ReservationScanStatus> scanStatusList = DBManager.getInstance().getUnSyncedScanStatusList();
            if (null != scanStatusList && !scanStatusList.isEmpty()) {
                Utils.addExceptionToLocalTable("saveReservationScan", "Scan Upload ", "saveReservationScan record count:" +
                                scanStatusList.size(),
                        false);
                String tag = getTag(scanStatusList);
                // The rows are marked with upload status 1 before the request is sent, using the
                // same comma-joined id list that labels the request.
                DBManager.getInstance().updateReservationScanUploadStatus(tag, 1);
                ReservattionScanRequest reservattionScanRequest = new ReservattionScanRequest(scanStatusList);
                RequestManager.getInstance().saveReservationScanStatus(gson.toJson(reservattionScanRequest), "RESERVATION_SCAN_SYNC_REQUEST::::" + tag);
            }
        } catch (Exception ex) {
            // Any exception is logged to the local table as an error; the finally block still
            // frees the permit for the next call.
            Utils.addExceptionToLocalTable(ex.getMessage(), "Scan Upload Error", Log.getStackTraceString(ex), true);
        }finally {
            resSyncSemaphore.release();
        }
    }
    /**
     * Joins the scan status ids with commas and no spaces, for example ids 4, 7 and 9 give
     * "4,7,9"; an empty list gives an empty string.
     */
    private String getTag(final List<ReservationScanStatus> scanStatusList) {
        StringBuilder tagBuilder = new StringBuilder();
        for (ReservationScanStatus reservationScanStatus : scanStatusList) {
            if (tagBuilder.length() > 0) {
                tagBuilder.append(",");
            }
            tagBuilder.append(reservationScanStatus.getScanstatus_id());
        }
        return tagBuilder.toString();
    }

    /**
     * Checks network availability with an about request to the server
     */
    public void aboutSyncNetworkCheck(){
        RequestManager.getInstance().getAbout();
    }

    public void sendValetImages() {
        // Image upload is only started when at least one valet image is stored.
        if (DBManager.getInstance().getValetImageListCount() > 0) {
            FormDataRequest.createFormData(DBManager.getInstance().getVehicleImages());
        }
    }

    public void updateDeviceInfo() {
        synchronized(this){
            HhManager hhManager = HhManager.getInstance();
            // Sends nothing until HhManager reports that the battery status has been updated.
            if (hhManager.isBatteryStatusUpdated()) {
                DeviceInfo deviceInfo = new DeviceInfo(hhManager.getDeviceName(),
                        hhManager.getBatteryLevel(), Utils.getServerDateTime(),
                        hhManager.getParkingLotName(), Utils.getMachineID());
                RequestManager.getInstance().updateDeviceInfo(MposApp.getGson().toJson(deviceInfo));
            }
        }
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: start");
        super.onCreate();
        context = this;
    }

    /**
     * Runs the full sync cycle off the main thread, so the synchronized calls it makes block only
     * this worker.
     */
    public class PerformSyncInBackground extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG, "performSync: start");
            Log.w("SyncUtils", "performSync");
            // The block of uploads and the server sync update is skipped while the in-progress
            // flag is set. The cleanup, offline checks, failed-payment check and device-info
            // update after the block run on every pass.
            if (!PreferenceManager.getIsSyncInProgress()) {
                PreferenceManager.setIsSyncInProgress(true);

                // Pending scans and transactions are sent before the database sync and sync
                // request are built.
                saveReservationScan();
                transactionSync();
                Utils.addExceptionToLocalTable("Sync Started", "104 - Perform sync operation", "Sync Started", false);

                MposDao.getInstance().syncDb();

                String syncRequest = Utils.getSyncRequest();

                Log.w("SyncUtils", "sending");
                RequestManager.getInstance().getSyncUpdate(syncRequest);

                if (DBManager.getInstance().getValetImageListCount() > 0) {
                    FormDataRequest.createFormData(DBManager.getInstance().getVehicleImages());
                }
                StoreAndFwdController.getInstance().syncOfflinePaymentData();
            }

            clearMonthlyParker();
            checkForOfflineTxns();
            if (null != PaymentApiManager.getPaymentApi()) {
                PaymentApiManager.getPaymentApi().checkFailedTransactions();
            }
            updateDeviceInfo();
            return null;
        }
    }

    void performSync() {
        // Each call creates a new task object, since an AsyncTask instance can only be executed
        // once.
        new PerformSyncInBackground().execute();
    }

    private void clearMonthlyParker() {
        MposDao.getInstance().clearMonthlyParker();
    }

    private void checkForOfflineTxns() {
        boolean enabled = StoreAndFwdController.getInstance().isStoreAndFwdEnabled();
        int uploadInterval = StoreAndFwdController.getInstance().getStoreAndFwdUploadInterval();
        // Does nothing unless store-and-forward is enabled and at least one offline transaction is
        // waiting.
        if (enabled) {
            int offlineTransactionCount = StoreAndFwdController.getInstance().getOfflineTransactionCount();
            if (offlineTransactionCount > 0) {
                long myUprms = System.currentTimeMillis() - lastUnitermSyncedTime;
                // The interval is in minutes; the long literal keeps the multiplication in long
                // arithmetic. For example, interval 5 gives 300000 ms, so a fetch 4 minutes after
                // the last one is skipped.
                if (myUprms > (uploadInterval * 60000L)) {
                    // The timestamp is updated before the fetch, so a fetch that fails still waits
                    // a full interval before the next try.
                    lastUnitermSyncedTime = System.currentTimeMillis();
                    DeviceManager.getInstance().getStoreAndFwdTxns();
                }
            }
        }
    }
}
