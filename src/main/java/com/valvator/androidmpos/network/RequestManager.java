/*
 * Funnels the app's network calls into the shared Volley request queue held by MposApp, through a
 * lazily created singleton. Most public methods build a request with an API builder and enqueue
 * it, some with a tag. Three batch flows (initial data, VIP and reservation sync, and transaction
 * upload) queue several requests from a background thread. That thread then blocks on a
 * CountDownLatch until the matching reduce method has been called once per queued request. Shared
 * flags and latches keep a second batch of the same kind from starting while one is outstanding,
 * and after the initial-data and VIP waits the flow posts an event or sends a broadcast and
 * updates preferences.
 */
package com.valvator.androidmpos.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.apibuilder.FormDataAPI;
import com.valvator.androidmpos.apibuilder.MposAPI;
import com.valvator.androidmpos.apibuilder.MposSyncAPI;
import com.valvator.androidmpos.apibuilder.TransactionAPI;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.imaging.FormDataRequest;
import com.valvator.androidmpos.model.request.AdtSalesRequest;
import com.valvator.androidmpos.model.request.EventRequest;
import com.valvator.androidmpos.model.request.KeyValueObject;
import com.valvator.androidmpos.model.request.MonthlyParkerRequest;
import com.valvator.androidmpos.model.request.NonEventReservationRequest;
import com.valvator.androidmpos.model.request.TransactionRequest;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public class RequestManager  {
    private static final String TAG = RequestManager.class.getSimpleName();

    /**
     * Application context taken from MposApp on the first getInstance call; getVipReservation uses
     * it to send the SYNC_ACTION broadcast.
     */
    private static Context context;
    private static volatile RequestManager instance;
    /**
     * Set only after instance is assigned, inside the class lock; because it is volatile, a thread
     * that reads it as true also sees the constructed instance and can skip the lock.
     */
    private static volatile boolean flag = false;
    /**
     * Latch for getInitialData; while its count is nonzero a new call returns at once.
     */
    private CountDownLatch countDownLatch;
    /**
     * Latch for saveXaction, sized to the number of unsynced transactions read;
     * reduceTransactionLatch counts it down and clears isTransactionRunning at zero.
     */
    private CountDownLatch transactionLatch;

    // Latch for all Reservation Api Requests
    private CountDownLatch vipResLatch;
    /**
     * True from the moment getVipReservation accepts a call until its worker thread has created
     * vipResLatch, covering the gap in which the latch does not yet exist and the count check
     * alone would let a second sync start.
     */
    private volatile boolean isVipSyncRunning = false;
    private boolean isTransactionRunning = false;
    /**
     * AND of every success value passed to reduceVipResLatch during one VIP round; it is reset to
     * true when a round starts, so one failed response keeps it false and stops last-updated from
     * advancing.
     */
    private boolean isUpdateSuccessful = true;

    /**
     * saveXaction uses tryAcquire, so a caller that finds the permit taken returns without syncing
     * instead of waiting.
     */
    private Semaphore txnRequestLock = new Semaphore(1); // prevents multiple transaction reqs

    private RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation; the context is always the application context from MposApp,
     * never one passed in by a caller.
     */
    public static RequestManager getInstance() {
        if (!flag){
            synchronized (RequestManager.class){
                if(!flag){
                    context = MposApp.getAppContext();
                    instance = new RequestManager(context);
                    flag = true;
                }
            }
        }
        return instance;
    }

    private <T> void addToRequestQueue(Request<T> req) {
        MposApp.getInstance().getRequestQueue().add(req);
    }

    /**
     * The tag lets the request be identified later, for example by Volley's
     * RequestQueue.cancelAll(tag).
     */
    private <T> void addToRequestQueue(Request<T> req, Object tag) {

        req.setTag(tag);

        MposApp.getInstance().getRequestQueue().add(req);
    }

    public void getAbout() {
        addToRequestQueue(MposAPI.getInstance().getAbout());
    }

    public void getSyncUpdate(String postBodyJson) {
        addToRequestQueue(MposAPI.getInstance().getSyncUpdate(postBodyJson));
    }

    public void getHHDataload(String syncJson) {
        addToRequestQueue(MposAPI.getInstance().getHHDataLoad(syncJson));
    }

    public void getSalt(String credentials, HashMap params) {
        addToRequestQueue(MposAPI.getInstance().getSalt(credentials,params));
    }

    public void getLogin(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getLogin(myRequestJson));
    }

    public void parkVehicle(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().postParkVehicle(myRequestJson));
    }

    public void startPull(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().postStartPull(myRequestJson));
    }

    public void getRequestCount(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getRequestCount(myRequestJson));
    }

    public void getZipTickets(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getZipTickets(myRequestJson));
    }

    public void finishPull(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().postFinishPull(myRequestJson));
    }

    public void getJockeyUsersActive() {
        addToRequestQueue(MposAPI.getInstance().getJockeyUsersActive());
    }

    public void checkPullStartedStatus(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().checkPullStartedStatus(myRequestJson));
    }

    public void getParkHistory(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getParkHistory(myRequestJson));
    }

    public void getPullHistory(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getPullHistory(myRequestJson));
    }

    public void getFilteredTickets(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getFilteredTickets(myRequestJson));
    }
    public void resetFetchTime(String resetParkerRequestJson) {
        addToRequestQueue(MposAPI.getInstance().resetFetchTime(resetParkerRequestJson));
    }

    public void requestPull(String requestPullJson) {
        addToRequestQueue(MposAPI.getInstance().postRequestPull(requestPullJson));
    }

    public void deliveryLocationAccess() {
        addToRequestQueue(MposAPI.getInstance().postDeliveryLocation());
    }

    /**
     * Synchronized so two callers cannot both see a finished latch and start two rounds. The count
     * of 2 matches the two requests queued below (MS number and sync update), so the worker blocks
     * until reduceCountDownLatch has been called twice.
     */
    public synchronized void getInitialData(final String msNo, final String getSynction) {
        if(countDownLatch != null && countDownLatch.getCount() != 0 ){
            return;
        }
        final CountDownLatch latch = new CountDownLatch(2);
        countDownLatch = latch;
        // Waiting happens on a separate thread because latch.await blocks; the caller returns as
        // soon as the thread is started.
        new Thread(new Runnable() {
            @Override
            public void run() {

                addToRequestQueue(MposAPI.getInstance().getMSNumber(msNo));

                    Log.v("SaveSyncResponseAsync", getSynction);
                    addToRequestQueue(MposAPI.getInstance().getSyncUpdate(getSynction));

                try {
                    latch.await();
                } catch (InterruptedException e) {
                    LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
                    Utils.addExceptionToLocalTable(e.getMessage(), "113 - Thread interrupt exception", Log.getStackTraceString(e), true);
                } finally {
                    // Posted in finally, so InitialApiFinished is sent both after the count
                    // reaches zero and after an interrupt.
                    MposApp.getEventBus().post(new InitialApiFinished());
                }
            }
        },"CountDownLatchThread").start();
    }

    /**
     * Null-safe; calls beyond the latch's count have no effect because countDown stops at zero.
     */
    public void reduceCountDownLatch() {
        if(countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Expected once per request queued by getVipReservation, including the non-event reservation
     * request; a false argument marks the whole round failed even if later calls pass true.
     */
    public void reduceVipResLatch(boolean isSuccessfulUpdate) {
        this.isUpdateSuccessful = this.isUpdateSuccessful && isSuccessfulUpdate;
        if(vipResLatch != null) {
            this.vipResLatch.countDown();
        }
    }

    /**
     * Once the count reaches zero isTransactionRunning is cleared, which together with the zero
     * count lets the next saveXaction start a new upload.
     */
    public void reduceTransactionLatch() {
        if(transactionLatch != null) {
            this.transactionLatch.countDown();
            if(transactionLatch.getCount() == 0) {
                isTransactionRunning = false;
            }
        }
        LogUtil.LOGE("reduceTransactionLatch", "reduceTransactionLatch");
    }

    public synchronized void getVipReservation(final List<Event> events) {
     // Rejects the call while a previous round is still being set up or its latch still has a
     // count.
     if(isVipSyncRunning || (vipResLatch != null && vipResLatch.getCount() != 0)) {
        return;
     }

        String existingEventIds = Utils.getExistingEventIds();
     // Event ids come from the stored list first, then from the passed events, and otherwise an
     // empty array, which still leaves the non-event reservation request to be sent. Splitting on
     // commas can yield empty strings, and those are skipped both when counting and when queueing.
     final String[] eventIds = existingEventIds != null && !existingEventIds.isEmpty() ? existingEventIds.split("\\,") :
             events != null && !events.isEmpty() ? Utils.getExistingEventIds(events).split("\\,"):
                     new String[]{};

        // Reset before the worker starts so only this round's reduceVipResLatch results decide
        // whether last-updated advances.
        isUpdateSuccessful = true;
     isVipSyncRunning = true;
     new Thread(new Runnable(){
         @Override
         public void run() {
             Gson gson = new Gson();

             String serverBasedReservationCheck = DBManager.getInstance().getSettingsValue(
                     "ServerBasedReservationCheck"
             );
             String isReservation = DBManager.getInstance().getSettingsValue(
                     "Reservations"
             );
             String isMonthlyParker = DBManager.getInstance().getSettingsValue(
                     "MonthlyParker"
             );

             /*
                Get isMonthlyParkerEnabled from settings
             */
             boolean isMonthlyParkerEnabled = isMonthlyParker != null && "1".equalsIgnoreCase(
                     isMonthlyParker) ? true: false;

             /*
                Reservations are fetched per event only if enabled and not checked on the server
              */
             boolean isEvent = isReservation != null && "1".equalsIgnoreCase(
                     isReservation) && (serverBasedReservationCheck != null && !serverBasedReservationCheck.equalsIgnoreCase("1")) ? false : true;

             /*
                check if it's first sync
              */
             boolean isUnderZeroLastSync = PreferenceManager.getLastUpdated().equals("3/3/2000 3:00 PM");

             // isEvent ends up false only when Reservations is 1 and ServerBasedReservationCheck
             // is present and not 1. For example, Reservations 1 with ServerBasedReservationCheck
             // 0 gives false and per-event reservation requests, while a missing
             // ServerBasedReservationCheck gives true. A first sync is recognized by last-updated
             // still holding the marker value.
             boolean isFirstSync = isUnderZeroLastSync? true: false;

             /*
                {START} - Clear Res tables
              */
             clearResTable(isEvent, isMonthlyParkerEnabled);
             /*
                {END} - Clear Res tables
              */

             int reservationRowCount = DBManager.getInstance().getReservationCount();
             // Counts are read after clearing, but a table cleared above only belongs to the flag
             // combination in which its count is not used below.
             int recordCountFromMonthlyParker = DBManager.getInstance().getMpCount();

             // Monthly parker data is fetched in full, starting from the marker value, when the
             // feature is on but its table is empty, or on a first sync.
             boolean fetchFullReservationData = (isMonthlyParkerEnabled && recordCountFromMonthlyParker == 0) || isFirstSync;

             // && binds tighter than ||, so full event data is fetched when reservations come per
             // event and the reservation table is empty, or on a first sync; a full EventRequest
             // carries a null timestamp.
             boolean fetchFullEventsData = reservationRowCount == 0 && !isEvent || isFirstSync;

             int eventIdCount = 0;
             for (String id : eventIds) {
                 if (!id.isEmpty()) {
                     eventIdCount++;
                 }
             }
             // The count must equal the number of requests queued below, or the wait ends early or
             // never ends. For example, 3 event ids with per-event reservations and monthly
             // parkers on give 3 * 3 + 1 = 10.
             vipResLatch = new CountDownLatch(getLatchCount(isEvent, isMonthlyParkerEnabled, eventIdCount));
             // Cleared only now that vipResLatch exists, so the guard at the top switches from
             // this flag to the latch count.
             isVipSyncRunning = false;
             for (String singulareventid: eventIds){

                 if(!singulareventid.isEmpty()){
                     // Ids must parse as integers; otherwise Integer.valueOf throws
                     // NumberFormatException and the thread ends before reaching the wait.
                     EventRequest eventRequest = fetchFullEventsData? new EventRequest(Integer.valueOf(singulareventid), null)
                             :new EventRequest(Integer.valueOf(singulareventid), PreferenceManager.getLastUpdated());

                     MonthlyParkerRequest monthlyParkerRequest = fetchFullReservationData? new MonthlyParkerRequest(Integer.valueOf(singulareventid), "3/3/2000 3:00 PM")
                             : new MonthlyParkerRequest(Integer.valueOf(singulareventid), PreferenceManager.getLastUpdated());

                     // Per id this queues a reservation request only when isEvent is false, a
                     // monthly parker request only when enabled, and a VIP request always,
                     // matching the multipliers in getLatchCount. The reservation and monthly
                     // parker booleans are the negation of their full-fetch choice; the VIP one is
                     // true except on a first sync.
                     if (!isEvent) {
                         addToRequestQueue(MposSyncAPI.getInstance().getReservationsForEvent(gson.toJson(eventRequest), !fetchFullEventsData));
                     }
                     if(isMonthlyParkerEnabled){
                         addToRequestQueue(MposSyncAPI.getInstance().getMonthlyParkerForEvent(gson.toJson(monthlyParkerRequest), !fetchFullReservationData));
                     }

                     addToRequestQueue(MposSyncAPI.getInstance().getVipForEvent(gson.toJson(eventRequest), !isUnderZeroLastSync));
                 }
             }

             // Queued exactly once whether or not any event id exists, which is the +1 in the
             // latch count; it sends last-updated, or the marker value on a first sync.
             NonEventReservationRequest nonEventRequest = new NonEventReservationRequest(!isUnderZeroLastSync? PreferenceManager.getLastUpdated(): "3/3/2000 3:00 PM");
             addToRequestQueue(MposSyncAPI.getInstance().getNonEventReservation(gson.toJson(nonEventRequest)));

             try {
                 vipResLatch.await();

             } catch (InterruptedException e) {
                 Utils.addExceptionToLocalTable(e.getMessage(), "113 - Thread interrupt exception", Log.getStackTraceString(e), true);
                 LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
             } finally {
                 // Runs even after an interrupt, so SYNC_ACTION listeners are notified and the
                 // in-progress preference is cleared either way.
                 context.sendBroadcast(new Intent().setAction("SYNC_ACTION"));
                 PreferenceManager.setIsSyncInProgress(false);

                 // Only a fully successful round moves last-updated. If a new event is detected
                 // outside a first sync, last-updated is reset to the marker so the next round
                 // counts as a first sync and fetches everything; otherwise it takes the
                 // getTempLastUpdated value.
                 if(isUpdateSuccessful) {
                     boolean isAutoEventUpdated = Utils.checkNewEventAvailable(events);
                     if (!PreferenceManager.getLastUpdated().equals("3/3/2000 3:00 PM") && isAutoEventUpdated) {
                         PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
                     } else {
                         PreferenceManager.setLastUpdated(PreferenceManager.getTempLastUpdated());
                     }
                 }
                 if(events != null) {
                     // Events are stored after the last-updated decision, whatever the round's
                     // outcome.
                     DBManager.getInstance().eventsInsert(events);
                 }
             }
         }
     },"CountDownLatchThread").start();
    }

    /**
     * The first parameter receives isEvent; when true, reservations are not fetched per event and
     * the local table is emptied before the round.
     */
    private void clearResTable(boolean isSingularEventIdNull, boolean isMonthlyParkerEnabled) {
        // clear reservations if they are not fetched per event
        if(isSingularEventIdNull){
            DBManager.getInstance().clearReservation();
        }
        // clear MonthlyParker DB if MP isn't enabled
        if(!isMonthlyParkerEnabled){
            DBManager.getInstance().clearMonthlyParker();
        }
    }

    /**
     * Starts an upload only if nothing is outstanding (latch null or zero, isTransactionRunning
     * false) and the unsynced list is non-empty; otherwise it returns without doing anything.
     */
    public void saveXaction() {

        if (txnRequestLock.tryAcquire()){ // if true, allow transaction sync
            try {
                Log.d(TAG, "savexaction: start");
                final List<EventTransaction> transactionsList = DBManager.getInstance().getAllUnSyncedTransactions();
                if ((transactionLatch == null || transactionLatch.getCount() == 0)
                        && transactionsList != null
                        && !transactionsList.isEmpty()
                        && !isTransactionRunning) {
                    Utils.addTransactionLog("saveXaction: start", TAG);
                    // Set before the thread starts so a caller arriving after the semaphore is
                    // released still sees a run in progress.
                    isTransactionRunning = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Gson outputJson = new GsonBuilder()
                                    .serializeNulls()
                                    .create();

                            // One count per list entry; each queued save request needs a matching
                            // reduceTransactionLatch call for the wait to end.
                            transactionLatch = new CountDownLatch(transactionsList.size());
                            Log.d(TAG, "run: transaction list size = " + transactionsList.size());
                            for (int i = 0; i < transactionsList.size(); i++) {
                                TransactionRequest transactionRequest = new TransactionRequest();
                                EventTransaction localEventTransaction = transactionsList.get(i);

                                if (localEventTransaction != null) {
                                    // Each transaction is flagged 1 as ready-to-sync before its
                                    // request is queued.
                                    DBManager.getInstance().updateTransactionReadyToSync(String.valueOf(localEventTransaction.getEventTransactionId()), 1);
                                    Log.d(TAG, "run: tibaCredentials = "  + localEventTransaction.getTibaCredential());
                                    // serializeNulls keeps null fields as keys, so they still
                                    // appear in the JSON handed to getTrasactionAsHashTable.
                                    List<KeyValueObject> postTransactionData = Utils.getTrasactionAsHashTable(outputJson.toJson(localEventTransaction));
                                    // put the third-party tickets on it
                                    postTransactionData.add(new KeyValueObject("TmTickets", MposApp.getGson().toJson(DBManager.getInstance().getTmTickets(localEventTransaction.getMachineSequenceNumber()))));
                                    // Each ticket list is looked up by the transaction's machine
                                    // sequence number and added as a JSON string under its own
                                    // key.
                                    postTransactionData.add(new KeyValueObject("SeatGeekTickets", MposApp.getGson().toJson(DBManager.getInstance().getSgTickets(localEventTransaction.getMachineSequenceNumber()))));
                                    postTransactionData.add(new KeyValueObject("AsxTickets", MposApp.getGson().toJson(DBManager.getInstance().getAsxTickets(localEventTransaction.getMachineSequenceNumber()))));
                                    postTransactionData.add(new KeyValueObject("UniverseTickets", MposApp.getGson().toJson(DBManager.getInstance().getUniverseTickets(localEventTransaction.getMachineSequenceNumber()))));
                                    postTransactionData.add(new KeyValueObject("ParkonectTickets", MposApp.getGson().toJson(DBManager.getInstance().getParkonectTickets(localEventTransaction.getMachineSequenceNumber()))));
                                    postTransactionData.add(new KeyValueObject("galaxyTickets", MposApp.getGson().toJson(DBManager.getInstance().getGalaxyTickets(localEventTransaction.getMachineSequenceNumber()))));

                                    transactionRequest.setAsHashTable(postTransactionData);
                                    AdtSalesRequest adtSalesRequest = new AdtSalesRequest();
                                    // Add-on sales and validations are looked up by transaction id
                                    // rather than by machine sequence number.
                                    adtSalesRequest.setSalesItems(DBManager.getInstance().getAdtSalesList(localEventTransaction.getEventTransactionId()));
                                    transactionRequest.setAdtSales(adtSalesRequest);
                                    transactionRequest.setSelectedValidations(DBManager.getInstance().getValidationList(localEventTransaction.getEventTransactionId()));
                                    // The tag is the transaction id as an Integer, so each request
                                    // carries the id of its local row.
                                    addToRequestQueue(TransactionAPI.getInstance().saveEventXaction(outputJson.toJson(transactionRequest)), Integer.valueOf(localEventTransaction.getEventTransactionId()));
                                }
                            }

                            try {
                                // Blocks this worker only; completion just logs, because
                                // isTransactionRunning is reset by reduceTransactionLatch or
                                // setTransactionRunning, not here.
                                transactionLatch.await();
                            } catch (InterruptedException e) {
                                LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
                                Utils.addExceptionToLocalTable(e.getMessage(), "113 - Thread interrupt exception", Log.getStackTraceString(e), true);
                            } finally {
                                LogUtil.LOGE("transaction", "transaction finished");
                            }


                        }
                    }, "CountDownLatchThread").start();
                }
            } catch (Exception e) {
            } finally {
                // Released right after the check and thread start, not when the upload ends;
                // during the upload, the running flag and the latch act as the guard.
                txnRequestLock.release();
            }
        }
    }

    public void logout(String postBodyJson) {
        addToRequestQueue(MposAPI.getInstance().logout(postBodyJson));
    }

    public void getCashReport(String postBodyJson) {
        addToRequestQueue(MposAPI.getInstance().getCashReport(postBodyJson));
    }

    public void getDropOffQuick(String postBodyJson) {
        addToRequestQueue(MposAPI.getInstance().getDropOffQuick(postBodyJson));
    }


    /**
     * set on-demand quick request
     */
    public void setDropOffQuickOnDemandRequests(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().setDropOffQuickOnDemandRequests(myRequestJson));
    }

    public void saveImage(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().saveImage(myRequestJson));
    }

    public void changePassword(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().passwordChange(myRequestJson));
    }
    public void checkTransactionExist(String myRequestJson, String key) {
        // The caller's key becomes the request tag.
        addToRequestQueue(TransactionAPI.getInstance().checkTransactionExist(myRequestJson),key);
    }

    public void VehicleByLocationIdAndTag(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().VehicleByLocationIdAndTag(myRequestJson));
    }

    public void getSaveLocalExceptions(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getSaveLocalExceptions(myRequestJson));
    }

    public void saveImage(FormDataRequest formBodyJson, int TxtId) {
        // Tagged with the transaction id as an Integer, like saved transactions.
        addToRequestQueue(FormDataAPI.getInstance().saveVehicleImage(formBodyJson), TxtId);
    }

    public void printReceiptConditionsDirect(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().printReceiptConditionsDirect(myRequestJson));
    }

    public void checkIpValid() {
        addToRequestQueue(MposAPI.getInstance().checkIpValid());
    }

    public void addRequest(Request request) {

        addToRequestQueue(request);
    }

    /**
     * Lets callers set or clear the flag directly. Clearing it while transactionLatch still has a
     * count does not allow a new upload, since saveXaction also requires that count to be zero.
     */
    public void setTransactionRunning(boolean isTransactionRunning) {
        this.isTransactionRunning = isTransactionRunning;
    }

    public void getPrintEventTicketDirect(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().getPrintEventTicketDirect(myRequestJson));
    }

    public void addRequestWithTag(Request request, String key){
        addToRequestQueue(request, key);
    }

    public void saveReservationScanStatus(String myRequestJson, String resType) {
        addToRequestQueue(TransactionAPI.getInstance().SaveReservationScanStatus(myRequestJson), resType);
    }

    public void updateDeviceInfo(String myRequestJson) {
        addToRequestQueue(MposAPI.getInstance().updateDeviceInfo(myRequestJson));
    }

    public void addTransactionDetails(String json) {
        // All transaction-detail requests share this one fixed tag rather than a per-transaction
        // one.
        addToRequestQueue(TransactionAPI.getInstance().addTransactionDetails(json), "xaction_ba");
    }

    /**
     * The multiplier is the number of per-id requests getVipReservation queues, and the first
     * argument is isEvent. Example: isEvent true, monthly parkers off and 4 ids give 1 * 4 + 1 =
     * 5; zero ids give 1, for the non-event request alone.
     */
    private int getLatchCount(boolean isSingularEventIdVal, boolean isMonthlyParkerSettingEnabled, int length) {
        int multiplier;

        // Check the conditions
        if (isSingularEventIdVal && isMonthlyParkerSettingEnabled) {
            multiplier = 2; // VIP + MonthlyParker
        } else if (isSingularEventIdVal && !isMonthlyParkerSettingEnabled) {
            multiplier = 1; // only VIP
        } else if (!isSingularEventIdVal && isMonthlyParkerSettingEnabled) {
            multiplier = 3; // VIP + Reservation + MonthlyParker
        } else {
            multiplier = 2; // VIP + Reservation
        }

        // Calculate the CountDownLatch count
        return multiplier * length + 1; // +1 for non_event_reservations
    }

}
