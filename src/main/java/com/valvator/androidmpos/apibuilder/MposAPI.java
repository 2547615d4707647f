/*
 * Turns calls from the rest of the app into Volley requests for named server endpoints and
 * receives every reply through one listener pair. Each builder method creates a GsonRequest whose
 * target class decides which branch of onResponse handles the parsed reply. Most replies are
 * posted unchanged to the app event bus, while sync and handheld data loads are first written to
 * the database on background AsyncTasks. The error path, MachineSeqNum replies and stored sync
 * replies release a countdown latch held by RequestManager, so a thread waiting on it can resume.
 * Preference flags for sync progress and network status are updated along both the success and
 * failure paths.
 */
package com.valvator.androidmpos.apibuilder;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.model.configuration.About;
import com.valvator.androidmpos.model.request.ReceiptConditionsDirect;
import com.valvator.androidmpos.model.response.defaults.CashierReport;
import com.valvator.androidmpos.model.response.defaults.DeviceInfoResponse;
import com.valvator.androidmpos.model.response.defaults.IpLicenced;
import com.valvator.androidmpos.model.response.defaults.LocalExceptionsResponse;
import com.valvator.androidmpos.model.response.defaults.Logout;
import com.valvator.androidmpos.model.response.defaults.MachineSeqNum;
import com.valvator.androidmpos.model.response.defaults.PasswordChangeResult;
import com.valvator.androidmpos.model.response.getsalt.Salt;
import com.valvator.androidmpos.model.response.hhdataload.HHDResponse;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.ExpiredMonthyParker;
import com.valvator.androidmpos.model.response.syncupdate.ReservationVoid;
import com.valvator.androidmpos.model.response.syncupdate.SyncResponse;
import com.valvator.androidmpos.model.response.transaction.PrintEventTicketDirectResponse;
import com.valvator.androidmpos.model.response.valet.ActiveJockey;
import com.valvator.androidmpos.model.response.valet.DeliveryLocation;
import com.valvator.androidmpos.model.response.valet.DropOffQuickOnDemandResponse;
import com.valvator.androidmpos.model.response.valet.DropOffQuickResponse;
import com.valvator.androidmpos.model.response.valet.GetPrePayTypeResponse;
import com.valvator.androidmpos.model.response.valet.ParkHistoryInfo;
import com.valvator.androidmpos.model.response.valet.ParkResponse;
import com.valvator.androidmpos.model.response.valet.PullHistoryInfo;
import com.valvator.androidmpos.model.response.valet.PullResponse;
import com.valvator.androidmpos.model.response.valet.PullStartedStatus;
import com.valvator.androidmpos.model.response.valet.RequestCount;
import com.valvator.androidmpos.model.response.valet.ResetFetchTimeResponse;
import com.valvator.androidmpos.model.response.valet.SaveImageResponse;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.mcaccount.MerchantAccount;
import com.valvator.androidmpos.util.HhManager;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the requests for the server API and handles their responses,
 * posting the results to the event bus.
 */
public class MposAPI implements Response.ErrorListener, Response.Listener {

    /**
     * Single shared instance, created lazily by getInstance and returned to every caller
     * afterwards.
     */
    private static MposAPI instance;
    /**
     * Set to true only after instance is assigned; because it is volatile, a thread that reads
     * true also sees the assigned instance.
     */
    private static volatile boolean flag = false;
    private static final String TAG = MposAPI.class.getSimpleName();

