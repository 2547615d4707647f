/*
 * Runs a cloud payment terminal API over HTTP for the point of sale. It loads settings, pages
 * through the store's terminal list, and sends payment, status, card-acquisition, abort and
 * barcode-scan requests. Every request names this object as both its success and error listener
 * and carries a tag of the form kind::::payload. onResponse and onErrorResponse split that tag to
 * choose a handler and to recover the order number or other payload. A payment that times out is
 * followed by status calls, each scheduled 500 ms after the previous in-progress or failed one.
 * init must run first, because it builds the device list and reads the URLs and API key that every
 * request uses.
 */
package com.valvator.androidmpos.payment.adyen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.TapToPayPayment;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.event.WalletTokenData;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.payment.adyen.model.MessageHeader;
import com.valvator.androidmpos.payment.adyen.model.ba.BalanceAccount;
import com.valvator.androidmpos.payment.adyen.model.scan.ScanData;
import com.valvator.androidmpos.payment.adyen.model.terminal.DeviceInfo;
import com.valvator.androidmpos.payment.adyen.model.terminal.TerminalResponse;
import com.valvator.androidmpos.payment.adyen.model.transaction.AmountRequested;
import com.valvator.androidmpos.payment.adyen.model.transaction.BasePaymentRequest;
import com.valvator.androidmpos.payment.adyen.model.transaction.PaymentReq;
import com.valvator.androidmpos.payment.adyen.model.transaction.PaymentTransaction;
import com.valvator.androidmpos.payment.adyen.model.transaction.SaleData;
import com.valvator.androidmpos.payment.adyen.model.transaction.SaleToPOIRequest;
import com.valvator.androidmpos.payment.adyen.model.transaction.SaleTransactionID;
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves one terminal at a time, the POIID held in device, and is its own listener for every
 * network request it queues.
 */
public class AdyenPayment implements PaymentDevice, VolleyErrorListener, SuccessListener {

    /**
     * Tag used for transaction and exception log entries.
     */
    private static final String TAG = "AdyenPayment";
    /**
     * Category for the wallet and scan trace lines written through logWalletDiag.
     */
    private static final String WALLET_DIAG = "WALLET_DIAG";
    private final Context context;
    /**
     * Filled from settings in initConfig. apiKey holds the decoded form of the stored value.
     */
    private String baseUrl, apiKey, merchantId, storeId, currency, mngmntUrl;
    /**
     * Lower bounds are applied in initConfig: the transaction timeout is at least 1 and the
     * acquisition delay is at least 4 seconds.
     */
    private int adyenTransactionTimeout, acquisitionDelay;
    private double adyenStatusTimeout;
    /**
     * scanInProgress stops startScan from queueing a second scan until the first reply or error
     * clears it.
     */
    private boolean payProcessingEnabled, tapToPayEnabled, scanInProgress;
    /**
     * Built and shown only by setupProgressDialog.
     */
    private ProgressDialog mTxnProgressDialog;
    /**
     * device is the selected terminal id. It is re-read from preferences in init, refresh,
     * isPaymentDeviceNotAdded and after the selection dialog closes.
     */
    private String device, scanUrl, deviceModel;
    private String[] models;
    private TapToPayPayment tapToPayDevice;
    /**
     * When tap-to-pay is enabled, its entry comes first. Terminals from each fetched page are then
     * appended in page order.
     */
    private List<DeviceInfo> deviceList;
    /**
     * Set when an acquisition request is queued. It is cleared on its reply, on its error, or when
     * no network is found, so only one acquisition is outstanding.
     */
    private boolean acquisitionInProgress;

    /**
     * Kept separate from the abortTxn tag so the reply to the abort sent after a wallet token only
     * logs, instead of posting card data a second time.
     */
    private static final String TAG_ABORT_WALLET = "abortWallet";


    public AdyenPayment(Context context) {
        this.context = context;
    }

    @Override
    public void connectPaymentDevice() {
        // init must come before the first page fetch, because it sets deviceList and mngmntUrl,
        // which processDeviceList and fetchDeviceList read.
        init();
        fetchDeviceList(1);
    }

    @Override
    public void init() {
        // Created before initConfig runs, because initConfig may add the tap-to-pay entry to this
        // list.
        deviceList = new ArrayList<>();
        scanInProgress = false;
        acquisitionInProgress = false;
        initConfig();
        device = PreferenceManager.getAdyenDevice();
    }

    @Override
    public void refresh() {
        // Only the selected terminal is reloaded here. Settings are not read again.
        device = PreferenceManager.getAdyenDevice();
    }

