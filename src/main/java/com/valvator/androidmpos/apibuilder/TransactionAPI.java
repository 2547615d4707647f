/*
 * Builds POST requests that upload event transactions, check whether a transaction was already
 * used, upload reservation scan statuses and add transaction details, and applies the server's
 * answers to the local database. The request tag carries the subject: a local transaction id, or
 * RESERVATION_SCAN_SYNC_REQUEST followed by "::::" and the scan ids. A SaveEventXaction reply with
 * a nonzero xaction id links the reservation, VIP admission or passes and then clears the
 * transaction's local rows; a zero id starts a TransactionAlreadyUsed check, whose TRUE answer
 * clears the rows and whose other answers mark the transaction not ready to sync. Outcomes of
 * these two transaction calls count down RequestManager's transaction latch, while scan status
 * results never do.
 */
package com.valvator.androidmpos.apibuilder;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.request.TransactionAlreadyUsed;
import com.valvator.androidmpos.model.response.reservation.ReservationScanStatusResponse;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.response.transaction.SaveEventXactionResponse;
import com.valvator.androidmpos.model.response.transaction.xAlreadyUsedResponse;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionAPI implements VolleyErrorListener, SuccessListener {
    private static final String TAG = TransactionAPI.class.getSimpleName();
    /**
     * Concurrent set of transaction ids whose sync failure has already been logged; ids leave it
     * in clearTransactions, so each failure is logged once until the transaction is cleared.
     */
    private static final Set<String> loggedFailedTransactions = ConcurrentHashMap.newKeySet();
    private static TransactionAPI instance;
    private static volatile boolean flag = false;

    /**
     * Lazily creates the single instance under the class lock; the volatile flag is read before
     * and after the lock is taken.
     */
    public static TransactionAPI getInstance() {
        if (!flag) {
            synchronized (TransactionAPI.class) {
                if (!flag) {
                    instance = new TransactionAPI();
                    flag = true;
                }
            }
        }
        return instance;
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        if (tag != null) {
            // The scan upload tag has the form RESERVATION_SCAN_SYNC_REQUEST::::ids; any other tag
            // is treated as a transaction id.
            String[] sCode = tag.toString().split("::::");
            if (sCode[0].equals("RESERVATION_SCAN_SYNC_REQUEST")) {
                // Puts the scan ids back to upload status 0, the same status the success path
                // gives to ids the server rejected.
                DBManager.getInstance().updateReservationScanUploadStatus(sCode[1], 0);
            } else {
                DBManager.getInstance().updateTransactionReadyToSync(tag.toString(), 0);
            }
        }
        Log.d(TAG, "onErrorResponse: " + error.getMessage());
        // Only transaction requests, or untagged ones, hold a latch count; scan status uploads are
        // left out.
        if (tag == null || !tag.toString().split("::::")[0].equals("RESERVATION_SCAN_SYNC_REQUEST")) {
            RequestManager.getInstance().reduceTransactionLatch();
        }
        // A SaveEventXactionResponse with a null saveXaction is posted to the event bus on every
        // error, including scan status errors.
        SaveEventXactionResponse resEventXActionServerResponse = new SaveEventXactionResponse();
        resEventXActionServerResponse.setSaveXaction(null);
        MposApp.getEventBus().post(resEventXActionServerResponse);

        // Same three-way error recording as the sync API: message, else status code, else timeout;
        // other message-less errors are not stored.
        if (error.getMessage() == null) {
            if (error.networkResponse != null) {
                Utils.addExceptionToLocalTable("" + error.networkResponse.statusCode,
                        "100 - Network connection errors",
                        Log.getStackTraceString(error), true);
            } else if (error instanceof TimeoutError) {
                Utils.addExceptionToLocalTable("Time out on request",
                        "100 - Network connection errors",
                        Log.getStackTraceString(error), true);
            }
        } else {
            Utils.addExceptionToLocalTable(error.getMessage(),
                    "100 - Network connection errors",
                    Log.getStackTraceString(error), true);
        }
    }


    @Override
    public void onResponse(Object tag, Object response) {

        if (response instanceof SaveEventXactionResponse) {
            Log.d(TAG, "onResponse: start");
            UpdateLocalDBonXactionResponse((SaveEventXactionResponse) response);
            MposApp.getEventBus().post(response);
        } else if (response instanceof xAlreadyUsedResponse) {

            xAlreadyUsedResponse resTransactionAlreadyUsed = ((xAlreadyUsedResponse) response);
            // When the server says the transaction was already used, clearTransactions removes it
            // and counts down the latch; otherwise it is marked not ready and the latch is counted
            // down here, so each answer counts it down once.
            if (resTransactionAlreadyUsed.getTransactionAlreadyUsed().equalsIgnoreCase("TRUE")) {
                String transId = ((xAlreadyUsedResponse) response).getxActionId();
                clearTransactions(transId);
            } else {
                if (tag != null) {
                    DBManager.getInstance().updateTransactionReadyToSync(tag.toString(), 0);
                }
                RequestManager.getInstance().reduceTransactionLatch();
            }

        } else if (response instanceof ReservationScanStatusResponse) {
            String[] sCode = tag.toString().split("::::");
            ReservationScanStatusResponse resReservationScanServerResponse = ((ReservationScanStatusResponse) response);
            // Ids the server accepted move to status 2 and failed ids return to 0, then the stored
            // scan status data is cleared.
            DBManager.getInstance().updateReservationScanUploadStatus(resReservationScanServerResponse.getSuccess(), 2);
            DBManager.getInstance().updateReservationScanUploadStatus(resReservationScanServerResponse.getFailed(), 0);
            DBManager.getInstance().clearScanStatusData();
        }
    }

    /**
     * Expects exactly six elements: index 0 is the server xaction id, 2 the error text, 4 the Tiba
     * credential id and 5 the local transaction id. Any other shape counts down the latch and
     * stops, so the uploader is not left waiting.
     */
    private void UpdateLocalDBonXactionResponse(SaveEventXactionResponse response) {

        String[] saveXaction = response.getSaveXaction();
        if (saveXaction == null || saveXaction.length != 6) {
            Log.e(TAG, "SaveEventXaction returned an invalid response");
            RequestManager.getInstance().reduceTransactionLatch();
            return;
        }
        // Index 0 must be numeric; parseInt throws otherwise.
        int xActionId = Integer.parseInt(saveXaction[0]);
        String transId = response.getSaveXaction()[5];

        // Log each failed transaction only once until it is cleared.
        if (xActionId == 0 && loggedFailedTransactions.add(transId)) {
            String error = response.getSaveXaction().length > 2 ? response.getSaveXaction()[2] : "";
            Log.e(TAG, "Transaction sync failed: transId=" + transId
                    + ", error=" + (TextUtils.isEmpty(error) ? "Unknown server error" : error));
        }

        if (response.getSaveXaction().length == 6) {
            String barcodedTibaReceipts = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);
            // When barcoded Tiba receipts are enabled (setting "1"), the credential used by this
            // transaction is deleted, with an empty id mapped to 0.
            if (barcodedTibaReceipts != null && barcodedTibaReceipts.equals("1")) {
                String tibaId = response.getSaveXaction()[4];
                DBManager.getInstance().deleteTibaCredential(TextUtils.isEmpty(tibaId) ? 0 : Integer.parseInt(tibaId));
            }
            Log.d(TAG, "UpdateLocalDBonXactionResponse: transId = " + transId);
            if (xActionId != 0) {
                EventTransaction eventTransaction = DBManager.getInstance().getEventTransaction(transId);
                // A reservation id other than "0" takes priority; the VIP admission is marked only
                // when there is no reservation id.
                if (eventTransaction != null && !eventTransaction.getReservationId().equals("0")) {//for sold reservation
                    DBManager.getInstance().updateXactionId(xActionId, eventTransaction.getReservationId());
                } else if (eventTransaction != null && eventTransaction.getEventVipAdmittedId() > 0) {//for VIP
                    DBManager.getInstance().updateAdmitStatus(eventTransaction.getEventVipAdmittedId(), 1);
                }
                updateXactionForMutipass(transId, xActionId);
                clearTransactions(transId);
            } else {
                // A zero xaction id means the save failed, so the server is asked whether the
                // transaction already exists; the local row must exist here, and the latch is
                // counted down later by that check's reply or error.
                EventTransaction eventTransaction = DBManager.getInstance().getEventTransaction(transId);
                TransactionAlreadyUsed transactionAlreadyUsed = new TransactionAlreadyUsed(eventTransaction.getMachineId(),
                        eventTransaction.getMachineSequenceNumber(), transId);
                String json = MposApp.getGson().toJson(transactionAlreadyUsed);
                RequestManager.getInstance().checkTransactionExist(json, transId);
            }
        }
    }
    /**
     * update xaction id for the passes used in a transaction
     *
     * @param xActionId
     */
    private void updateXactionForMutipass( String transactionId, int xActionId) {
        // An empty transaction id is looked up as -1; a non-numeric id makes Integer.valueOf
        // throw.
        List<GetSelectedValidation> xactionId = DBManager.getInstance().
                getValidationList(TextUtils.isEmpty(transactionId) ? -1 : Integer.valueOf(transactionId));

        if (xactionId != null && !xactionId.isEmpty()) {
            for (GetSelectedValidation v : xactionId) {
                // Each selected validation with a non-empty pass gets the server xaction id;
                // entries without a pass are skipped.
                if (v.getPassUsed() != null && !v.getPassUsed().isEmpty()) {
                    DBManager.getInstance().updateXactionId(xActionId, v.getPassUsed());
                }
            }
        }
    }

    private void clearTransactions(String transId) {
        // Drops the id from the failure log set so a later failure of the same id is logged again.
        if (loggedFailedTransactions.remove(transId)) {
            Log.i(TAG, "Transaction sync error cleared: transId=" + transId);
        }
        // The transaction is read before removal because its machine sequence number is needed to
        // update both upload statuses.
        EventTransaction transaction = DBManager.getInstance().getEventTransaction(transId);
        if (transaction != null) {
            DBManager.getInstance().updateTmValvaTorUploadStatus(transaction.getMachineSequenceNumber());
            DBManager.getInstance().updateExtValvaTorUploadStatus(transaction.getMachineSequenceNumber());
        }
        DBManager.getInstance().removeTransaction(transId);
        DBManager.getInstance().clearSalesItems(transId);
        DBManager.getInstance().clearSelectedValidations(transId);
        LogUtil.LOGE("Transactions", "clearTransactions");
        // Counts down once for the cleared transaction, after all its local rows are removed.
        RequestManager.getInstance().reduceTransactionLatch();
    }


    /**
     * Builds the request that uploads an event transaction
     */
    public Request saveEventXaction(String json) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("SaveEventXaction"),
                SaveEventXactionResponse.class, json, TransactionAPI.this, TransactionAPI.this);

    }

    /**
     * Sent from UpdateLocalDBonXactionResponse through RequestManager with the transaction id as
     * tag, which the error path uses to mark it not ready.
     */
    public Request checkTransactionExist(String json) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("TransactionAlreadyUsed"),
                xAlreadyUsedResponse.class, json, TransactionAPI.this, TransactionAPI.this);

    }

    public Request SaveReservationScanStatus(String json) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("SaveReservationScanStatus"),
                ReservationScanStatusResponse.class, json, TransactionAPI.this, TransactionAPI.this, true);

    }

    public Request addTransactionDetails(String json) {
        // The response is a plain String, which onResponse has no branch for, so a successful
        // reply changes nothing locally, while an error still goes through onErrorResponse.
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("AddTransactionDetail"),
                String.class, json, TransactionAPI.this, TransactionAPI.this, true);

    }
}
