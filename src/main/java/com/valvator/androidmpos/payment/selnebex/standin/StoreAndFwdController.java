package com.valvator.androidmpos.payment.selnebex.standin;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableSettings;
import com.valvator.androidmpos.database.manager.TableStoreAndFwd;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.event.AuthSyncFinished;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.payment.selnebex.PaymentStatus;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * A single instance serves both as the caller and as the success and error listener for its own
 * upload requests, so the request tag is what connects a response back to the rows it covers.
 */
public class StoreAndFwdController implements VolleyErrorListener, SuccessListener {
    /**
     * These are setting names read in init; only the immediate-check interval key is public.
     */
    public static final String STORE_AND_FWD_IMMEDIATE_CHECK_INTERVAL = "StoreAndFwdImmediateCheckInterval";
    private static final String STORE_AND_FWD_AUTH_PREFIX = "StoreAndFwdAuthPrefix";
    private static final String STORE_AND_FWD_MAX_RETRY_DAYS = "StoreAndFwdMaxRetryDays";
    private static final String STORE_AND_FWD_MAX_TRANSACTIONS = "StoreAndFwdMaxTransactions";
    private static final String STORE_AND_FWD_AGGREGATE_LIMIT = "StoreAndFwdAggregateLimit";
    private static final String STORE_AND_FWD_TRANS_LIMIT = "StoreAndFwdTransLimit";
    private static final String STORE_AND_FWD_UPLOAD_INTERVAL = "StoreAndFwdUploadInterval";
    private static final String STORE_AND_FWD_ENABLED = "StoreAndFwdEnabled";
    private static final String STORE_AND_FWD_MAX_OFFLINE_TIME = "StoreAndFwdMaxOfflineTime";

    private static final String SYNC_REQUEST = "sync_request";
    private static final String TAG_SEPARATOR = "::::";
    private static final String TAG = "StoreAndFwdController";

    private static StoreAndFwdController instance;
    private String storeAndFwdAuthPrefix;
    private String storeAndFwdMaxRetryDays;
    private String storeAndFwdMaxTransactions;
    private String storeAndFwdAggregateLimit;
    private String storeAndFwdTransLimit;
    private String storeAndFwdUploadInterval;
    private String storeAndFwdMaxOfflineTime;
    private int storeAndFwdImmediateSyncInterval;
    private static boolean initialized;
    private boolean isStoreAndFwdEnabled;
    /**
     * Holds a nonzero count while a batch of auth-number requests is still waiting for replies; it
     * is volatile so the caller thread and the background thread see the same latch.
     */
    private volatile CountDownLatch authCheckLatch;

    /**
     * Creates the instance on first use; the second check inside the lock stops two threads that
     * both saw initialized as false from each creating one.
     */
    public static StoreAndFwdController getInstance() {
        if (!initialized) {
            synchronized (TmController.class) {
                if (!initialized) {
                    instance = new StoreAndFwdController();
                    initialized = true;
                }
            }
        }

        return instance;
    }


    private StoreAndFwdController() {
    }

    public void init() {
        TableSettings tableSettings = new TableSettings();
        storeAndFwdAuthPrefix = tableSettings.getSettingsValue(STORE_AND_FWD_AUTH_PREFIX);
        storeAndFwdMaxRetryDays = tableSettings.getSettingsValue(STORE_AND_FWD_MAX_RETRY_DAYS);
        storeAndFwdMaxTransactions = tableSettings.getSettingsValue(STORE_AND_FWD_MAX_TRANSACTIONS);
        storeAndFwdAggregateLimit = tableSettings.getSettingsValue(STORE_AND_FWD_AGGREGATE_LIMIT);
        storeAndFwdTransLimit = tableSettings.getSettingsValue(STORE_AND_FWD_TRANS_LIMIT);
        storeAndFwdUploadInterval = tableSettings.getSettingsValue(STORE_AND_FWD_UPLOAD_INTERVAL);
        storeAndFwdMaxOfflineTime = tableSettings.getSettingsValue(STORE_AND_FWD_MAX_OFFLINE_TIME);
        storeAndFwdImmediateSyncInterval = Utils.tryParseInt(tableSettings.getSettingsValue(STORE_AND_FWD_IMMEDIATE_CHECK_INTERVAL));
        isStoreAndFwdEnabled = "1".equals(DBManager.getInstance().getSettingsValue(STORE_AND_FWD_ENABLED));
    }