    private void initConfig() {
        // Only the exact string "1" turns a flag on. Any other value, or no value, leaves it off.
        payProcessingEnabled = "1".equals(DBManager.getInstance().getSettingsValue("PayProcessing"));
        tapToPayEnabled = "1".equals(DBManager.getInstance().getSettingsValue(Constants.TAPTOPAY_ENABLED));
        // Math.max raises low values to a floor. For example, a parsed 0 becomes 1 for the timeout
        // and 4 for the delay, and a status timeout of 0.2 becomes 0.5.
        adyenTransactionTimeout = Math.max(Utils.tryParseInt(DBManager.getInstance().getSettingsValue("AdyenTransactionTimeout")), 1);
        acquisitionDelay = Math.max(Utils.tryParseInt(DBManager.getInstance().getSettingsValue("AdyenAcquisitionDelay")), 4);
        adyenStatusTimeout = Math.max(Utils.tryParseDouble(DBManager.getInstance().getSettingsValue("AdyenStatusTimeout")), .5);
        baseUrl = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceURL");
        mngmntUrl = DBManager.getInstance().getSettingsValue(Constants.MPOS_PAYMENT_DEVICE_MANAGEMENT_URL);
        scanUrl = DBManager.getInstance().getSettingsValue(Constants.ADYEN_SCAN_URL);
        // The merchant account manager is reset and set to account type 0 here. updateConfig may
        // later switch it to another type.
        MerchAccManager.getInstance().init();
        MerchAccManager.getInstance().setBalanceAccounts(0);
        merchantId = DBManager.getInstance().getSettingsValue(Constants.ADYEN_MERCHANT_ID);
        storeId = DBManager.getInstance().getSettingsValue(Constants.ADYEN_STORE_ID);
        // The stored key is Base64 text, and it is decoded to the raw string sent in the x-API-key
        // header.
        apiKey = new String(Base64.decode(DBManager.getInstance().getSettingsValue(Constants.ADYEN_API_KEY), Base64.DEFAULT));
        currency = DBManager.getInstance().getSettingsValue(Constants.ADYEN_CURRENCY);

        // Enabling tap-to-pay builds its delegate and lists it as a selectable device, so
        // selecting it sends createTransaction to the delegate.
        if (tapToPayEnabled) {
            tapToPayDevice = new TapToPayPayment(context);
            tapToPayDevice.init();
            deviceList.add(new DeviceInfo(Constants.TAP_TO_PAY, ""));
        }
    }

    @Override
    public void updateConfig(int accountType) {
        // Switching the account type is ignored unless pay processing is enabled.
        if (payProcessingEnabled) {
            MerchAccManager.getInstance().setBalanceAccounts(accountType);
        }
    }

    private void showDeviceSelectionPopUp() {
        // The popup appears only when no terminal is saved yet. Closing it reloads the choice into
        // device.
        if (isPaymentDeviceNotAdded()) {
            new AdyenDeviceSelectionDialog().show(context, deviceList, new AdyenDeviceSelectionDialog.DismissAdyenDialog() {
                @Override
                public void onDismiss() {
                    device = PreferenceManager.getAdyenDevice();
                }
            });
        }
    }

