/*
 * Reconciles payments with an unknown outcome against a remote report service and voids leftover
 * charges. A background task loads the rows stored in TablePaymentFailure and queries the report
 * endpoint by order number for each one. onResponse then deletes the row or sends DELETE requests
 * by transaction id, and each void reply either deletes the row or raises its retry count. Request
 * tags of the form kind::::failureId::::accountId carry this context from sending to the
 * callbacks, and init must run first so the host and credentials are loaded.
 */
package com.valvator.androidmpos.payment.selnebex.api;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.comparator.ReportDateComparator;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.payment.PaymentAPI;
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager;
import com.valvator.androidmpos.payment.mcaccount.MerchantAccount;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TransafeAPI implements PaymentAPI, VolleyErrorListener, SuccessListener {

    /**
     * Sent as the txnstatus filter on every report query.
     */
    private static final String REPORT_API_TXN_STATUS = "CAPTURED|UNCAPTURED|COMPLETE";
    private static TransafeAPI instance;
    private static boolean initialized = false;
    private String hostName;
    private String userName;
    private String password;
    private boolean voidEnabled = false;
    private boolean payProcessingEnabled;
    private static final String API_PREFIX = "https://";
    private static final String API_SUFFIX = "/api/v2/";
    /**
     * Returned by getErrorCodes; init may replace it with the comma-split setting, and spaces
     * around entries are kept.
     */
    private List<String> errorCodes = Arrays.asList("SELNEBEX_TIMEOUT");
    /**
     * Raised when a request is queued and lowered in the callbacks; a new sweep starts only while
     * it is zero.
     */
    AtomicInteger activeRequest = new AtomicInteger();


    private TransafeAPI() {
    }

    /**
     * The flag is checked again inside the lock so that two threads racing on first use do not
     * both construct an instance.
     */
    public static TransafeAPI getInstance() {
        if (!initialized) {
            synchronized (TransafeAPI.class) {
                if (!initialized) {
                    instance = new TransafeAPI();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    /**
     * Queries the report for one order with account 0, so the default credentials sign it; the
     * reply goes through onResponse with id treated as the failure row id. Offline nothing is sent
     * and the counter is left unchanged.
     */
    public void voidCreditTransaction(String orderNumber, String id) {
        Uri.Builder builder;

        if (Utils.isNetworkAvailable()) {
            activeRequest.getAndIncrement();
            builder = Uri.parse(API_PREFIX + hostName + API_SUFFIX)
                    .buildUpon()
                    .appendPath("report")
                    .appendQueryParameter("ordernum", orderNumber)
                    .appendQueryParameter("txnstatus", REPORT_API_TXN_STATUS);

            String url = builder.build().toString();

            NetworkRequest<ReportResponse> request = new NetworkRequest<>(Request.Method.GET, url, getBasicAuthHeader(0), ReportResponse.class, null, this, this, true);
            RequestManager.getInstance().addRequestWithTag(request, "report::::" + id + "::::0");
        }
    }

    @Override
    public void checkLastTransaction() {
        if (voidEnabled) {
            String lastOrderNum = Utils.getPrefData("last_order_num");
            String orderNumArr[] = lastOrderNum.split("-");
            int seqNum = PreferenceManager.getMachineSeqNum();
            // last_order_num is expected as seq-X, and work goes on only when seq equals the
            // current machine sequence number. For example, with machine id 7, "42-@" gives "742"
            // and "42-B" gives "742B".
            if (orderNumArr.length == 2 && seqNum == Integer.parseInt(orderNumArr[0])) {
                char subModeIdentifier = orderNumArr[1].charAt(0);
                String orderNum;
                if (subModeIdentifier == '@') {

                    orderNum = String.format("%d%d", Utils.getMachineID(), seqNum);
                } else {
                    orderNum = String.format("%d%d%s", Utils.getMachineID(), seqNum, subModeIdentifier);
                }

                TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();

                // The row is inserted and a sweep started only once per order number, so repeated
                // checks do not queue duplicates.
                if (!tablePaymentFailure.isExist(orderNum)) {
                    tablePaymentFailure.insertFailure(orderNum, "Last transaction check", "0");
                    checkFailedTransactions();

                }
            }
        }

    }

    @Override
    public void checkFailedTransactions() {
        // Runs the sweep on an AsyncTask so that the database reads stay off the calling thread.
        new CheckFailedTxnAsync().execute();
    }

    @Override
    public boolean isVoidEnabled() {
        return voidEnabled;
    }

    @Override
    public void init() {
        hostName = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceURL");
        // With pay processing on, getBasicAuthHeader may use the credentials of a per-row merchant
        // account.
        payProcessingEnabled = "1".equals(DBManager.getInstance().getSettingsValue("PayProcessing"));
        userName = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceUserName");
        password = DBManager.getInstance().getSettingsValue("MPOSPaymentDevicePassword");
        String voidEnable = DBManager.getInstance().getSettingsValue(Constants.CC_VOID_ENABLE);
        voidEnabled = "1".equals(voidEnable);
        String errorListString = DBManager.getInstance().getSettingsValue(Constants.UNITERM_ERRORCODES);
        // An empty setting keeps the default list of one code, SELNEBEX_TIMEOUT.
        if (Utils.checkStringNotEmpty(errorListString)) {
            errorCodes = Arrays.asList(errorListString.split(","));
        }
        // Runs last because it needs voidEnabled and the host that were just loaded.
        checkLastTransaction();
    }

    @Override
    public void updateConfig(int mcAccountId) {
        MerchantAccount merchantAccount = MerchAccManager.getInstance().getMerchantAccountById(mcAccountId);
        if (merchantAccount != null) {
            userName = merchantAccount.getUserName();
            password = merchantAccount.getPassword();
        } else {
            userName = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceUserName");
            password = DBManager.getInstance().getSettingsValue("MPOSPaymentDevicePassword");
        }
    }

    @Override
    public List<String> getErrorCodes() {
        return errorCodes;
    }

    /**
     * Tags the query with the row id and its account, so any void that follows is signed with the
     * credentials of the same account.
     */
    private void getTransactionDetails(String orderNum, int reqId, int mcAccId) {

        Uri.Builder builder;

        if (Utils.isNetworkAvailable()) {
            activeRequest.getAndIncrement();
            AnalyticsManager.logVoidTransaction(orderNum, "Initiated transaction check transafe", "", String.valueOf(reqId), "");

            builder = Uri.parse(API_PREFIX + hostName + API_SUFFIX)
                    .buildUpon()
                    .appendPath("report")
                    .appendQueryParameter("ordernum", orderNum)
                    .appendQueryParameter("txnstatus", REPORT_API_TXN_STATUS);

            String url = builder.build().toString();


            NetworkRequest<ReportResponse> request = new NetworkRequest<>(Request.Method.GET, url, getBasicAuthHeader(mcAccId), ReportResponse.class, null, this, this, true);
            RequestManager.getInstance().addRequestWithTag(request, "report::::" + reqId + "::::" + mcAccId);
        }
    }


    /**
     * accId arrives as the string taken from the report tag and is parsed back to an int to build
     * the header.
     */
    private void voidTransaction(String ttid, String failureId, String accId, String orderNum) {
        Uri.Builder builder;

        if (Utils.isNetworkAvailable()) {
            activeRequest.getAndIncrement();
            AnalyticsManager.logVoidTransaction(orderNum, "Initiated void request with ttid", ttid, failureId, "");

            builder = Uri.parse(API_PREFIX + hostName + API_SUFFIX)
                    .buildUpon()
                    .appendPath("transaction")
                    .appendPath(ttid);

            String url = builder.build().toString();

            NetworkRequest<VoidResponse> request = new NetworkRequest<>(Request.Method.DELETE, url, getBasicAuthHeader(Utils.tryParseInt(accId)), VoidResponse.class, null, this, this, true);
            RequestManager.getInstance().addRequestWithTag(request, "void::::" + failureId + "::::" + accId);
        }
    }

    /**
     * Uses the instance credentials unless pay processing is on and a known nonzero account is
     * given. For example, user "a:b" with password "p" encodes "a|b:p", because Basic auth splits
     * user from password at the first colon.
     */
    private Map<String, String> getBasicAuthHeader(int mcAccId) {
        Map<String, String> header = new HashMap<>();
        String userName = this.userName, password = this.password;
        if (payProcessingEnabled && mcAccId != 0) {
            MerchantAccount merchantAccount = MerchAccManager.getInstance().getMerchantAccountById(mcAccId);
            if (merchantAccount != null) {
                userName = merchantAccount.getUserName();
                password = merchantAccount.getPassword();
            }
        }

        // Replace ':' with '|' in the user name
        userName = userName.replace(":", "|");
        String auth = "Basic "
                + Base64.encodeToString(
                String.format("%s:%s", userName, password).getBytes(),
                Base64.NO_WRAP);
        header.put("Authorization", auth);
        return header;
    }

    @Override
    public void onResponse(Object tag, Object response) {
        // Index 1 holds the failure row id and index 2 holds the account id, as set when the
        // request was tagged.
        String tagArr[] = tag.toString().split("::::");
        if (tagArr[0].equals("report")) {
            String failureId = tagArr[1];
            TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
            // The row is read before the reply is checked, because its successReported flag
            // decides between deleting and voiding.
            PaymentFailure paymentFailure = tablePaymentFailure.getTransaction(failureId);

            ReportResponse reportResponse = (ReportResponse) response;
            // No matching charge means nothing is left to void, so the row is dropped in the else
            // branch.
            if (reportResponse != null && !reportResponse.getReport().isEmpty()) {
                List<Report> reports = reportResponse.getReport();
                if (reports.size() == 1) {
                    // A single charge for a sale reported as successful is the genuine one, so
                    // only the row is removed.
                    if (paymentFailure.getSuccessReported() == 1) {
                        //delete
                        tablePaymentFailure.deleteTransaction(failureId);
                        activeRequest.getAndDecrement();
                    } else {
                        //void
                        voidTransaction(reports.get(0).getTtid(), failureId, tagArr[2], paymentFailure.getOrderNum());
                        // Decremented after voidTransaction has queued its own increment, so the
                        // counter does not reach zero between the report and the void.
                        activeRequest.getAndDecrement();
                    }
                } else {
                    // More than one report: sort by date, then void every one but the latest,
                    // or every one when the sale was not reported as successful
                    Collections.sort(reports, new ReportDateComparator());

                    // For example, with three reports and successReported 1 the loop voids indexes
                    // 0 and 1 and leaves the last one; with any other value it voids all three.
                    int keep = paymentFailure.getSuccessReported() == 1 ? 1 : 0;
                    for (int i = 0; i < reports.size() - keep; i++) {
                        voidTransaction(reports.get(i).getTtid(), failureId, tagArr[2], paymentFailure.getOrderNum());
                    }
                    activeRequest.getAndDecrement();

                }
            } else {
                //delete
                tablePaymentFailure.deleteTransaction(failureId);
                activeRequest.getAndDecrement();

            }

        } else if (tagArr[0].equals("void")) {
            String failureId = tagArr[1];
            TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
            // Another void of the same row may already have deleted it, so no row is needed here.
            String orderNum = getOrderNumFromId(failureId);

            VoidResponse voidResponse = (VoidResponse) response;
            // Only a code of AUTH, in any case, counts as voided; any other code or a null reply
            // keeps the row for another sweep.
            if (voidResponse != null && "AUTH".equalsIgnoreCase(voidResponse.getCode())) {
                AnalyticsManager.logVoidTransaction(orderNum, "Successfully voided the transaction", "", failureId, "");
                tablePaymentFailure.deleteTransaction(failureId);
            } else {
                AnalyticsManager.logVoidTransaction(orderNum, "Request failed with code", voidResponse != null ? voidResponse.getCode() : null, failureId, "");
                tablePaymentFailure.updateRetryCount(failureId);
            }
            activeRequest.getAndDecrement();

        }


    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        String tagArr[] = tag.toString().split("::::");
        // Runs for report and void failures alike, so every queued request is matched by exactly
        // one decrement.
        activeRequest.getAndDecrement();
        // Tags built in this class always hold a row id at index 1, so its retry count is raised.
        if (tagArr.length > 1) {
            TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
            tablePaymentFailure.updateRetryCount(tagArr[1]);
            AnalyticsManager.logVoidTransaction(getOrderNumFromId(tagArr[1]), "Void API requests failed", null, tagArr[1], "");
        }

    }

    /**
     * Returns an empty string when the row is gone, for example after an earlier void deleted it;
     * the value is only used for logging.
     */
    public String getOrderNumFromId(String id) {
        TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
        PaymentFailure failure = tablePaymentFailure.getTransaction(id);
        if (failure != null) {
            return failure.getOrderNum();
        }
        return "";
    }

    private class CheckFailedTxnAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Skips the whole sweep while requests are pending, so the same rows are not queried
            // twice at once.
            if (activeRequest.get() == 0) {
                TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
                // The no-argument delete runs before loading, so the list reflects whatever rows
                // it removes.
                tablePaymentFailure.deleteTransaction();

                List<PaymentFailure> failureList = tablePaymentFailure.getAllTransaction();
                if (failureList != null && !failureList.isEmpty()) {
                    for (PaymentFailure failure : failureList) {
                        // getTransactionDetails checks the network on this background thread and
                        // queues the request there.
                        getTransactionDetails(failure.getOrderNum(), failure.getId(), failure.getMcAccId());
                    }
                }
            }
            return null;
        }

    }

}