    public boolean isStoreAndFwdEnabled() {
        return isStoreAndFwdEnabled;
    }

    /**
     * The stored string is parsed again on every call.
     */
    public int getStoreAndFwdUploadInterval() {
        return Utils.tryParseInt(storeAndFwdUploadInterval);
    }


    public HashMap<String, String> getStoreAndFwdEnableConfig() {
        HashMap<String, String> config = new HashMap<>();
        config.put("standin.enabled", "yes");
        config.put("standin.auth_code", storeAndFwdAuthPrefix);
        config.put("standin.keep_response_days", storeAndFwdMaxRetryDays);
        config.put("standin.max_trans", storeAndFwdMaxTransactions);
        config.put("standin.max_aggregate_amount", storeAndFwdAggregateLimit);
        config.put("standin.max_tran_amount", storeAndFwdTransLimit);
        config.put("standin.upload_interval", storeAndFwdUploadInterval);
        config.put("standin.max_offline_time", storeAndFwdMaxOfflineTime);
        return config;
    }

    public HashMap<String, String> getStoreAndFwdDisableConfig() {
        HashMap<String, String> config = new HashMap<>();
        config.put("standin.enabled", "no");
        return config;
    }

    /**
     * The card number is stored in the auth field. Sync flag 0 and PENDING outcome make the row
     * eligible for the next syncOfflinePaymentData upload.
     */
    public void addOfflinePaymentData(String cardNo, String ttid, String amount) {
        StoreAndFwd storeAndFwd = new StoreAndFwd();
        storeAndFwd.setXactionId(PreferenceManager.getMachineSeqNum());
        storeAndFwd.setTransactionId(ttid);
        storeAndFwd.setAuth(cardNo);
        storeAndFwd.setAmount(amount);
        storeAndFwd.setSyncToServer(0);
        storeAndFwd.setOutcome(PaymentStatus.PENDING.name());
        storeAndFwd.setCreatedOn(Utils.updateToServerTime("yyyy-MM-dd HH:mm:ss"));
        // The updated timestamp uses a 12-hour US-style format, unlike the ISO-style created
        // timestamp above.
        storeAndFwd.setUpdatedOn(Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
        storeAndFwd.setMachineId(Utils.getMachineID());
        storeAndFwd.setZipUserId(Utils.getZipUserID());

        TableStoreAndFwd tbl = new TableStoreAndFwd();
        tbl.insertTicket(storeAndFwd);


    }

    public void syncOfflinePaymentData() {
        List<StandInRequest> standInPayments = (new TableStoreAndFwd()).getUnsyncedStandInTxns();
        // Returning here means no request is sent and no rows are changed when nothing is waiting.
        if (standInPayments.isEmpty()) return;
        String txnIds = getTxnIds(standInPayments);
        (new TableStoreAndFwd()).updateSyncStatus(txnIds, 1); // mark it in progress so that it is not uploaded again
        String requestBody = MposApp.getGson().toJson(standInPayments);
        NetworkRequest<StandInSyncResponse> standInSyncRequest = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("UpdateOfflineRecords"), StandInSyncResponse.class, requestBody, this, this);
        // The tag carries the uploaded ids so the error handler can reset them; for ids A1 and B2
        // it becomes "sync_request::::A1,B2".
        String TAG = SYNC_REQUEST + TAG_SEPARATOR + txnIds;
        RequestManager.getInstance().addRequestWithTag(standInSyncRequest, TAG);

    }

    /**
     * Joins the transaction ids with commas and no trailing delimiter; for example [A1, B2, C3]
     * gives "A1,B2,C3".
     */
    private String getTxnIds(List<StandInRequest> standInPayments) {
        StringBuilder result = new StringBuilder();
        String delimiter = ",";
        for (StandInRequest request : standInPayments) {
            if (result.length() > 0) {
                result.append(delimiter);
            }
            result.append(request.getTransactionId());
        }
        return result.toString();
    }

    public int getOfflineTransactionCount() {
        return ((new TableStoreAndFwd()).getCount());
    }

    public double getOfflineTransactionAmount() {
        return ((new TableStoreAndFwd()).getPendingAmount());
    }

    public int getPendingCount() {
        return ((new TableStoreAndFwd()).getPendingCount());
    }