    /**
     * Double-checked creation: the unlocked read of flag skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both read false from each
     * creating an instance.
     */
    public static MposAPI getInstance() {
        if (!flag) {
            synchronized (MposAPI.class) {
                if (!flag) {
                    instance = new MposAPI();
                    flag = true;
                }
            }
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(TAG, "onErrorResponse: error = " + error.getMessage() + ", networkResponse = " + error.networkResponse);
        // The error body is decoded as UTF-8 only when the server actually sent a response with
        // data; Volley leaves networkResponse null when no reply arrived, as with timeouts.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e(TAG, "HTTP " + error.networkResponse.statusCode + " response: " + new String(error.networkResponse.data, StandardCharsets.UTF_8));
        }

        // A failed request ends any sync that was running: the flag is cleared and SYNC_ACTION is
        // broadcast so receivers registered for that action are notified.
        if (PreferenceManager.getIsSyncInProgress()) {
            PreferenceManager.setIsSyncInProgress(false);
            MposApp.getAppContext().sendBroadcast(new Intent().setAction("SYNC_ACTION"));
        }

        // Marks the network as unreachable; SaveSyncResponseAsync sets it back to "1" after a sync
        // reply is stored.
        PreferenceManager.setNetworkStatus("0");

        // Chooses what to record in the local exception table: the message when there is one, else
        // the HTTP status code, else a fixed timeout text. A null-message error with no response
        // that is not a timeout is not recorded. Example: a 500 reply with no message is stored as
        // "500".
        if (error.getMessage() == null) {
            if (error.networkResponse != null) {
                Utils.addExceptionToLocalTable("" + error.networkResponse.statusCode, "100 - Network connection errors", Log.getStackTraceString(error), true);
            } else if (error instanceof TimeoutError) {
                Utils.addExceptionToLocalTable("Time out on request", "100 - Network connection errors", Log.getStackTraceString(error), true);
            }
        } else {
            Utils.addExceptionToLocalTable(error.getMessage(), "100 - Network connection errors", Log.getStackTraceString(error), true);
        }

        // The latch is released on failure too, so a thread waiting on it is not left waiting for
        // this reply; the VolleyError itself is then posted for subscribers.
        RequestManager.getInstance().reduceCountDownLatch();
        MposApp.getEventBus().post(error);
    }