    private void fetchDeviceList(int pageNumber) {
        // Asks the management API for one page of up to 100 terminals, filtered by the configured
        // merchant and store.
        String url = Uri.parse(mngmntUrl).buildUpon().
                appendQueryParameter("pageNumber", String.valueOf(pageNumber)).
                appendQueryParameter("pageSize", "100").
                appendQueryParameter("merchantIds", merchantId).
                appendQueryParameter("storeIds", storeId).
                build().toString();
        // The page number goes into the tag, so processDeviceList knows which page just came back
        // without keeping that state itself.
        RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.GET, url, getHeader(), TerminalResponse.class, null, this, this, 30), "device-list::::" + pageNumber);
    }

    private boolean isPaymentDeviceNotAdded() {
        // Besides answering the question, this call refreshes the device field from preferences.
        device = PreferenceManager.getAdyenDevice();
        return device == null || device.isEmpty();
    }

    @Override
    public void createTransaction(PaymentRequest request) {
        if (Utils.isNetworkAvailable()) {
            // The tap-to-pay entry is added to the list only when the delegate is built, so
            // choosing it sends the whole payment there.
            if (Constants.TAP_TO_PAY.equalsIgnoreCase(device)) {
                tapToPayDevice.createTransaction(request);
                return;
            }
            // The URL is the configured base URL, parsed and rebuilt unchanged.
            String url = Uri.parse(baseUrl).buildUpon().build().toString();
            // The tag keeps the order number with dashes, so error handling and the result
            // callback can report on the original order.
            RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, createRequest(request), this, this, adyenTransactionTimeout), "payment::::" + request.getOrderNumber());
        } else {
            // No request is sent. The caller gets a NO_INTERNET error response for the order at
            // once.
            AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse("Internet connection not found, please try again.", request.getOrderNumber(), "NO_INTERNET"));
        }
    }

    /**
     * Queues a TransactionStatus request for the order and records the cause that triggered it.
     * The reply goes to processStatusResponse, and an error goes back through
     * checkTransactionStatus.
     */
    private void getTransactionDetails(String orderNum, String trigger) {
        if (Utils.isNetworkAvailable()) {
            AnalyticsManager.logStatusCheckTransaction(orderNum, "Initiated Status check", trigger);
            String url = Uri.parse(baseUrl).buildUpon().build().toString();
            // The dashes are stripped the same way as in createRequest, so the status query uses
            // the same ServiceID the payment was sent with. For example, "123-45" becomes "12345".
            RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, AdyenUtil.createStatusRequest(orderNum.replace("-", "")), this, this, adyenStatusTimeout), "status::::" + orderNum);
        } else {
            // With no network, another check is scheduled 500 ms later, so polling continues until
            // a connection returns.
            checkTransactionStatus(orderNum, "NetworkUnavailable");
        }
    }

    /**
     * Builds the nested payment request for the selected terminal and serializes it to JSON with
     * the app's Gson.
     */
    private String createRequest(PaymentRequest request) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        BasePaymentRequest basePaymentRequest = new BasePaymentRequest();
        SaleToPOIRequest saleToPOIRequest = new SaleToPOIRequest();
        MessageHeader messageHeader = new MessageHeader();
        // SaleID identifies this machine. POIID is the terminal chosen in preferences.
        messageHeader.setSaleID("Acme-" + Utils.getMachineID());
        messageHeader.setPOIID(device);

        // The balance accounts are looked up by the request's lot id and folded into the acquirer
        // data below.
        List<BalanceAccount> accounts = AdyenUtil.getBalanceAccounts(request.getLotId());
        // The order number without dashes serves as both the ServiceID and the TransactionID. For
        // example, "123-45" becomes "12345".
        messageHeader.setServiceID(request.getOrderNumber().replace("-", ""));
        saleToPOIRequest.setMessageHeader(messageHeader);

        PaymentReq paymentReq = new PaymentReq();
        SaleData saleData = new SaleData();
        SaleTransactionID saleTransactionID = new SaleTransactionID();
        saleTransactionID.setTransactionID(request.getOrderNumber().replace("-", ""));
        // The timestamp is the current time, formatted to milliseconds with a literal 'Z' suffix.
        saleTransactionID.setTimeStamp(df.format(new Date()));
        saleData.setSaleTransactionID(saleTransactionID);
        saleData.setSaleToAcquirerData(AdyenUtil.getSaleToAcquireData(request.getTotalAmount(), currency, accounts, request.getOrderNumber().replace("-", "")));
        paymentReq.setSaleData(saleData);

        PaymentTransaction paymentTransaction = new PaymentTransaction();
        AmountRequested amountRequested = new AmountRequested();
        amountRequested.setCurrency(currency);
        // The currency from settings goes with the unchanged total amount.
        amountRequested.setRequestedAmount(request.getTotalAmount());
        paymentTransaction.setAmountsReq(amountRequested);
        paymentReq.setPaymentTransaction(paymentTransaction);

        saleToPOIRequest.setPaymentRequest(paymentReq);
        basePaymentRequest.setSaleToPOIRequest(saleToPOIRequest);
        return MposApp.getGson().toJson(basePaymentRequest);
    }

    @Override
    public void checkDeviceStatus() {
        PaymentDevice.super.checkDeviceStatus();
    }

    @Override
    public void checkTxnStatus() {
        PaymentDevice.super.checkTxnStatus();
    }

    @Override
    public void getCardData() {
        // A second call while one acquisition is pending is logged and dropped.
        if (acquisitionInProgress) {
            logWalletDiag("acquisition skipped: already in progress");
            return;
        }
        acquisitionInProgress = true;
        logWalletDiag("acquisition start: device=" + PreferenceManager.getAdyenDevice());
        if (Utils.isNetworkAvailable()) {
            String url = Uri.parse(baseUrl).buildUpon().build().toString();
            // Uses its own timeout of 120. The tag carries no payload, so only values[0] is read
            // when the reply comes back.
            RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, createAcquisitionRequest(), this, this, 120), "acquisition");
        } else {
            // The guard is released here because no request will come back to release it.
            acquisitionInProgress = false;
            logWalletDiag("acquisition failed: no network");
            MposApp.getEventBus().post(new PlayerCardData(null, "Network connection not found"));
        }
    }

    @Override
    public void getAuthNumber(String orderNumber) {

    }

    @Override
    public void voidFailedTransactions(String orderNum) {
        // Always handed to the tap-to-pay delegate, whichever terminal is selected.
        tapToPayDevice.voidFailedTransactions(orderNum);
    }

    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        return null;
    }

    /**
     * Cancels the terminal's pending acquisition and carries the extracted track 2 digits in the
     * tag. A null argument becomes the text "null" in the tag, which processAbortResponse checks
     * for.
     */
    public void abortTxnRequest(String responseData) {
        if (Utils.isNetworkAvailable()) {
            String url = Uri.parse(baseUrl).buildUpon().build().toString();
            RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, createAbortRequest(responseData != null), this, this, adyenTransactionTimeout), "abortTxn::::" + responseData);
        } else {
            // Without a network, the progress dialog is closed and a failure is posted at once, so
            // the card-data waiter is not left hanging.
            ProgressDialogs.getInstance().dissmiss();
            MposApp.getEventBus().post(new PlayerCardData(null, "Network connection not found"));
        }
    }

    @Override
    public void syncStoreAndFwd() {
    }

    @Override
    public void getStoreAndFwdTxns() {

    }

    /**
     * Builds a CardAcquisition request. The TransactionID is the machine sequence number, and the
     * ServiceID is a fresh random number.
     */
    private String createAcquisitionRequest() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // floor(random × 9E9) ranges from 0 to 8,999,999,999, so adding 1,000,000,000 always gives
        // a 10-digit ServiceID from 1,000,000,000 to 9,999,999,999.
        long rnd = (long) Math.floor(Math.random() * 9E9) + 1_000_000_000L;
        String req = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"CardAcquisition\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poiid}\"},\"CardAcquisitionRequest\":{\"SaleData\":{\"SaleTransactionID\":{\"TransactionID\":\"{ttid}\",\"TimeStamp\":\"{timestamp}\"}},\"CardAcquisitionTransaction\":{}}}}";
        // Each placeholder in the template is filled by plain text replacement. The values are
        // inserted without JSON escaping.
        return req.replace("{sale_id}", "Acme-" + Utils.getMachineID()).replace("{service_id}", String.valueOf(rnd)).replace("{poiid}", PreferenceManager.getAdyenDevice()).replace("{ttid}", "" + PreferenceManager.getMachineSeqNum()).replace("{timestamp}", df.format(new Date()));
    }

    /**
     * Builds an EnableService AbortTransaction request that also sets the customer display to the
     * Idle predefined content with empty text, using a new 10-digit ServiceID.
     */
    private String createAbortRequest(boolean includeAdditionalResponse) {
        long rnd = (long) Math.floor(Math.random() * 9E9) + 1_000_000_000L;
        String req = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"EnableService\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poiid}\"},\"EnableServiceRequest\":{\"TransactionAction\":\"AbortTransaction\",\"DisplayOutput\":{\"Device\":\"CustomerDisplay\",\"InfoQualify\":\"Display\",\"OutputContent\":{\"PredefinedContent\":{\"ReferenceID\":\"{icon}\"},\"OutputFormat\":\"Text\",\"OutputText\":[{\"Text\":\"{message}\"}]}}}}}";
        return req.replace("{sale_id}", "Acme-" + Utils.getMachineID()).replace("{service_id}", String.valueOf(rnd)).replace("{poiid}", PreferenceManager.getAdyenDevice()).replace("{icon}", "Idle").replace("{message}", "");
    }

    /**
     * Every request to the payment and management endpoints authenticates with this single header.
     */
    private Map<String, String> getHeader() {
        Map<String, String> hearders = new HashMap<>();
        hearders.put("x-API-key", apiKey);
        return hearders;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void cancelTransaction() {
        //NOOP
    }

    @Override
    public void onResponse(Object requestTag, Object response) {
        // Tags are split on "::::". For example, "payment::::123-45" gives values[0]="payment" and
        // values[1]="123-45". Bare tags like "acquisition" give a one-element array.
        String[] values = requestTag.toString().split("::::");
        if ("payment".equalsIgnoreCase(values[0])) {
            // The tag's order number, the current account id and the terminal id are passed on to
            // build the payment result.
            AdyenUtil.onPaymentResult(values[1], response, MerchAccManager.getInstance().getAccountId(), device);
        } else if ("device-list".equalsIgnoreCase(values[0])) {
            processDeviceList(response, values[1]);
        } else if ("status".equals(values[0])) {
            processStatusResponse(response, values[1]);
        } else if ("acquisition".equals(values[0])) {
            processAcquisitionResponse(response);
        } else if ("abortTxn".equals(values[0])) {
            processAbortResponse(response, values[1]);
        } else if (TAG_ABORT_WALLET.equals(values[0])) {
            logWalletDiag("wallet abort acknowledged");
        } else if ("scan".equalsIgnoreCase(values[0])) {
            // The guard is cleared before the reply is handled, so a fallback to card acquisition,
            // or a new scan, can start at once.
            scanInProgress = false;
            processScanResponse(response, values[1]);
        }
    }

    private void processAbortResponse(Object response, String responseData) {
        // A one-shot scheduler delivers the card data acquisitionDelay seconds after the abort is
        // acknowledged. Calling shutdown right after schedule still lets that delayed task run,
        // because the executor by default keeps running existing delayed tasks after shutdown.
        ScheduledExecutorService startMutex = Executors.newSingleThreadScheduledExecutor();
        startMutex.schedule(() -> {
            // The check for "null" is needed because a null payload passed to abortTxnRequest
            // arrives here as the four-letter text from the tag.
            if (responseData != null && !responseData.equalsIgnoreCase("null")) {
                MposApp.getEventBus().post(new PlayerCardData(responseData));
            } else {
                MposApp.getEventBus().post(new PlayerCardData(null, "Track2 data not found"));
            }
        }, acquisitionDelay, TimeUnit.SECONDS);
        startMutex.shutdown();
    }

    private void processAcquisitionResponse(Object response) {
        // The guard is released first, so any later step may start another acquisition.
        acquisitionInProgress = false;
        logWalletDiag("acquisition response received");
        Utils.addTransactionLog("wallet_nfc: acquisition response received", TAG);
        // Converts the Map that Volley returns into a Gson tree, through JSON, so the nested key
        // searches below can walk it.
        JsonObject jsonResponse = MposApp.getGson().fromJson(MposApp.getGson().toJson(response), JsonObject.class);
        String walletToken = extractWalletToken(jsonResponse);
        // A wallet token takes priority. When one is found, track 2 is never read, and the
        // card-data event is replaced by WalletTokenData.
        if (walletToken != null && !walletToken.isEmpty()) {
            String deviceOs = detectWalletDeviceOs(jsonResponse);
            logWalletDiag("wallet token extracted: " + maskToken(walletToken) + ", length=" + walletToken.length());
            logWalletDiag("wallet deviceOs detected: " + deviceOs);
            Utils.addTransactionLog("wallet_nfc: token parsed, token=" + maskToken(walletToken)
                    + ", length=" + walletToken.length(), TAG);
            // The token and its detected OS are saved in preferences for the later steps of the
            // wallet flow.
            Utils.setPrefData("WALLET_PENDING_TOKEN", walletToken);
            Utils.setPrefData("WALLET_PENDING_DEVICE_OS", deviceOs);
            // The wallet abort uses its own tag, so its reply does not post PlayerCardData.
            abortWalletAcquisition();
            MposApp.getEventBus().post(new WalletTokenData(walletToken));
            return;
        }
        // Both pending values are blanked, so a token from an earlier acquisition does not stay
        // stored.
        Utils.setPrefData("WALLET_PENDING_TOKEN", "");
        Utils.setPrefData("WALLET_PENDING_DEVICE_OS", "");
        logWalletDiag("wallet token not found in acquisition response");
        Utils.addTransactionLog("wallet_nfc: no wallet token found, falling back to track2 path", TAG);

        String track2Data = extractTrack2(jsonResponse);
        // Only the first run of digits is kept from the raw track value.
        String cleanTrack2 = extractTrack2Number(track2Data);
        if (cleanTrack2 != null) {
            logWalletDiag("track2 fallback extracted, length="
                    + cleanTrack2.length());
            Utils.addTransactionLog("wallet_nfc: track2 extracted, length="
                    + cleanTrack2.length(), TAG);
        } else {
            logWalletDiag("track2 fallback missing");
            Utils.addExceptionToLocalTable("wallet_nfc: track2 not found after acquisition response", TAG,
                    "wallet_nfc acquisition response missing wallet token and track2", true);
        }
        // The abort is sent even when no digits were found. The reply then posts a "Track2 data
        // not found" error after the delay.
        abortTxnRequest(cleanTrack2);
    }

    /**
     * Tries each key in order and returns the first non-empty value found anywhere in the tree. If
     * a payload holds both PaymentAccountReference and Token, it returns PaymentAccountReference,
     * even when that key is nested deeper.
     */
    private String extractWalletToken(JsonObject root) {
        if (root == null) return null;
        String[] candidates = new String[] {
                "IdentificationSupport",
                "PaymentAccountReference",
                "PaymentAccountRef",
                "LoyaltyID",
                "Token",
                "token"
        };
        for (String key : candidates) {
            String value = findNestedStringValue(root, key);
            if (value != null && !value.isEmpty()) {
                Utils.addTransactionLog("wallet_nfc: token candidate found at key=" + key
                        + ", token=" + maskToken(value), TAG);
                return value;
            }
        }
        Utils.addTransactionLog("wallet_nfc: token keys not present in acquisition payload", TAG);
        return null;
    }

    /**
     * Depth-first search. An object's own primitive value for the key is returned before its
     * children are searched, children are visited in entry order, and empty strings count as not
     * found.
     */
    private String findNestedStringValue(JsonElement element, String key) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
                JsonElement value = jsonObject.get(key);
                if (value.isJsonPrimitive()) {
                    // Primitive numbers and booleans are returned in their string form.
                    return value.getAsString();
                }
            }
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                String found = findNestedStringValue(entry.getValue(), key);
                if (found != null && !found.isEmpty()) {
                    return found;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String found = findNestedStringValue(item, key);
                if (found != null && !found.isEmpty()) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Hides the middle of a token for logs. For example, "1234567890" becomes "1234...7890", and
     * any token of 8 characters or fewer becomes "****".
     */
    private String maskToken(String token) {
        if (token == null || token.isEmpty()) return "";
        int len = token.length();
        if (len <= 8) return "****";
        return token.substring(0, 4) + "..." + token.substring(len - 4);
    }

    /**
     * Guesses the wallet OS from substrings of the whole lowercased payload. The Android keywords
     * are tested first, so a payload that contains both "android" and "apple" yields "Android".
     */
    private String detectWalletDeviceOs(JsonObject root) {
        String payloadLower = "";
        try {
            // If serialization fails, the text stays empty, no keyword matches, and the result is
            // "iOS".
            payloadLower = MposApp.getGson().toJson(root).toLowerCase(Locale.US);
        } catch (Exception ignore) {
        }
        if (payloadLower.contains("google") || payloadLower.contains("android") || payloadLower.contains("smarttap")) {
            return "Android";
        }
        if (payloadLower.contains("apple") || payloadLower.contains("ios") || payloadLower.contains("pass.com.")) {
            return "iOS";
        }
        // Any payload without an Android keyword is reported as iOS.
        return "iOS";
    }

    /**
     * Returns the first run of digits in the text, or null when there are none. For example,
     * "ab12=34" gives "12".
     */
    private String extractTrack2Number(String responseData) {
        if (responseData == null) {
            return null;
        }
        Pattern trackDataPattern = Pattern.compile("(\\d+)");
        Matcher matcher = trackDataPattern.matcher(responseData);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Follows SaleToPOIResponse, then CardAcquisitionResponse, PaymentInstrumentData, CardData and
     * SensitiveCardData, and returns the TrackValue of the first TrackData entry whose TrackNumb
     * is 2. A missing level returns null.
     */
    private String extractTrack2(JsonObject jsonResponse) {
        try {
            JsonObject saleToPOIResponse = jsonResponse != null && jsonResponse.has("SaleToPOIResponse") ?
                    jsonResponse.getAsJsonObject("SaleToPOIResponse") : null;
            if (saleToPOIResponse == null) {
                return null;
            }
            JsonObject cardAcquisitionResponse = saleToPOIResponse.has("CardAcquisitionResponse") ?
                    saleToPOIResponse.getAsJsonObject("CardAcquisitionResponse") : null;
            if (cardAcquisitionResponse == null) {
                return null;
            }
            JsonObject paymentInstrumentData = cardAcquisitionResponse.has("PaymentInstrumentData") ?
                    cardAcquisitionResponse.getAsJsonObject("PaymentInstrumentData") : null;
            if (paymentInstrumentData == null) {
                return null;
            }
            JsonObject cardData = paymentInstrumentData.has("CardData") ?
                    paymentInstrumentData.getAsJsonObject("CardData") : null;
            if (cardData == null) {
                return null;
            }
            JsonObject sensitiveCardData = cardData.has("SensitiveCardData") ?
                    cardData.getAsJsonObject("SensitiveCardData") : null;
            if (sensitiveCardData == null) {
                return null;
            }
            // Entries with other track numbers are skipped. If no entry has 2, the loop ends and
            // null is returned.
            if (sensitiveCardData.has("TrackData") && sensitiveCardData.getAsJsonArray("TrackData") != null) {
                JsonArray trackDataArray = sensitiveCardData.getAsJsonArray("TrackData");
                for (JsonElement trackDataElement : trackDataArray) {
                    JsonObject trackDataObject = trackDataElement.getAsJsonObject();
                    if (trackDataObject.has("TrackNumb") && trackDataObject.get("TrackNumb") != null &&
                            trackDataObject.get("TrackNumb").getAsInt() == 2) {
                        if (trackDataObject.has("TrackValue") && trackDataObject.get("TrackValue") != null) {
                            return trackDataObject.get("TrackValue").getAsString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A value of an unexpected type, such as a non-object entry, throws. The exception is
            // logged and null is returned.
            Utils.addExceptionToLocalTable("Track2 extraction failed", TAG, Log.getStackTraceString(e), true);
        }
        return null;
    }

    /**
     * Only a successful admin response whose additionalData holds barcode data posts a
     * PermitResponse. Every other outcome falls through to a card acquisition.
     */
    private void processScanResponse(Object response, String requestCode) {
        logWalletDiag("scan response received: requestCode=" + requestCode);
        Map<String, Object> responseMap = (Map<String, Object>) response;
        if (responseMap != null && responseMap.containsKey("SaleToPOIResponse")) {
            Map<String, Object> responseBody = (Map<String, Object>) responseMap.get("SaleToPOIResponse");
            if (responseBody != null && responseBody.containsKey("AdminResponse")) {
                Map<String, Object> responseData = (Map<String, Object>) responseBody.get("AdminResponse");
                if (responseData != null && responseData.containsKey("Response")) {
                    Map<String, Object> response1 = (Map<String, Object>) responseData.get("Response");
                    // Result is compared without regard to case. A missing Result is treated as
                    // not success.
                    if (response1 != null && "Success".equalsIgnoreCase((String) response1.get("Result"))) {
                        String additionalResponse = (String) response1.get("AdditionalResponse");
                        // AdditionalResponse is split into a map, and its additionalData entry is
                        // read as JSON into ScanData.
                        HashMap<String, String> resultMap = AdyenUtil.parseAdditionalResponse(additionalResponse);
                        ScanData scanData = MposApp.getGson().fromJson(resultMap.get("additionalData"), ScanData.class);
                        if (scanData != null && scanData.getBarcode() != null && scanData.getBarcode().getData() != null) {
                            logWalletDiag("barcode scan success, length="
                                    + scanData.getBarcode().getData().length());
                            MposApp.getEventBus().post(new PermitResponse(scanData.getBarcode().getData(), Utils.getString(R.string.scan_enter)));
                            return;
                        }
                    }
                }
            }
        }
        // An empty or failed scan falls back to reading a card. The acquisition guard still
        // prevents a duplicate request.
        logWalletDiag("barcode scan empty, fallback to acquisition");
        getCardData();
    }

    /**
     * Sends the abort that ends the terminal's acquisition screen once a wallet token is in hand.
     * Without a network, the abort is skipped and only logged.
     */
    private void abortWalletAcquisition() {
        if (!Utils.isNetworkAvailable()) {
            logWalletDiag("wallet abort skipped: no network");
            return;
        }
        String url = Uri.parse(baseUrl).buildUpon().build().toString();
        RequestManager.getInstance().addRequestWithTag(
                new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, createAbortRequest(true), this, this, adyenTransactionTimeout),
                TAG_ABORT_WALLET);
    }

    /**
     * Appends each page and requests the next until the last page, then shows the selection popup.
     * With pagesTotal 3, pages 1, 2 and 3 are fetched in turn. With pagesTotal 0, page 1 is the
     * last.
     */
    private void processDeviceList(Object response, String pageNumber) {
        // Replies that are not a TerminalResponse are ignored, so no further page is fetched and
        // no popup appears.
        if (response instanceof TerminalResponse) {
            TerminalResponse terminalResponse = (TerminalResponse) response;
            int currPage = Utils.tryParseInt(pageNumber);
            int totalPages = terminalResponse.getPagesTotal();
            if (terminalResponse.getData() != null) {
                deviceList.addAll(terminalResponse.getData());
            }
            if (currPage < totalPages) {
                fetchDeviceList(currPage + 1);
            } else {
                showDeviceSelectionPopUp();
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    @Override
    public List<DeviceInfo> getDeviceList() {
        return deviceList;
    }

    /**
     * Walks SaleToPOIResponse and then TransactionStatusResponse. Any missing level reports
     * PAYMENT_STATUS_FAILED for the order.
     */
    private void processStatusResponse(Object response, String orderNum) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        if (responseMap != null && responseMap.containsKey("SaleToPOIResponse")) {
            Map<String, Object> responseBody = (Map<String, Object>) responseMap.get("SaleToPOIResponse");
            if (responseBody != null && responseBody.containsKey("TransactionStatusResponse")) {
                Map<String, Object> transactionStatusResponse = (Map<String, Object>) responseBody.get("TransactionStatusResponse");
                if (transactionStatusResponse != null && transactionStatusResponse.containsKey("Response")) {
                    Map<String, String> response1 = (Map<String, String>) transactionStatusResponse.get("Response");
                    // Success alone is not enough. A RepeatedMessageResponse must also be present,
                    // and it carries the original payment's outcome.
                    if (response1 != null && response1.containsKey("Result") && "Success".equalsIgnoreCase(response1.get("Result")) && transactionStatusResponse.containsKey("RepeatedMessageResponse")) {
                        checkPaymentStatus(transactionStatusResponse.get("RepeatedMessageResponse"), orderNum);
                    } else if (response1 != null && response1.containsKey("ErrorCondition") && "InProgress".equalsIgnoreCase(response1.get("ErrorCondition"))) {
                        checkTransactionStatus(orderNum, response1.get("ErrorCondition"));
                    } else {
                        paymentStatusFailed(orderNum);
                    }
                } else {
                    paymentStatusFailed(orderNum);
                }
            } else {
                paymentStatusFailed(orderNum);
            }
        } else {
            paymentStatusFailed(orderNum);
        }
    }

    /**
     * Reads the repeated PaymentResponse. Success sends the parsed result with the terminal
     * transaction id and time, InProgress schedules another check, and any other result sends an
     * error response.
     */
    private void checkPaymentStatus(Object response, String orderNum) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        if (responseMap != null && responseMap.containsKey("RepeatedResponseMessageBody")) {
            Map<String, Object> paymentResponse = (Map<String, Object>) responseMap.get("RepeatedResponseMessageBody");
            if (paymentResponse != null && paymentResponse.containsKey("PaymentResponse")) {
                Map<String, Object> response1 = (Map<String, Object>) paymentResponse.get("PaymentResponse");
                if (response1 != null && response1.containsKey("Response")) {
                    Map<String, String> response2 = (Map<String, String>) response1.get("Response");
                    if (response2 != null) {
                        if ("Success".equalsIgnoreCase(response2.get("Result"))) {
                            // On success, POIData.POITransactionID supplies the transaction id and
                            // timestamp that are passed on with the result.
                            Map<String, Object> poiData = (Map<String, Object>) response1.get("POIData");
                            Map<String, String> poiTransId = (Map<String, String>) poiData.get("POITransactionID");
                            String addlResp = response2.get("AdditionalResponse");
                            HashMap<String, String> resultMap = AdyenUtil.parseAdditionalResponse(addlResp);
                            AdyenUtil.sendTxnSuccess(resultMap, orderNum, poiTransId.get("TransactionID"), poiTransId.get("TimeStamp"), MerchAccManager.getInstance().getAccountId(), device);
                        } else if ("InProgress".equalsIgnoreCase(response2.get("ErrorCondition"))) {
                            checkTransactionStatus(orderNum, response2.get("ErrorCondition"));
                        } else {
                            // The terminal's error condition is upper-cased and becomes the
                            // failure code. A missing one becomes UNKNOWN_ERROR.
                            String failureCode = response2.get("ErrorCondition");
                            if (failureCode != null) failureCode = failureCode.toUpperCase(Locale.ROOT);
                            else failureCode = "UNKNOWN_ERROR";
                            String addlResp = response2.get("AdditionalResponse");
                            HashMap<String, String> resultMap = AdyenUtil.parseAdditionalResponse(addlResp);
                            // The terminal's message is used when present. Otherwise a generic
                            // message naming the order is used.
                            String message = resultMap.get("message");
                            AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse(message != null ? message : "Payment failed for order number :" + orderNum, orderNum, failureCode));
                        }
                    } else {
                        paymentStatusFailed(orderNum);
                    }
                } else {
                    paymentStatusFailed(orderNum);
                }
            } else {
                paymentStatusFailed(orderNum);
            }
        } else {
            paymentStatusFailed(orderNum);
        }
    }

    /**
     * The common error for status replies that lack an expected level.
     */
    private void paymentStatusFailed(String orderNum) {
        AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse("Payment status response failed for order number :" + orderNum, orderNum, "PAYMENT_STATUS_FAILED"));
    }

    /**
     * Schedules getTransactionDetails 500 ms later on a Handler. Each in-progress, failed or
     * offline check starts the next delayed call.
     */
    private void checkTransactionStatus(String orderNum, String trigger) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTransactionDetails(orderNum, trigger);
            }
        }, 500);
    }

    @Override
    public void onErrorResponse(Object requestTag, VolleyError error) {
        String[] values = requestTag.toString().split("::::");
        if (values[0].equalsIgnoreCase("payment")) {
            // A payment timeout does not mean failure. The terminal may still finish, so the
            // outcome is fetched with status checks.
            if (error instanceof TimeoutError) {
                checkTransactionStatus(values[1], "Timeout");
            } else {
                Utils.logPrinterAndPaymentError("Payment failed: " + Log.getStackTraceString(error), TAG);
                AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse("Network error occurred\nTry again!!!", values[1], "NETWORK_FAILURE"));
            }
        } else if (values[0].equalsIgnoreCase("status")) {
            checkTransactionStatus(values[1], "StatusError");
        } else if (values[0].equalsIgnoreCase("acquisition") || values[0].equalsIgnoreCase("abortTxn")) {
            acquisitionInProgress = false;
            logWalletDiag("acquisition/abort error: " + error.getMessage());
            MposApp.getEventBus().post(new PlayerCardData(null, "Failed to acquire card data"));
            Utils.addExceptionToLocalTable("Card Acquisition failed", TAG, Log.getStackTraceString(error), true);
            AnalyticsManager.logNonFatalException(new Throwable(Log.getStackTraceString(error)));
        } else if (values[0].equalsIgnoreCase(TAG_ABORT_WALLET)) {
            logWalletDiag("wallet abort error: " + error.getMessage());
        } else if (values[0].equalsIgnoreCase("scan")) {
            // A scan error clears its guard and falls back to card acquisition, just like an empty
            // scan.
            scanInProgress = false;
            logWalletDiag("scan error: " + error.getMessage() + ", fallback to acquisition");
            Utils.addExceptionToLocalTable("scan failed", TAG, Log.getStackTraceString(error), true);
            getCardData();
        }
    }

    /**
     * Builds a modal progress dialog for an order. It cannot be cancelled by the back key or by
     * touching outside, and its cancel button sends a PAYMENT_CANCELLED response.
     */
    private void setupProgressDialog(String orderNum) {
        mTxnProgressDialog = new ProgressDialog(context);
        mTxnProgressDialog.setTitle("Please Wait...");
        mTxnProgressDialog.setMessage("Transaction in progress...");
        mTxnProgressDialog.setIndeterminate(true);
        mTxnProgressDialog.setCancelable(false);
        mTxnProgressDialog.setCanceledOnTouchOutside(false);
        // The null listener adds the button. A click listener is set only once the dialog is
        // shown.
        mTxnProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getText(R.string.cancel), (DialogInterface.OnClickListener) null);
        mTxnProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The button can be fetched only after the dialog is shown. Setting the view's own
                // click listener replaces the dialog's default click handling.
                mTxnProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse("Transaction cancelled", orderNum, "PAYMENT_CANCELLED"));
                    }
                });
            }
        });
        // The dialog is not shown when the host activity is finishing.
        if (Utils.isActivityFinishing(context))
            return;
        mTxnProgressDialog.show();
    }

    @Override
    public boolean supportsWalletNfc() {
        return true;
    }

    @Override
    public void startScan(int requestCode) {
        // The check and the set happen under this object's lock, so two calls racing here cannot
        // both queue a scan.
        synchronized (this) {
            if (!scanInProgress) {
                scanInProgress = true;
                logWalletDiag("startScan: requestCode=" + requestCode + ", device=" + PreferenceManager.getAdyenDevice());
                String url = Uri.parse(baseUrl).buildUpon().build().toString();
                // The tag carries the caller's request code, which is logged when the reply
                // arrives.
                RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST, url, getHeader(), Map.class, createScanRequest(), this, this, true), "scan::::" + requestCode);
            }
        }
    }

    /**
     * Writes one trace line to the activity log under the WALLET_DIAG category.
     */
    private void logWalletDiag(String message) {
        Utils.addActivityLog(message, WALLET_DIAG);
    }

    /**
     * Builds an Admin request whose ServiceIdentification is the fixed encoded string below, sent
     * as-is, with a new 10-digit ServiceID.
     */
    private String createScanRequest() {
        long rnd = (long) Math.floor(Math.random() * 9E9) + 1_000_000_000L;
        String req = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"Admin\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poi_id}\"},\"AdminRequest\":{\"ServiceIdentification\":\"{request}\"}}}";
        return req.replace("{sale_id}", "Acme-" + Utils.getMachineID()).replace("{service_id}", String.valueOf(rnd)).replace("{poi_id}", PreferenceManager.getAdyenDevice()).replace("{request}", "ewogICAgIlNlc3Npb24iOnsKICAgICAgICAiSWQiOjEyMzQ1LAogICAgICAgICJUeXBlIjoiT25jZSIKICAgIH0sCiAgICAiT3BlcmF0aW9uIjpbCiAgICAgICAgewogICAgICAgICAgICAiVHlwZSI6IlNjYW5CYXJjb2RlIiwKICAgICAgICAgICAgIlRpbWVvdXRNcyI6NTAwMAogICAgICAgIH0KICAgIF0KfQ==");
    }
}