    /**
     * Rows the server accepted are set to flag 2, and rejected rows go back to 0 so a later sync
     * retries them. Processed rows are then deleted.
     */
    @Override
    public void onResponse(Object tag, Object object) {
        tag.toString().split(TAG_SEPARATOR);

        if (object instanceof StandInSyncResponse) {
            StandInSyncResponse res = (StandInSyncResponse) object;
            TableStoreAndFwd tbl = new TableStoreAndFwd();
            tbl.updateSyncStatus(res.success, 2);
            tbl.updateSyncStatus(res.failure, 0);
            tbl.deleteProcessedOfflineTxn();
        }
    }

    /**
     * For a sync request, every id in the tag is reset to 0 so the rows are uploaded again; the
     * error is logged to the local exception table for any tag.
     */
    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        String tagArray[] = tag.toString().split(TAG_SEPARATOR);
        if (SYNC_REQUEST.equalsIgnoreCase(tagArray[0])) {
            TableStoreAndFwd tbl = new TableStoreAndFwd();
            tbl.updateSyncStatus(tagArray[1], 0);

        }

        Utils.addExceptionToLocalTable(error.getMessage(), TAG, Log.getStackTraceString(error), true);

    }


    /**
     * Applies each transaction update keyed by its map key, then flags stored transactions older
     * than the configured max offline time as expired.
     */
    public void updateOfflineTxn(HashMap<String, StoreAndFwd> offlineTxns){
        TableStoreAndFwd tbl = new TableStoreAndFwd();
        Iterator<Map.Entry<String, StoreAndFwd>> it = offlineTxns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, StoreAndFwd> pair = it.next();
            tbl.updateOfflinePayment(pair.getValue(), pair.getKey());
        }
        // mark expired offline transactions
        tbl.updateExpiredTxns(String.valueOf(storeAndFwdMaxOfflineTime));
    }

    /**
     * Converts the setting from seconds to milliseconds; 30 gives 30000, and 0 falls back to 5000
     * ms.
     */
    public long getImmediateSyncInterval(){
        return (storeAndFwdImmediateSyncInterval==0)? 5*1000L : storeAndFwdImmediateSyncInterval*1000L;
    }


    public List<String> getAuthPendingTxns(){
        return (new TableStoreAndFwd()).getAuthPendingTxns();
    }



    /**
     * Requests the auth numbers of all pending transactions on a background thread
     * and posts AuthSyncFinished when done.
     */
    public synchronized void getAuthNumbers() {

        // A batch is still waiting for replies, so a second one is not started; because the method
        // is synchronized, two callers cannot both pass this check.
        if(authCheckLatch != null && authCheckLatch.getCount() != 0) {
            return;
        }

        final List<String> ttids = StoreAndFwdController.getInstance().getAuthPendingTxns();

        // With nothing pending, the finished event is posted at once so listeners are not left
        // waiting.
        if(ttids.isEmpty()) {
            MposApp.getEventBus().post(new AuthSyncFinished());
            return;
        }

        // There is one count per ttid; with 3 ttids, await returns after the third onAuthResponse
        // call.
        final CountDownLatch latch = new CountDownLatch(ttids.size());
        // The field is set before the thread starts, so replies arriving during the request loop
        // find the latch.
        authCheckLatch = latch;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    for (String ttid : ttids) {
                        DeviceManager.getInstance().getAuthNumber(ttid);
                    }
                    // There is no timeout: the thread waits until every ttid has produced an
                    // onAuthResponse call.
                    latch.await();
                } catch (InterruptedException e) {
                    LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
                    Utils.addExceptionToLocalTable(e.getMessage(), "113 - Thread interrupt exception", Log.getStackTraceString(e), true);
                } finally {
                    // The finished event is posted whether all replies arrived or the wait was
                    // interrupted.
                    MposApp.getEventBus().post(new AuthSyncFinished());
                }

            }
        }).start();
    }


    /**
     * The auth code is saved only when it and the ttid are non-empty, but the latch is counted
     * down either way, so a failed lookup still counts toward completion.
     */
    public void onAuthResponse(String authCode, String ttid){

        if(Utils.checkStringNotEmpty(authCode) &&  Utils.checkStringNotEmpty(ttid)){
            TableStoreAndFwd tbl = new TableStoreAndFwd();
            tbl.updateAuthNumber(ttid, authCode);
        }
        authCheckLatch.countDown();
    }
}
