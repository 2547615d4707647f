/*
 * Recovers card payments that may have been charged but not kept by the app, by checking each
 * queued failure record and sending a reversal when needed. init loads settings and credentials,
 * then checkLastTransaction may queue the last order and start a recovery pass. Each pass runs on
 * an AsyncTask and sends one status request per failure record, either to the terminal endpoint or
 * to a backend lookup for tap-to-pay. Volley responses come back through onResponse and
 * onErrorResponse, routed by the request tag's prefix. The handlers then delete the record, raise
 * its retry count or send a void, while activeRequest counts requests in flight so that a new pass
 * waits until all have finished.
 */
package com.valvator.androidmpos.payment.adyen;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.payment.PaymentAPI;
import com.valvator.androidmpos.payment.adyen.model.status.AdyenStatusResponse;
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager;
import com.valvator.androidmpos.payment.mcaccount.MerchantAccount;
import com.valvator.androidmpos.payment.selnebex.api.PaymentFailure;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdyenVoidAPI implements PaymentAPI, VolleyErrorListener, SuccessListener {
    private static final String TAG = AdyenVoidAPI.class.getSimpleName();
    /**
     * Set together with instance inside the class lock by getInstance; callers see it true once
     * the singleton exists.
     */
    private static boolean initialized;
    private static AdyenVoidAPI instance;
    /**
     * 5 minutes is 300000 ms. Unreported failure rows younger than this are skipped by
     * shouldDelayRecovery, so a sale still being saved is not reversed.
     */
    private static final long PAYMENT_RECOVERY_GRACE_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Stays false until init reads the setting. checkLastTransaction does nothing while it is
     * false.
     */
    private boolean voidEnabled = false;
    private boolean payProcessingEnabled;
    /**
     * Endpoint for both the terminal status request and the terminal reversal request.
     */
    private String baseUrl;
    /**
     * Base for tap-to-pay reversals; voidTapToPay appends the PSP reference and "reversals" to it.
     */
    private String voidUrl;
    /**
     * Sent as the x-API-key header. It is base64-decoded when read from settings but used as
     * stored when taken from a merchant account.
     */
    private String apiKey;
    /**
     * Placed in the body of tap-to-pay reversal requests; updateConfig can replace it.
     */
    private String merchantAccount;
    /**
     * keep track of the active status and void requests in progress
     */
    AtomicInteger activeRequest = new AtomicInteger();

    /**
     * List of Payment errors
     */

    public List<String> errorCodes = Arrays.asList("NETWORK_FAILURE", "COMMUNICATION_TIMEOUT", "CANCEL");

    private AdyenVoidAPI() {

    }

    /**
     * Double-checked creation: the flag is read without the lock, then checked again inside it so
     * only one instance is ever built.
     */
    public static AdyenVoidAPI getInstance() {
        if(!initialized) {
            synchronized (AdyenVoidAPI.class) {
                if(!initialized) {
                    instance = new AdyenVoidAPI();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    @Override
    public List<String> getErrorCodes() {
        return errorCodes;
    }

    @Override
    public void checkLastTransaction() {
        if(!isVoidEnabled()) {
            return;
        }
        String keyString = Utils.getPrefData("last_order_num");
        String[] key = keyString.split("-");
        int machineSequenceNum = PreferenceManager.getMachineSeqNum();
        String orderNum;
        // A value without exactly one "-" is ignored.
        if(key.length == 2 && machineSequenceNum == Integer.parseInt(key[0])) {
            char seq = key[1].charAt(0);
            if(seq == '@') {
                orderNum = String.format("%d%d", Utils.getMachineID(), machineSequenceNum);
            } else {
                orderNum = String.format("%d%d%s", Utils.getMachineID(), machineSequenceNum, seq);
            }

            TablePaymentFailure paymentFailure = new TablePaymentFailure();
            if(orderNum.equals(PreferenceManager.getLastVoidedOrderNum()) || paymentFailure.isExist(orderNum)) {
                return;
            }

            paymentFailure.insertFailure(orderNum, "Last transaction check", "0");
            // Runs in the background, so the row inserted just above is visible to that pass.
            checkFailedTransactions();
        }
    }

    @Override
    public boolean isVoidEnabled() {
        return voidEnabled;
    }

    @Override
    public void init() {
        DBManager dbInstance = DBManager.getInstance();
        voidEnabled = "1".equals(dbInstance.getSettingsValue(Constants.CC_VOID_ENABLE));
        payProcessingEnabled = "1".equals(dbInstance.getSettingsValue("PayProcessing"));
        baseUrl = dbInstance.getSettingsValue("MPOSPaymentDeviceURL");
        voidUrl = dbInstance.getSettingsValue("AdyenTapToPayVoidUrl");
        apiKey = new String(Base64.decode(dbInstance.getSettingsValue(Constants.ADYEN_API_KEY), Base64.DEFAULT));
        merchantAccount = dbInstance.getSettingsValue(Constants.ADYEN_MERCHANT_ID);

        String codes = dbInstance.getSettingsValue(Constants.PAYMENT_ERROR_CODES);
        // An empty setting keeps the default list. "A,B" becomes ["A","B"]; parts are not trimmed,
        // so "A, B" keeps the leading space in " B".
        if(Utils.checkStringNotEmpty(codes)){
            errorCodes = Arrays.asList(codes.split(","));
        }

        checkLastTransaction();
    }

    @Override
    public void updateConfig(int id) {
        MerchantAccount merchantAccount = MerchAccManager.getInstance().getMerchantAccountById(id);
        if(merchantAccount != null) {
            this.apiKey = merchantAccount.getApiKey();
            this.merchantAccount = merchantAccount.getMerchantId();
        } else {
            this.merchantAccount = DBManager.getInstance().getSettingsValue(Constants.ADYEN_MERCHANT_ID);
            this.apiKey = new String(Base64.decode(DBManager.getInstance().getSettingsValue(Constants.ADYEN_API_KEY), Base64.DEFAULT));
        }
    }

    @Override
    public void checkFailedTransactions() {
        // Each call starts a new task. The task itself bails out while any request is still
        // counted.
        new CheckFailedTxnAsync().execute();
    }

    /**
     * Tap-to-pay status check: it asks the backend for payment details by order number, and the
     * reply is parsed as an array. Without network it returns before counting anything and leaves
     * the row as it is, so the row is tried again on the next pass.
     */
    private void getTransactionDetails(String orderNum, int id, int retryCount) {
        if (!Utils.isNetworkAvailable()) {
            return;
        }

        // increment the counter to indicate requests are in progress
        activeRequest.getAndIncrement();
        AnalyticsManager.logVoidTransaction(orderNum, "Initiated t2p transaction check", null
                , String.valueOf(id), String.valueOf(retryCount));
        try {
            JSONObject object = new JSONObject();
            object.put("orderNum", orderNum);
            String url = Utils.getBaseUrl("GetAdyenPaymentDetailList");
            NetworkRequest<AdyenStatusResponse[]> aNetworkRequest = new NetworkRequest<>(Request.Method.POST, url, AdyenStatusResponse[].class, object.toString(), this, this);
            // The tag "taptopay_status::::<recordId>::::<orderNum>" is what onResponse splits to
            // route the reply and find the record.
            RequestManager.getInstance().addRequestWithTag(aNetworkRequest, "taptopay_status::::" + id + "::::" + orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Terminal status check: the body from AdyenUtil.createStatusRequest is posted to baseUrl with
     * the key header. The tag carries the record id and the merchant account id so the handlers
     * can find both.
     */
    private void getTransactionDetails(String orderNum, int id, int mcAccId, int retryCount) {
        if (!Utils.isNetworkAvailable()) {
            return;
        }

        // increment the counter to indicate requests are in progress
        activeRequest.getAndIncrement();
        AnalyticsManager.logVoidTransaction(orderNum, "Initiated transaction check", null
                , String.valueOf(id), String.valueOf(retryCount));
        String url = Uri.parse(baseUrl).buildUpon().build().toString();
        NetworkRequest<Map> aNetworkRequest = new NetworkRequest<>(Request.Method.POST, url, getBasicAuthHeader(), Map.class, AdyenUtil.createStatusRequest(orderNum), this, this, true);
        RequestManager.getInstance().addRequestWithTag(aNetworkRequest, "status::::"+id+"::::"+ mcAccId);
    }

    /**
     * Sends a terminal reversal for the transaction id and timestamp taken from a successful
     * status reply. Without network it only logs and returns, without counting the request or
     * touching the retry count.
     */
    private void voidTransaction(String ttid, String timeStamp, String id, String mcAccId) {
        if (!Utils.isNetworkAvailable()) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Void request cannot be initiated. No network available."
                    , ttid, id, "");
            return;
        }

        // increment the counter to indicate requests are in progress
        activeRequest.getAndIncrement();
        AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Initiated void request", ttid
                , id, "");
        String url = Uri.parse(baseUrl).buildUpon().build().toString();
        NetworkRequest<Map> aNetworkRequest = new NetworkRequest<>(Request.Method.POST, url, getBasicAuthHeader(), Map.class, createReversalRequest(ttid, timeStamp), this, this, true);
        RequestManager.getInstance().addRequestWithTag(aNetworkRequest, "void::::"+id+"::::"+ mcAccId);
    }

    /**
     * Fills the template by plain text replacement of each {placeholder}, so values are inserted
     * exactly as given. POIID comes from the saved device preference.
     */
    private String createReversalRequest(String transactionId, String date) {
        String body = "{\n" +
                "    \"SaleToPOIRequest\":{\n" +
                "        \"MessageHeader\":{\n" +
                "            \"ProtocolVersion\":\"3.0\",\n" +
                "            \"MessageClass\":\"Service\",\n" +
                "            \"MessageCategory\":\"Reversal\",\n" +
                "            \"MessageType\":\"Request\",\n" +
                "            \"SaleID\":\"{saleId}\",\n" +
                "            \"ServiceID\":\"{serviceID}\",\n" +
                "            \"POIID\":\"{POIID}\"\n" +
                "        },\n" +
                "        \"ReversalRequest\":{\n" +
                "            \"OriginalPOITransaction\":{\n" +
                "                \"POITransactionID\":{\n" +
                "                    \"TransactionID\":\"{TransactionID}\",\n" +
                "                    \"TimeStamp\":\"{TimeStamp}\"\n" +
                "                }\n" +
                "            },\n" +
                "            \"ReversalReason\":\"MerchantCancel\"\n" +
                "        }\n" +
                "    }\n" +
                "}";

        // Yields a 10-digit number from 1000000000 to 9999999999. For example, random 0.5 gives
        // 4500000000 + 1000000000 = 5500000000.
        long id = (long) Math.floor(Math.random() * 9000000000L) + 1000000000L;
        body = body.replace("{saleId}", "ValvaTor-" + Utils.getMachineID())
                .replace("{serviceID}", String.valueOf(id))
                .replace("{POIID}", PreferenceManager.getAdyenDevice())
                .replace("{TransactionID}", transactionId)
                .replace("{TimeStamp}", date);
        return body;
    }

    /**
     * Builds a new map on every call, so a key changed by updateConfig is picked up by the next
     * request.
     */
    private Map<String, String> getBasicAuthHeader() {
        String auth = apiKey;
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("x-API-key", auth);
        return dataMap;
    }

    @Override
    public void onResponse(Object requestTag, Object response) {
        String[] tag = requestTag.toString().split("::::");
        if(tag[0].equals("status")) {
            processStatusResponse(response, tag[1], tag[2]);
        } else if(tag[0].equals("void")) {
            processVoidResponse(response, tag[1]);
        } else if(tag[0].equals("taptopay_status")) {
            processAdyenStatusResponse(response, tag[1], tag[2]);
        } else if(tag[0].equals("void-t2p")) {
            processT2PVoid(response, tag[1], tag[2]);
        }
    }

    /**
     * Only a status of "received" (any case) counts as success. On success the order number is
     * saved as last voided, so checkLastTransaction will not queue it again, and the row is
     * deleted. Any other status raises the retry count.
     */
    private void processT2PVoid(Object response, String recordId, String orderNum) {
        Map<String, String> resultMap = (Map) response;
        String status = resultMap.get("status");
        String pspReference = resultMap.get("paymentPspReference");

        if(!"received".equalsIgnoreCase(status)) {
            AnalyticsManager.logVoidTransaction(orderNum, "Failed to void transaction", pspReference, recordId,  "");
            updateAndDecrement(recordId);
        } else {
            AnalyticsManager.logVoidTransaction(orderNum, "Successfully voided the transaction"
                    , pspReference, recordId, "");
            PaymentFailure paymentFailure = new TablePaymentFailure().getTransaction(recordId);
            if(paymentFailure != null) {
                PreferenceManager.setLastVoidedOrderNum(paymentFailure.getOrderNum());
            }
            deleteAndDecrement(recordId);
        }
    }

    /**
     * Records with existsInValvaTor 0 and a successful notification were charged but not saved by
     * the app, so they are voided. All other records are deleted without a void.
     */
    private void processAdyenStatusResponse(Object response, String recordId, String orderNum) {
        AdyenStatusResponse[] responses = (AdyenStatusResponse[]) response;
        // A null or empty result raises the retry count and releases the status request once, in
        // the else branch.
        if(responses != null && responses.length > 0) {
            for(AdyenStatusResponse transaction : responses) {
                if(transaction.getPspReference() != null && !transaction.getPspReference().isEmpty()) {
                    try {
                        JSONObject paymentObj = new JSONObject(transaction.getPaymentObj());
                        JSONArray notifications = paymentObj.getJSONArray("notificationItems");
                        // Only the first notification item of each payment is read; a missing key
                        // throws and is treated like malformed JSON.
                        JSONObject notificationItem = notifications.getJSONObject(0).getJSONObject("NotificationRequestItem");
                        boolean success = notificationItem.getBoolean("success");

                        String pspReference = notificationItem.getString("pspReference");
                        String orderNumFromResponse = notificationItem.getString("merchantReference");

                        if(transaction.getExistsInValvaTor() == 0 && success) {
                            // voidTapToPay counts its own request. This check is released once,
                            // after all records are handled.
                            voidTapToPay(pspReference, orderNumFromResponse, recordId);
                        } else {
                            AnalyticsManager.logVoidTransaction(orderNum, "Transaction not successful. " +
                                            "No void required.", orderNumFromResponse, recordId, "");
                            // Every entry in the array shares the same record id, so one non-void
                            // entry deletes the whole row.
                            new TablePaymentFailure().deleteTransaction(recordId);
                        }
                    } catch (JSONException e) {
                        AnalyticsManager.logNonFatalException(e);
                        // Malformed payment JSON keeps the row and raises its retry count, so it
                        // is checked again on a later pass.
                        new TablePaymentFailure().updateRetryCount(recordId);
                    }
                } else {
                    AnalyticsManager.logVoidTransaction(orderNum, "No PSP reference found for transaction"
                            , "", recordId, "");
                    new TablePaymentFailure().updateRetryCount(recordId);
                }
            }
            // The status request was counted once, so it is released once.
            activeRequest.getAndDecrement();
        } else {
            AnalyticsManager.logVoidTransaction(orderNum, "No transaction found for the given order number"
                    , "", recordId, "");
            updateAndDecrement(recordId);
        }
    }

    /**
     * Posts to "<voidUrl>/<pspReference>/reversals" with the merchant account and a random
     * 10-digit reference. Without network it returns untouched. A missing void URL raises the
     * retry count before returning. The tag carries the record id and the merchant reference from
     * the notification.
     */
    private void voidTapToPay(String pspReference, String orderNumFromResponse, String recordId) {
        if (!Utils.isNetworkAvailable()) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(recordId),
                    "Void request cannot be initiated. No network available.", pspReference, recordId, "");
            return;
        }
        if (!Utils.checkStringNotEmpty(voidUrl)) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(recordId),
                    "Tap to Pay void URL missing. Void request not sent.", pspReference, recordId, "");
            TablePaymentFailure paymentFailure = new TablePaymentFailure();
            paymentFailure.updateRetryCount(recordId);
            return;
        }
        // Counted only once the request will really be sent, so the two early returns leave the
        // counter unchanged.
        activeRequest.getAndIncrement();

        AnalyticsManager.logVoidTransaction(getOrderNumFromId(recordId), "Initiated void request with pspReference"
                , pspReference, recordId, "");
        String url = Uri.parse(voidUrl).buildUpon().appendPath(pspReference).appendPath("reversals").build().toString();

        long id = (long) Math.floor(Math.random() * 9000000000L) + 1000000000L;
        String request = String.format("{\n"
                + "  \"merchantAccount\": \"%s\",\n"
                + "  \"reference\": \"%s\"\n"
                + "}\n", merchantAccount, id);
        NetworkRequest<Map> aNetworkRequest = new NetworkRequest<>(Request.Method.POST, url, getBasicAuthHeader(), Map.class, request, this, this, true);
        RequestManager.getInstance().addRequestWithTag(aNetworkRequest, "void-t2p::::"+recordId+"::::" + orderNumFromResponse);
    }

    /**
     * Handle the reversal response of a void request
     * @param response Object
     */
    private void processVoidResponse(Object response, String id) {
        // Walks SaleToPOIResponse, then ReversalResponse, then Response. A missing or non-map
        // level gives null, which leads to the failure path. A Result of "Success" in any case is
        // treated as a success.
        Map<String, Object> saleToPOIResponse = getMap(asObjectMap(response), "SaleToPOIResponse");
        Map<String, Object> reversalResponse = getMap(saleToPOIResponse, "ReversalResponse");
        Map<String, String> responseMap = getStringMap(reversalResponse, "Response");
        if (responseMap != null && "Success".equalsIgnoreCase(responseMap.get("Result"))) {
            handleVoidSuccess(reversalResponse, id);
        } else {
            handleVoidFailure(reversalResponse, responseMap, id);
        }
    }

    /**
     * The logged transaction id comes from POIData.POITransactionID when it is present. The order
     * number is saved as last voided before the row is deleted, because it is read from that row.
     */
    private void handleVoidSuccess(Map<String, Object> reversalResponse, String id) {
        Map<String, Object> poiDataStringMap = getMap(reversalResponse, "POIData");
        Map<String, String> poiMap = getStringMap(poiDataStringMap, "POITransactionID");
        if (poiMap != null) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Successfully voided the transaction",
                    poiMap.get("TransactionID"), id, "");
        } else {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Successfully voided the transaction"
                    , "", id, "");
        }
        PaymentFailure paymentFailure = new TablePaymentFailure().getTransaction(id);
        if(paymentFailure != null) {
            PreferenceManager.setLastVoidedOrderNum(paymentFailure.getOrderNum());
        }
        deleteAndDecrement(id);
    }

    /**
     * Logging prefers the POI transaction id, then the message inside AdditionalResponse, then a
     * generic text. Every branch ends by raising the retry count and releasing the request.
     */
    private void handleVoidFailure(Map<String, Object> reversalResponse, Map<String, String> responseMap
            , String id) {
        String logMessage;
        Map<String, Object> poiDataStringMap = getMap(reversalResponse, "POIData");
        Map<String, String> poiMap = getStringMap(poiDataStringMap, "POITransactionID");
        if (poiMap != null) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Void failed with ttid", poiMap.get("TransactionID")
                    , id, "");
        } else if (responseMap != null && responseMap.containsKey("AdditionalResponse")) {
            Map responseMap1 = AdyenUtil.parseAdditionalResponse(responseMap.get("AdditionalResponse"));
            logMessage = (String) responseMap1.getOrDefault("message", "Failed transaction void");
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Void error: " + logMessage, ""
                    , id, "");
        } else {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Void request failed", null
                    , id, "");
        }
        updateAndDecrement(id);
    }

    /**
     * A reply that is not a map deletes the row if the sale was already reported. Otherwise it
     * only logs and releases the count. Missing nested levels also release without touching the
     * row, so the next pass checks it again without raising its retry count.
     */
    private void processStatusResponse(Object response, String id, String mcAccId) {
        Map<String, Object> outerMap = castToMap(response);
        if (outerMap == null) {
            if (isRecordedInValvaTor(id)) {
                AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Transaction recorded in ValvaTor. No void required."
                        , null, id, "");
                deleteAndDecrement(id);
                return;
            }
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Status request failed", null
                    , id, "");
            AnalyticsManager.logNonFatalException(new Throwable(MposApp.getGson().toJson(response)));
            activeRequest.getAndDecrement();
            return;
        }
        Map<String, Object> saleToPOIResponse = castToMap(outerMap.get("SaleToPOIResponse"));
        if (saleToPOIResponse == null) {
            activeRequest.getAndDecrement();
            return;
        }

        Map<String, Object> transactionStatusResponse = castToMap(saleToPOIResponse.get("TransactionStatusResponse"));
        if (transactionStatusResponse == null) {
            activeRequest.getAndDecrement();
            return;
        }
        Map<String, String> responseTransactionMap = castToMap(transactionStatusResponse.get("Response"));
        // check status response
        if (responseTransactionMap == null) {
            activeRequest.getAndDecrement();
            return;
        }
        // A non-success result deletes a reported row and otherwise raises the retry count.
        if (!"Success".equalsIgnoreCase(responseTransactionMap.get("Result"))) {
            // no void needed if the transaction was already reported as successful in ValvaTor
            if (isRecordedInValvaTor(id)) {
                AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Transaction recorded in ValvaTor. No void required."
                        , null, id, "");
                deleteAndDecrement(id);
                return;
            }
            updateAndDecrement(id);
            return;
        }

        Object repeatedMessageResponse = transactionStatusResponse.get("RepeatedMessageResponse");
        if (repeatedMessageResponse == null) {
            activeRequest.getAndDecrement();
            return;
        }
        // Passes the request on still counted; checkPaymentStatus releases it.
        checkPaymentStatus(repeatedMessageResponse, id, mcAccId);
    }

    /**
     * Reads RepeatedResponseMessageBody, then PaymentResponse, then Response. If the original
     * payment succeeded and has a POI transaction id, a reversal is sent unless the sale is
     * already reported. A success without that id falls through to the ErrorCondition checks
     * below.
     */
    private void checkPaymentStatus(Object response, String id, String mcAccId) {
        Map<String, Object> repeatedResponseMessageBody = getMap(asObjectMap(response), "RepeatedResponseMessageBody");
        Map<String, Object> paymentResponse = getMap(repeatedResponseMessageBody, "PaymentResponse");
        Map<String, String> responseBody = getStringMap(paymentResponse, "Response");
        if(responseBody == null) {
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "RepeatedMessageResponse NULL"
                    , null, id, "");
            activeRequest.getAndDecrement();
            return;
        }
        if("Success".equalsIgnoreCase(responseBody.get("Result"))) {
            Map<String, Object> poiDataMap = getMap(paymentResponse, "POIData");
            Map<String, String> poiTransactionId = getStringMap(poiDataMap, "POITransactionID");
            if(poiTransactionId != null) {
                // before voiding, skip the transaction if it was already reported as successful in ValvaTor
                if(isRecordedInValvaTor(id)) {
                    AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Transaction recorded in ValvaTor. No void required."
                            , poiTransactionId.get("TransactionID"), id, "");
                    deleteAndDecrement(id);
                    return;
                }
                AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Status check was successful"
                        , null, id, "");
                voidTransaction(poiTransactionId.get("TransactionID"), poiTransactionId.get("TimeStamp")
                        , id, mcAccId);
                // voidTransaction counts its own request before this release happens. Starting
                // from 1, the counter goes to 2 and then back to 1, so it never reaches 0 while
                // the reversal is pending.
                activeRequest.getAndDecrement();
                return;
            }
        }

        // A payment still in progress releases the count only, so it is checked again later
        // without raising the retry count.
        if("InProgress".equalsIgnoreCase(responseBody.get("ErrorCondition"))) {
            activeRequest.getAndDecrement();
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), "Transaction still in progress"
                    , null, id, "");
            return;
        }
        String message = "Response returned status=" + responseBody.get("ErrorCondition");
        AnalyticsManager.logVoidTransaction(getOrderNumFromId(id), message, null, id, "");
        updateAndDecrement(id);
    }

    /**
     * Deleting the row ends recovery for that record.
     */
    private void deleteAndDecrement(String id) {
        TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
        tablePaymentFailure.deleteTransaction(id);
        activeRequest.getAndDecrement();
    }

    /**
     * Keeps the row for a later pass and records one more attempt.
     */
    private void updateAndDecrement(String id) {
        new TablePaymentFailure().updateRetryCount(id);
        activeRequest.getAndDecrement();
    }

    /**
     * A missing row counts as not reported.
     */
    private boolean isRecordedInValvaTor(String id) {
        PaymentFailure paymentFailure = new TablePaymentFailure().getTransaction(id);
        return paymentFailure != null && paymentFailure.getSuccessReported() == 1;
    }

    /**
     * Returns true only for an unreported row whose createdOn parses and is less than 5 minutes
     * old. For example, 180000 ms old is below 300000, so recovery is delayed; 360000 ms old is
     * not, so it proceeds. An empty or unparsable date never delays recovery.
     */
    private boolean shouldDelayRecovery(PaymentFailure paymentFailure) {
        if (paymentFailure == null || paymentFailure.getSuccessReported() == 1) {
            return false;
        }

        String createdOn = paymentFailure.getCreatedOn();
        if (!Utils.checkStringNotEmpty(createdOn)) {
            return false;
        }

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZ", Locale.US);
            Date date = dateFormat.parse(createdOn);
            return date != null
                    && System.currentTimeMillis() - date.getTime() < PAYMENT_RECOVERY_GRACE_MS;
        } catch (ParseException e) {
            AnalyticsManager.logNonFatalException(e);
            return false;
        }
    }

    @Override
    public void onErrorResponse(Object requestTag, VolleyError error) {
        String[] tag = requestTag.toString().split("::::");
        // decrement the counter indicating completion of requests
        activeRequest.getAndDecrement();

        String stackTrace = Log.getStackTraceString(error);
        AnalyticsManager.logVoidTransaction(getOrderNumFromId(tag[1]), "Void API requests failed" + tag[0]
                , null, tag[1], "");
        AnalyticsManager.logException("Void API requests failed", TAG, stackTrace, Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
        if(tag.length > 1) {
            new TablePaymentFailure().updateRetryCount(tag[1]);
        }
    }

    /**
     * Returns "" when the row no longer exists. The result is only used as a label in logs.
     */
    public String getOrderNumFromId(String id) {
        PaymentFailure paymentFailure = new TablePaymentFailure().getTransaction(id);
        if(paymentFailure != null) {
            return paymentFailure.getOrderNum();
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private <T> Map<String, T> castToMap(Object object) {
        if(object instanceof Map<?, ?>) {
            return (Map<String, T>) object;
        }
        return null;
    }

    /**
     * Passes null through, so callers can chain lookups and check for null once at the end.
     */
    private Map<String, Object> getMap(Map<String, Object> map, String key) {
        if(map == null) {
            return null;
        }
        return asObjectMap(map.get(key));
    }

    private Map<String, String> getStringMap(Map<String, Object> map, String key) {
        if(map == null) {
            return null;
        }
        return asStringMap(map.get(key));
    }

    /**
     * Same check as castToMap: any Map passes, whatever its element types.
     */
    private Map<String, Object> asObjectMap(Object object) {
        if(object instanceof Map<?, ?>) {
            return (Map<String, Object>) object;
        }
        return null;
    }

    private Map<String, String> asStringMap(Object object) {
        if(object instanceof Map<?, ?>) {
            return (Map<String, String>) object;
        }
        return null;
    }

    /**
     * One recovery pass. Rows too recent to recover are skipped and logged; every other row gets
     * one status request.
     */
    private class CheckFailedTxnAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // check if any network request are in progress or not
            if (activeRequest.get() != 0) {
                return null;
            }
            TablePaymentFailure paymentFailure = new TablePaymentFailure();
            paymentFailure.deleteTransaction();
            List<PaymentFailure> paymentFailures = paymentFailure.getAllTransaction();
            if(paymentFailures == null || paymentFailures.isEmpty()) {
                return null;
            }
            for (PaymentFailure failedPayment : paymentFailures) {
                if(shouldDelayRecovery(failedPayment)) {
                    AnalyticsManager.logVoidTransaction(failedPayment.getOrderNum(),
                            "Payment recovery delayed while ValvaTor save may still be in progress",
                            null, String.valueOf(failedPayment.getId()),
                            String.valueOf(failedPayment.getRetryCount()));
                    continue;
                }
                // The saved device decides the path: the tap-to-pay value uses the backend lookup,
                // and anything else uses the terminal status request.
                if(!Constants.TAP_TO_PAY.equalsIgnoreCase(PreferenceManager.getAdyenDevice())) {
                    getTransactionDetails(failedPayment.getOrderNum(), failedPayment.getId(), failedPayment.getMcAccId(), failedPayment.getRetryCount());
                } else {
                    getTransactionDetails(failedPayment.getOrderNum(), failedPayment.getId(), failedPayment.getRetryCount());
                }
            }

            return null;
        }
    }
}