    @Override
    public void onResponse(Object response) {
        Log.d(TAG, "onResponse: response = " + response);

        // A null reply reaches subscribers as a new empty VolleyError and clears the sync flag,
        // without changing network status or the exception table.
        if (response == null) {
            MposApp.getEventBus().post(new VolleyError());
            PreferenceManager.setIsSyncInProgress(false);
            return;
        }

        // Dispatch is by the runtime class Gson produced, which is the class passed to the
        // GsonRequest builders below; a type not listed here is dropped after the log line above.
        if (response instanceof LoginResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof DeviceInfoResponse) {
            // Device info replies are not posted; only the time of the last battery status upload
            // is recorded.
            HhManager.getInstance().setLastBatteryStatusUploadedTime();
        } else if (response instanceof SyncResponse) {
            // Sync and handheld data replies are stored on AsyncTask background threads;
            // subscribers are told by those tasks, not from here.
            new SaveSyncResponseAsync((SyncResponse) response).execute();
        } else if (response instanceof HHDResponse) {
            new SaveHHDataResponseAsync((HHDResponse) response).execute();
        } else if (response instanceof About) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof Salt) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof MachineSeqNum) {
            LogUtil.SHOW_TOAST("got MachineSeqNum response");
            // The latch is released after the number is stored, so a thread waiting on it
            // resumes with the preference already updated.
            int exeitingNo = PreferenceManager.getMachineSeqNum();
            int returnedNo = ((MachineSeqNum) response).getNextMachineSeqNum();
            // Keeps the larger of the stored and returned numbers, so the sequence never moves
            // backwards: stored 120 and returned 115 leaves 120, while returned 130 stores 130.
            PreferenceManager.setMachineSeqNum(returnedNo > exeitingNo ? returnedNo : exeitingNo);
            RequestManager.getInstance().reduceCountDownLatch();
        } else if (response instanceof Logout) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof CashierReport) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof DropOffQuickResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof DropOffQuickOnDemandResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof SaveImageResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof PasswordChangeResult) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof VehicleLocTagDetails[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof LocalExceptionsResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof IpLicenced) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof PrintEventTicketDirectResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof ReceiptConditionsDirect) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof GetPrePayTypeResponse) {
            MposApp.getEventBus().post(response);
        } else if(response instanceof String){
            MposApp.getEventBus().post(response);
        } else if(response instanceof String[]){
            MposApp.getEventBus().post(response);
        } else if (response instanceof PullResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof ActiveJockey[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof ParkResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof DeliveryLocation[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof PullStartedStatus[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof ResetFetchTimeResponse[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof TicketInfo[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof RequestCount[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof ParkHistoryInfo[]) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof PullHistoryInfo[]) {
            MposApp.getEventBus().post(response);
        }
    }

    /**
     * Builder methods only create requests; a caller must add them to a Volley request queue to
     * send them. Passing this twice makes onResponse and onErrorResponse the listeners for every
     * request built here.
     */
    public Request getAbout() {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("About"), About.class, this, this);
    }

    public Request checkIpValid() {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("IsIPLicensed"), IpLicenced.class, this, this);
    }

    /**
     * The reply is parsed as SyncResponse, which routes it to SaveSyncResponseAsync; param and the
     * false flag are handed to GsonRequest unchanged.
     */
    public Request getSyncUpdate(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetAllSyncUpdates"),
                SyncResponse.class, param, false, this, this);
    }

    public Request getHHDataLoad(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("HHDataLoad"),
                HHDResponse.class,  param, false, this, this);
    }

    /**
     * Unlike the other builders this uses a GsonRequest constructor that takes a header map and no
     * explicit method; the headers are also written to the debug log.
     */
    public Request getSalt(String s, HashMap headers) {
        Log.d(TAG, "getSalt: s = " + s +", headers = " + headers);
        return new GsonRequest<>(Utils.getBaseUrl("GetSalt"), Salt.class, headers, s, false, this, this);
    }

    public Request getLogin(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("Login"), LoginResponse.class,
                param, false, this, this);
    }

    public Request postParkVehicle(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("ParkVehicle"), ParkResponse.class,
                param, false, this, this);
    }

    public Request postStartPull(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("StartPull"), PullResponse.class,
                param, false, this, this);
    }

    /**
     * An array class such as RequestCount[].class makes Gson expect a JSON array, and onResponse
     * matches on the array type.
     */
    public Request getRequestCount(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleRequestsNotAttendedCount"), RequestCount[].class,
                param, false, this, this);
    }

    public Request getZipTickets(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("PrintZipTicket"), String[].class,
                param, false, this, this);
    }

    public Request postFinishPull(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("FinishPull"), PullResponse.class,
                param, false, this, this);
    }

    /**
     * Passes null where the other builders pass a param string, as postDeliveryLocation does.
     */
    public Request getJockeyUsersActive() {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetAllZipUsersWithJockeyRole"), ActiveJockey[].class,
                null, false, this, this);
    }

    public Request checkPullStartedStatus(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleRequestsNotAttended"), PullStartedStatus[].class,
                param, false, this, this);
    }

    public Request getParkHistory(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleParkingHistory"), ParkHistoryInfo[].class,
                param, false, this, this);
    }

    public Request getPullHistory(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleRetrievalHistory"), PullHistoryInfo[].class,
                param, false, this, this);
    }

    public Request getFilteredTickets(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleRetrievalDetailsByLotIdAndStatus"), TicketInfo[].class,
                param, false, this, this);
    }

    public Request resetFetchTime(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetResetVehiclePullDetails"), ResetFetchTimeResponse[].class,
                param, false, this, this);
    }
    public Request postDeliveryLocation() {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetMultipleDeliveryLocations"), DeliveryLocation[].class,
                null, false, this, this);
    }
    public Request postRequestPull(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("RequestVehicle"), PullResponse.class,
                param, false, this, this);
    }

    /**
     * Its reply is the only type onResponse handles by updating a preference and releasing the
     * latch itself instead of posting it.
     */
    public Request getMSNumber(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetNextMachineSequenceNumber"), MachineSeqNum.class,
                param, false, this, this);
    }

    public Request logout(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("Logout"), Logout.class,
                param, false, this, this);
    }

    public Request getCashReport(String param) {

        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("PrintCashierReportDirect"), CashierReport.class,
                param, false, this, this);
    }

    public Request getDropOffQuick(String param) {

        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("getDropOffQuick"), DropOffQuickResponse.class,
                param, false, this, this);
    }

    public Request setDropOffQuickOnDemandRequests(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("setDropOffQuickOnDemand"), DropOffQuickOnDemandResponse.class,
                param, false, this, this);
    }

    public Request saveImage(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("zSaveDamageImagesBase64"), SaveImageResponse.class,
                param, false, this, this);
    }

    public Request VehicleByLocationIdAndTag(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("VehicleByLocationIdAndTag"), VehicleLocTagDetails[].class,
                param, false, this, this);
    }

    public Request passwordChange(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("SavePassword"), PasswordChangeResult.class,
                param, false, this, this);
    }

    public Request getSaveLocalExceptions(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("SaveLocalExceptions"), LocalExceptionsResponse.class,
                param, false, this, this);
    }

    public Request printReceiptConditionsDirect(String param) {

        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("RePrintReceiptConditionsDirect"), ReceiptConditionsDirect.class,
                param, false, this, this);
    }

    public Request getPrintEventTicketDirect(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("PrintEventTicketDirect"), PrintEventTicketDirectResponse.class,
                param, false, this, this);
    }

    /**
     * Typed Request<Object>, unlike the raw Request returned elsewhere; its reply is consumed in
     * onResponse without an event being posted.
     */
    public Request<Object> updateDeviceInfo(String param) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("UpdateDeviceInfo"), DeviceInfoResponse.class,
                param, false, this, this);
    }

    /**
     * Joins the event ids into a comma list and asks DBManager whether it shows events not yet
     * stored, passing the list size as well. Example: ids 4, 7 and 9 give "4,7,9" with size 3. An
     * empty list returns false without a database query.
     */
    private boolean newEventAdded(List<Event> event) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean newEventAvailable = false;
        if (!event.isEmpty()) {
            for (Event var : event
                    ) {

                // The comma goes before every id except the first, so the list has no leading or
                // trailing separator.
                if (stringBuilder.toString().length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(var.getEventId());
            }
            newEventAvailable = DBManager.getInstance().checkNewEventAvailable(stringBuilder.toString(), event.size());

        }
        return newEventAvailable;
    }

    private void callPendingTransactions() {
        RequestManager.getInstance().saveXaction();
    }


    /**
     * Local deletion of voided reservations runs only when the setting ServerBasedReservationCheck
     * equals "0", compared case-insensitively; a missing setting or any other value leaves
     * reservations untouched.
     */
    private void clearReservation(List<ReservationVoid> reservationVoids) {
        String serverBased = DBManager.getInstance().getSettingsValue("ServerBasedReservationCheck");
        if (serverBased != null && serverBased.equalsIgnoreCase("0")) {
            clearReservationIfVoid clearResNew = new clearReservationIfVoid(reservationVoids);
            clearResNew.execute();
        }
    }
    /**
     * Static nested task that keeps only the list it was given and holds no reference to an
     * MposAPI instance.
     */
    public static class clearReservationIfVoid extends AsyncTask<Void, Void, Void> {

        List<ReservationVoid> reservationVoids;

        clearReservationIfVoid(List<ReservationVoid> reservationVoids) {
            this.reservationVoids = reservationVoids;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A null list and null entries are skipped; each remaining entry is deleted by its
            // reservation id together with its void date.
            if (reservationVoids != null) {
                for (ReservationVoid resVoid : reservationVoids) {
                    if (resVoid != null) {
                        DBManager.getInstance().deleteReservation(resVoid.getResId(), resVoid.getVoidDate());
                    }
                }
            }
            return null;
        }
    }

    /**
     * Declared as an inner class, which lets it call the outer instance's clearReservation.
     */
    public class SaveSyncResponseAsync extends AsyncTask<Void, Void, Void> {

        private SyncResponse response;

        SaveSyncResponseAsync(SyncResponse response) {
            this.response = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (response != null) {

                // The bulk insert runs before the network status is set and the latch released, so
                // a thread woken by the latch finds the synced tables already written.
                DBManager.getInstance().bulSyncInsert(response);

                PreferenceManager.setNetworkStatus("1");

                RequestManager.getInstance().reduceCountDownLatch();
                // Everything from here on runs after the latch release, so a waiting thread may
                // resume while these steps are still in progress.
                RequestManager.getInstance().getVipReservation(response.getEvent());
                Utils.addExceptionToLocalTable("Download tables", "104 - Perform sync operation", "got SyncAllResponse response", false);
                LogUtil.SHOW_TOAST("got SyncAllResponse response");
                // Reservation settings are kept as a JSON string in preferences rather than in
                // database tables.
                PreferenceManager.setReservationSettings(MposApp.getGson().toJson(response.getReservationSettings()));
                DBManager.getInstance().deleteMonthlyParker(response.getDeletedUpdatedEventMonthlyParkers());
                // The void list is null-checked here; clearReservation then checks the setting
                // before starting its own task.
                if(response.getReservationsVoid() != null)
                    clearReservation(response.getReservationsVoid());
                // Expired monthly parkers are deleted by a separate AsyncTask started from this
                // background thread, so that work can finish after InitialApiFinished has been
                // posted.
                CleaMonthlyParker cleaMonthlyParker = new CleaMonthlyParker(response.getExpiredMonthlyParkers());
                cleaMonthlyParker.execute();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, and posts even when the
            // response was null.
            MposApp.getEventBus().post(new InitialApiFinished());
        }
    }

    /**
     * Static task that stores a handheld data load in preferences and the database before posting
     * the HHDResponse.
     */
    public static class SaveHHDataResponseAsync extends AsyncTask<Void, Void, Void> {

        private HHDResponse response;

        SaveHHDataResponseAsync(HHDResponse response) {
            this.response = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            LogUtil.SHOW_TOAST("got HHDResponse response");
            if (response != null) {

                saveMerchantAccount(response.getMerchantAccounts());
                // The valet screens read the stubs back through getHHDataDetails.
                PreferenceManager.setHHDataDetails(MposApp.getGson().toJson(response.getStub()));
                DBManager.getInstance().bulkHHDInsert(response);
                // Only the first entry of the non-event reservation list is read, and only when
                // the list is non-empty and every level of that chain is non-null.
                if(response.getNonEventReservations()!= null && !response.getNonEventReservations().isEmpty() && response.getNonEventReservations().get(0) != null && response.getNonEventReservations().get(0).getNonEventReservations() != null) {
                    MposSyncAPI.getInstance().insertNonEventReservation(response.getNonEventReservations().get(0).getNonEventReservations());
                }
                // The server time is likewise taken from the first time entry and passed to
                // Utils.saveTimeDifference only if that entry exists.
                if(response.getTime()!= null && !response.getTime().isEmpty() && response.getTime().get(0) != null ){
                    Utils.saveTimeDifference(response.getTime().get(0).getTimeFromServer());
                }
                // Posted from doInBackground after all storage steps above have finished, not from
                // onPostExecute.
                MposApp.getEventBus().post(response);
            }
            return null;
        }

        /**
         * Builds a map from account id to account and stores it as JSON under merchant_accounts; a
         * repeated id keeps the later account. A null or empty list stores an empty string,
         * replacing any accounts saved before.
         */
        private void saveMerchantAccount(List<MerchantAccount> merchantAccounts) {
            HashMap merchants = new HashMap<>();
            if(merchantAccounts != null && !merchantAccounts.isEmpty()) {
                for (MerchantAccount account : merchantAccounts
                ) {
                    merchants.put(account.getId(), account);
                }
                Utils.setPrefData("merchant_accounts", MposApp.getGson().toJson(merchants));
            } else{
                Utils.setPrefData("merchant_accounts", "");
            }
        }
    }

    /**
     * Deletes expired monthly parkers in groups, handing DBManager at most 999 ids per call.
     */
    public static class CleaMonthlyParker extends AsyncTask<Void, Void, Void> {

        private List<ExpiredMonthyParker> expiredMonthyParkers;

        CleaMonthlyParker(List<ExpiredMonthyParker> expiredMonthyParkers) {
            this.expiredMonthyParkers = expiredMonthyParkers;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (expiredMonthyParkers != null && !expiredMonthyParkers.isEmpty()) {
                // array of 999 ids per batch
                String[] deletedMonthlyParkers;
                // list size
                int expiredMonthyParkersSize = expiredMonthyParkers.size();
                // create batches of 999 and delete them in DB
                for (int i = 0; i < expiredMonthyParkersSize; i += 999) {
                    // A fresh array is made per batch so ids from the previous batch do not carry
                    // over. Example: 2500 parkers give batches starting at 0, 999 and 1998, the
                    // last sublist holding 502 entries.
                    deletedMonthlyParkers = new String[999];
                    // create sublist
                    List<ExpiredMonthyParker> deletedSubList = expiredMonthyParkers.subList(i, Math.min(expiredMonthyParkersSize, i + 999));
                    // copy elements to string list
                    for (int j = 0; j < deletedSubList.size(); j++) {

                        // Each parker id is turned into its string form with String.valueOf before
                        // being passed to deleteMonthlyParker.
                        deletedMonthlyParkers[j] = String.valueOf(deletedSubList.get(j).getMonthlyParkerId());
                    }
                    // delete the records
                    DBManager.getInstance().deleteMonthlyParker(deletedMonthlyParkers);
                }

            }
            return null;
        }

    }
}
