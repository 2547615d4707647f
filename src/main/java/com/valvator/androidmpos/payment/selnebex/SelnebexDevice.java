package com.valvator.androidmpos.payment.selnebex;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.UnitermServiceHelper;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.fragment.payment.PaymentStatusFragment;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager;
import com.valvator.androidmpos.payment.mcaccount.MerchantAccount;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwd;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwdController;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.BluetoothManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SelnebexDevice implements PaymentDevice, UnitermServiceHelper.UnitermServiceHelperCallbacks {

    private static final String TAG = "SelnebexDevice";
    private static final String UNITERMSERVICEHELPER_FRAGMENT = "UnitermServiceHelper_fragment";
    private Context context;
    private UnitermServiceHelper mUnitermServiceHelper;
    /**
     * deviceList maps a reader name to "BT:" plus its MAC, with ",uid" added when present;
     * typeList maps a model to its device type. Both stay null until the first discovery reply.
     */
    private HashMap<String, String> deviceList, typeList;
    private StoreAndFwdController storeAndFwdController;
    /**
     * deviceType, devIdentifier and paymentdeviceKey hold the picker selection until OK saves them
     * to preferences. runSale also overwrites deviceType with the saved preference.
     */
    private String amount, orderNumber, deviceType, devIdentifier, paymentdeviceKey;
    private PaymentRequest paymentRequest;
    private boolean isFirstTime = true, mResumeProgress, payProcessingEnabled;
    private ProgressDialog mTxnProgressDialog;
    private AlertDialog mTxnResultDialog;
    /**
     * CCEncrypted is a pipe-joined record built from the sale reply, not card data.
     */
    private String host, userName, password, CCEncrypted, lastFourPAN, cardType;
    private String approvalCode, responseCode;
    /**
     * 0 means the default settings credentials are in use rather than a merchant account.
     */
    private int mcAccId;
    private String responseText, invoiceNumber;
    private String deviceIdentifier;
    /**
     * With a limit of 1, a sale is re-run at most once after a Bluetooth error before the failure
     * is posted.
     */
    private static final int MAX_RETRY_COUNT = 1;
    private AtomicInteger retryCount = new AtomicInteger(0);

    public SelnebexDevice(Context context) {
        Log.d(TAG, "SelnebexDevice: start");
        this.context = context;
        retryCount.set(0);
        // The controller is a shared singleton, and it is initialised again each time a device
        // object is built.
        storeAndFwdController = StoreAndFwdController.getInstance();
        storeAndFwdController.init();
    }

    @Override
    public void connectPaymentDevice() {
        // Credentials must be loaded before the helper exists, because its replies lead to
        // modifyConfig, which sends them.
        initConfig();
        init();
        // Starts the discovery chain: BluetoothlistResponse, then DevicetypesResponse, then the
        // picker or modifyConfig.
        mUnitermServiceHelper.DoBluetoothlist();
    }

    @Override
    public void init() {
        // The cast requires an Activity context, and the helper is a framework (non-support)
        // fragment.
        FragmentManager fm = ((Activity)context).getFragmentManager();
        mUnitermServiceHelper =
                (UnitermServiceHelper) fm.findFragmentByTag("ush_f1");

        if(mUnitermServiceHelper == null) {
            mUnitermServiceHelper = new UnitermServiceHelper();
            fm.beginTransaction().add(mUnitermServiceHelper, "ush_f1").commit();
            // Runs the add right away, so the helper is attached before callbacks are set and
            // DoBluetoothlist is called.
            fm.executePendingTransactions();
        }
        // The host activity does not take the service's responses, so this device does.
        mUnitermServiceHelper.setCallbacks(this);
    }

    public void modifyConfig() {
        HashMap <String, String > req = baseRequestMap();
        req.put("payment_server.host", host);
        HashMap <String, String> standInConfig = storeAndFwdController.isStoreAndFwdEnabled() ? storeAndFwdController.getStoreAndFwdEnableConfig() : storeAndFwdController.getStoreAndFwdDisableConfig();
        req.putAll(standInConfig);
        mUnitermServiceHelper.modifyConfig(req);
    }

    public void initConfig() {
        // Only the exact value "1" enables merchant-account credentials in updateConfig.
        payProcessingEnabled = "1".equals(DBManager.getInstance().getSettingsValue("PayProcessing"));
        host = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceURL");
        userName = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceUserName");
        password = DBManager.getInstance().getSettingsValue("MPOSPaymentDevicePassword");
        // Starts on the default account until updateConfig selects a merchant one.
        mcAccId =0;
    }

    @Override
    public void updateConfig(int accId) {
        // When pay processing is off, the credentials loaded by initConfig stay unchanged.
        if (payProcessingEnabled) {
            MerchantAccount mc = MerchAccManager.getInstance().getMerchantAccountById(accId);
            if(mc != null) {
                userName = mc.getUserName();
                password = mc.getPassword();
                mcAccId = mc.getId();
            } else {
                userName = DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceUserName");
                password = DBManager.getInstance().getSettingsValue("MPOSPaymentDevicePassword");
                mcAccId = 0;
            }
        }
    }

    @Override
    public void onResume() {
        mResumeProgress = true;
    }

    /**
     * A new dialog is built for each sale. It cannot be dismissed by back or an outside touch, so
     * only a reply closes it.
     */
    private void setupProgressDialog() {
        mTxnProgressDialog = new ProgressDialog(context);
        mTxnProgressDialog.setTitle("Please Wait...");
        mTxnProgressDialog.setMessage("Working...");
        mTxnProgressDialog.setIndeterminate(true);
        mTxnProgressDialog.setCancelable(false);
        mTxnProgressDialog.setCanceledOnTouchOutside(false);
        // The button is added with no listener so it exists; onShow then replaces its click
        // handling.
        mTxnProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getText(R.string.cancel), (DialogInterface.OnClickListener) null);
        mTxnProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override

            public void onShow(DialogInterface dialog) {
                Button button = mTxnProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Starts disabled. TxnrequestStatusResponse enables it only when the reader
                // reports the sale as cancelable.
                button.setEnabled(false);
                // Sets the click listener to the negative button
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabled again so a second tap cannot send a second cancel.
                        button.setEnabled(false);
                        cancelTransaction();
                    }
                });
            }
        });
    }

    public void runSale(final String amount, final String orderNumber) {
        this.amount = amount;
        this.orderNumber = orderNumber;
        Utils.addTransactionLog("runSale: amount =" + amount, TAG);
        Log.d(TAG, "runSale: amount = "+amount);
        deviceType =  PreferenceManager.getDeviceType();
        deviceIdentifier = PreferenceManager.getDeviceIdentifier();
        // Without a saved reader, no request is sent; a CONFIGURATION_ERROR failure goes straight
        // to onPaymentComplete, which retries only if Utils.isBlueToothError accepts that message.
        if(deviceType == null || deviceIdentifier == null) {
            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.from = "payment";
            paymentResponse.message = "failure";
            CreditCardDetails creditCardDetails = new CreditCardDetails();
            creditCardDetails.setStatus(false);
            creditCardDetails.setErrorMessage(Utils.getString(R.string.no_device_configured_error));
            creditCardDetails.setOrderNumber(orderNumber);
            creditCardDetails.setAuthAmount("0");
            creditCardDetails.setErrorCode("CONFIGURATION_ERROR");
            paymentResponse.creditCardDetails = creditCardDetails;
            onPaymentComplete(paymentResponse);
            return;
        }
        HashMap<String, String> request = new HashMap<>();
        Log.d(TAG, "runSale: devicetype = "+deviceType);
        request.put("username", userName);
        request.put("password", password);
        if(amount != null)
            request.put("amount", amount.replaceAll(",",""));
        else
            request.put("amount", amount);
        request.put("u_device", deviceIdentifier);
        request.put("u_devicetype", deviceType);
        // Every sale is sent with "nsf" set to "no" and action "sale".
        request.put("nsf", "no");
        request.put("action", "sale");
        if(orderNumber != null)
            request.put("ordernum", orderNumber);

        setupProgressDialog();
        // If the activity is finishing, no dialog is shown and no request is sent, so no reply or
        // event follows.
        if(!Utils.isActivityFinishing(context)) {
            mTxnProgressDialog.show();
            if (mUnitermServiceHelper != null) mUnitermServiceHelper.DoTxnrequest(request, true);
        }
    }

    public void TxnrequestResponse(HashMap<String, String> map) {
        Log.d(TAG, "TxnrequestResponse: start");
        Utils.addTransactionLog("TxnrequestResponse: start", TAG);
        String authAmount, sErrorCode;
        // The card fields are filled only when cardtype, account and ttid are all present;
        // otherwise each is null.
        if (map.containsKey("cardtype") && map.containsKey("account") && map.containsKey("ttid")) {
            cardType           = getValueofKey(map, "cardtype");
            approvalCode       = getValueofKey(map, "auth");
            lastFourPAN        = getlastFourPAN(map, "account");
            responseText       = getValueofKey(map, "verbiage");
            responseCode       = getValueofKey(map, "ttid");
            authAmount         = getValueofKey(map, "authamount");
            sErrorCode         = getValueofKey(map, "u_errorcode");
            CCEncrypted        = "";
            String u_standIn = getValueofKey(map, "u_standin");
            // Missing keys read as "" through getValueofKey, so only an explicit "yes" marks the
            // sale as stored offline.
            boolean isOffline = u_standIn.equalsIgnoreCase("yes");

            // When Utils.CardType returns 8 for this card type, the raw card type is appended to
            // the response text.
            if(Utils.CardType(cardType) == 8) {
                if(cardType != null)
                    responseText = responseText +" "+cardType;
            }
            if(isOffline)
                storeAndFwdController.addOfflinePaymentData(approvalCode, responseCode, amount);
            int machineId = Utils.getMachineID();
            int seqNtb = PreferenceManager.getMachineSeqNum();
            // Invoice number is the machine id followed by the sequence number as text, so machine
            // 12 and sequence 345 give "12345".
            invoiceNumber      = String.valueOf(machineId) + String.valueOf(seqNtb);
            // Fields in order: last four, approval code, invoice, response text, ttid, merchant
            // account id, order number, server time.
            CCEncrypted        = lastFourPAN + "|" + approvalCode + "|" + invoiceNumber + "|" + responseText + "|" + responseCode +
                    "|" + mcAccId + "|" + orderNumber + "|" + Utils.updateToServerTime("yyyy-MM-dd'T'HH:mm:ss");
        } else {
            authAmount = null;
            sErrorCode = null;
            cardType = approvalCode = lastFourPAN = responseText = responseCode = invoiceNumber = CCEncrypted = null;
        }
        PaymentResponse paymentResponse = new PaymentResponse();
        paymentResponse.from = "payment";
        // Success depends only on code being AUTH. An AUTH reply without the card keys still
        // succeeds, with null card fields.
        if (map.containsKey("code") && map.get("code").equalsIgnoreCase("AUTH")) {
            paymentResponse.message = "success";
            CreditCardDetails creditCardDetails = new CreditCardDetails();
            creditCardDetails.setStatus(true);
            creditCardDetails.setApprovalCode(approvalCode);
            creditCardDetails.setCardType(cardType);
            creditCardDetails.setCCEncrypted(CCEncrypted);
            creditCardDetails.setCCMask(lastFourPAN);
            creditCardDetails.setCcLastFour(lastFourPAN);
            creditCardDetails.setCCNumber(invoiceNumber);
            creditCardDetails.setResponseCode(responseCode);
            creditCardDetails.setResponseText(responseText);
            creditCardDetails.setAuthAmount(authAmount);
            creditCardDetails.setOrderNumber(orderNumber);
            creditCardDetails.setErrorCode(sErrorCode);

            paymentResponse.creditCardDetails = creditCardDetails;
            Utils.addTransactionLog("TxnrequestResponse: payment success", TAG);
        } else {            
            // Reads the error code even when the card keys were missing and it was left null
            // above.
            if(sErrorCode == null && map.containsKey("u_errorcode"))
                sErrorCode = getValueofKey(map, "u_errorcode");
            paymentResponse.message = "failure";
            CreditCardDetails creditCardDetails = new CreditCardDetails();
            creditCardDetails.setStatus(false);            
            // Read with get rather than getValueofKey, so a reply without verbiage gives a null
            // message.
            creditCardDetails.setErrorMessage(map.get("verbiage"));
            creditCardDetails.setOrderNumber(orderNumber);
            creditCardDetails.setAuthAmount(authAmount);
            creditCardDetails.setErrorCode(sErrorCode);

            paymentResponse.creditCardDetails = creditCardDetails;
            Utils.logPrinterAndPaymentError("TxnrequestResponse: payment failed: " + creditCardDetails.getErrorMessage(), TAG);
            AnalyticsManager.logCreditFailure(orderNumber, creditCardDetails.getErrorMessage(), sErrorCode, "", "ICMP");
        }

        // The dialog is closed before the result is handled, so a retry's runSale can build and
        // show a new one.
        if(mTxnProgressDialog != null && mTxnProgressDialog.isShowing()) {
            mTxnProgressDialog.dismiss();
        }
        onPaymentComplete(paymentResponse);
    }

    private void onPaymentComplete(final PaymentResponse paymentResponse) {
        String errorMessage = paymentResponse.creditCardDetails.getErrorMessage();
        // Conditions are checked in order. getAndIncrement runs on every failure, even when the
        // later checks fail, but the else branch then resets the count. Example: the first
        // Bluetooth failure reads 0, below 1, so it retries; a second reads 1 and is posted.
        if(paymentResponse.message.equals("failure") && retryCount.getAndIncrement() < MAX_RETRY_COUNT && paymentRequest != null && Utils.isBlueToothError(errorMessage)) {
            // The retry needs paymentRequest, so it happens only for sales started by
            // createTransaction; runSale is re-run only after the restart completes.
            BluetoothManager.getInstance().restartBluetooth(new BluetoothManager.BluetoothListner() {
                @Override
                public void onRestartComplete() {
                    runSale(Utils.formatDecimal(paymentRequest.getTotalAmount()), paymentRequest.getOrderNumber());
                }
            });
        } else {
            // Each posted result, success or final failure, resets the count for the next sale.
            retryCount.set(0); // reset count
            MposApp.getEventBus().post(paymentResponse);
        }
    }

    public void TxnrequestStatusResponse(HashMap<String, String> map) {
        // Status updates are applied only while the progress dialog is up and the reader reports
        // u_errorcode SUCCESS; the reader's verbiage becomes the dialog text.
        if(mTxnProgressDialog != null && mTxnProgressDialog.isShowing() && map.containsKey("u_errorcode") && map.get("u_errorcode").equalsIgnoreCase("SUCCESS")) {
            mTxnProgressDialog.setMessage(map.get("verbiage"));
            final Button button = mTxnProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // The cancel button is enabled only while the reader says the sale can still be
            // cancelled.
            if (map.containsKey("u_cancelable") && map.get("u_cancelable").equalsIgnoreCase("yes")) {
                if(button != null)
                    button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
            if(!mTxnProgressDialog.isShowing() && !Utils.isActivityFinishing(context)) mTxnProgressDialog.show();
        }
    }

    /**
     * Helper callbacks this device takes no action on.
     */
    public void TxnstartResponse(HashMap<String, String> map) { }

    public void TxnfinishResponse(HashMap<String, String> map) { }

    public void TxnrequestCancelResponse(HashMap<String, String> map) { }

    public void DeviceloadResponse(HashMap<String, String> map) { }

    public void PassthroughResponse(HashMap<String, String> map) { }

    public void RawKVS(HashMap<String, String> map) { }

    public void ModifyConfigResponse(HashMap<String, String> map) { }

    public void TransactionStatusResponse(HashMap<String, String> map) {
        // Dropped when no visible status screen is showing.
        PaymentStatusFragment screen = paymentStatusScreen();
        if (screen != null) screen.onTransactionStatus(map);
    }

    public void DeviceStatusResponse(HashMap<String, String> map) {
        PaymentStatusFragment screen = paymentStatusScreen();
        if (screen != null) screen.onDeviceStatus(map);
    }

    /**
     * The payment-device status screen that asked for the status, when the host shows it.
     */
    private PaymentStatusFragment paymentStatusScreen() {
        if (!(context instanceof FragmentActivity)) return null;
        // Returns null when the context is not a FragmentActivity, or the tagged fragment is
        // missing, of another type or not visible.
        Fragment screen = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag(Constants.PAYMENT_STATUS_FRAG_TAG);
        return screen instanceof PaymentStatusFragment && screen.isVisible() ? (PaymentStatusFragment) screen : null;
    }

    public void StandInTxnSyncResponse() { }

    /**
     * The stored offline payments, as the reader lists them, update their local rows.
     */
    public void StandInTxnListResponse(String csv) {
        // A null list gives null, and the controller is then not called.
        HashMap<String, StoreAndFwd> offlineTxns = standInTxnListResponse(csv);
        if (offlineTxns != null) {
            storeAndFwdController.updateOfflineTxn(offlineTxns);
        }
    }

    public void StandInTxnAuthResponse(HashMap<String, String> map) {
        // A reply without auth or ttid passes null for that value.
        storeAndFwdController.onAuthResponse(map.get("auth"), map.get("ttid"));
    }

    private String getlastFourPAN(HashMap<String, String> stringStringHashMap, String key) {
        String sAccount = getValueofKey(stringStringHashMap, key);
        String sLastPAN = "";
        // Keeps the last four characters only when the account is longer than four, so "123456789"
        // gives "6789" and a four-character account gives "".
        if (sAccount != null && sAccount.length() > 4) {
            sLastPAN = sAccount.substring(sAccount.length() - 4);
        }
        return sLastPAN;
    }

    public String getValueofKey(HashMap<String, String> stringStringHashMap, String key) {
        // An absent key gives "", while a key mapped to null still gives null.
        return stringStringHashMap.containsKey(key) ? stringStringHashMap.get(key) : "";
    }

    public void VersionResponse(HashMap<String, String> map) {
        // Shows the reader's version text from verbiage in a plain dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Version")
                .setMessage(map.get("verbiage"))
                .show();
    }

    public void BluetoothlistResponse(String csv) {
        // Replaced on each reply, so readers from an earlier scan do not carry over.
        deviceList = new HashMap<>();
        if (csv != null) {
            CsvParser csvParser = new CsvParser(csv);
            int rows  = csvParser.numRows();

            for(int i=0; i<rows; i++) {
                String name = csvParser.getCell(i, "name");
                String mac = csvParser.getCell(i, "mac");
                String uid = csvParser.getCell(i, "uid");
                Log.d(TAG, "BluetoothlistResponse: uid = " + uid);
                // Rows without a name or MAC are skipped. A repeated name keeps the last row; for
                // example, MAC "AA" with uid "7" is stored as "BT:AA,7".
                if (name != null && !name.isEmpty()) {
                    if(mac != null && !mac.isEmpty()) {
                        String val = "BT:" + mac;
                        if (uid != null && !uid.isEmpty()) {
                            val = val + "," + uid;
                        }
                        Log.d(TAG, "BluetoothlistResponse: devicelist = " + name + ", val = " + val);
                        deviceList.put(name, val);
                    }
                }
            }
            // Device types are requested only after a list arrives; a null list stops the chain
            // with an empty deviceList.
            if(mUnitermServiceHelper != null) mUnitermServiceHelper.DoDevicetypes();
        }
    }

    public void DevicetypesResponse(String csv) {
        typeList = new HashMap<>();
        if (csv != null) {
            CsvParser csvParser = new CsvParser(csv);
            int rows  = csvParser.numRows();
            for(int i=0; i<rows; i++) {
                String dtype = csvParser.getCell(i, "devicetype");
                String dmodel = csvParser.getCell(i, "model");
                String connectivity = csvParser.getCell(i, "connectivity");
                if (dtype != null && !dtype.isEmpty() && dmodel != null  && !dmodel.isEmpty()  && connectivity != null  && !connectivity.isEmpty()) {
                    // Only Bluetooth types are kept, matched case-insensitively, keyed by model; a
                    // repeated model keeps the last type.
                    if(connectivity.toLowerCase().contains("bluetooth")) {
                        Log.d(TAG, "DevicetypesResponse: typelist = " + dmodel + ", tyep = " + dtype);
                        typeList.put(dmodel, dtype);
                    }
                }
            }

            // The picker or config push happens only when both lists have entries, so an empty
            // scan leaves the reader unconfigured.
            if(deviceList != null && deviceList.size() > 0 && typeList != null && typeList.size() > 0) {
                showDeviceSelectionDialog();
            }
        }
    }

    private void showDeviceSelectionDialog() {
        String devIdent = PreferenceManager.getDeviceIdentifier();
        String key = PreferenceManager.getDeviceIdentifierKey();
        Log.d(TAG, "showDeviceSelectionDialog: deviceIdentifier = " + devIdent  + ", identifierKey = " + key);
        // A reader already saved skips the picker and only resends the configuration.
        if(isPaymentDeviceNotAdded()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View mPaymentDevicesView = inflater.inflate(R.layout.activity_selnebex, null);
            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
            confirmDialogBuilder.setView(mPaymentDevicesView);

            final HashMapAdapter deviceListAdapter = new HashMapAdapter(deviceList, true);
            final HashMapAdapter typeListAdapter = new HashMapAdapter(typeList, false);

            Spinner deviceListSpinner = mPaymentDevicesView.findViewById(R.id.device_list);
            deviceListSpinner.setAdapter(deviceListAdapter);
            Spinner typeListSpinner = mPaymentDevicesView.findViewById(R.id.device_type);
            typeListSpinner.setAdapter(typeListAdapter);
            // Preselects the saved type; the spinner's selection callback then sets deviceType.
            int spinnerPosition = Utils.getDeviceTypePos(this.typeList, PreferenceManager.getDeviceType());
            typeListSpinner.setSelection(spinnerPosition);

            typeListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    deviceType = typeListSpinner.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            deviceListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    devIdentifier = deviceListSpinner.getSelectedItem().toString();
                    // Keeps the adapter's key for this row along with the displayed item, and both
                    // are saved on OK.
                    paymentdeviceKey = deviceListAdapter.getKey(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            confirmDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton(Utils.getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // OK saves the three picker values and then pushes the config.
                                    // Cancel saves nothing and sends no config.
                                    PreferenceManager.setDeviceType(deviceType);
                                    PreferenceManager.setDeviceIdentifier(devIdentifier);
                                    PreferenceManager.setPaymentDeviceKey(paymentdeviceKey);
                                    dialog.cancel();
                                    modifyConfig();
                                }
                            })
                    .setNegativeButton(Utils.getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.cancel();
                                }
                            });

            AlertDialog confirmAlert = confirmDialogBuilder.create();
            // Checked after the dialog is built, so a finishing activity never shows it.
            if(Utils.isActivityFinishing(context)) return;
            confirmAlert.show();
        } else {
            modifyConfig();
        }
    }

    private boolean isPaymentDeviceNotAdded() {
        String devIdent = PreferenceManager.getDeviceIdentifier();
        // A reader counts as added only when both its identifier and its identifier key are saved.
        if(devIdent == null || devIdent.isEmpty() || PreferenceManager.getDeviceIdentifierKey() == null) {
            return true;
        }
        return false;
    }

    private HashMap<String, String> baseRequestMap() {
        // A new map on each call, so callers can add keys without affecting other requests.
        HashMap<String, String> req = new HashMap<>();
        req.put("username", userName);
        req.put("password", password);
        return req;
    }

    @Override
    public void createTransaction(PaymentRequest paymentRequest) {
        // Kept so onPaymentComplete can re-run the same sale after a Bluetooth restart.
        this.paymentRequest = paymentRequest;
        retryCount.set(0); // this is new request, reset previous count
        Utils.addTransactionLog("createTransaction: totalAmount = " + paymentRequest, TAG);
        // The total is formatted with Utils.formatDecimal, and runSale then strips its commas.
        runSale(Utils.formatDecimal(paymentRequest.getTotalAmount()), paymentRequest.getOrderNumber());
    }

    @Override
    public void cancelTransaction() {
        if(mUnitermServiceHelper != null)
            mUnitermServiceHelper.DoTxnrequestCancel();
    }

    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        // The lists are null until discovery has replied.
        PaymentDeviceList paymentDeviceList = new PaymentDeviceList();
        paymentDeviceList.setDeviceList(deviceList);
        paymentDeviceList.setTypeList(typeList);
        return paymentDeviceList;
    }

    public HashMap<String, StoreAndFwd> standInTxnListResponse(String csv) {
        if (csv == null) {
            return null;
        }
        HashMap<String, StoreAndFwd> uStoreAndFwdHashMap = new HashMap<>();
        CsvParser csvParser = new CsvParser(csv);
        int rows  = csvParser.numRows();

        for(int i=0; i<rows; i++) {
            String uid = csvParser.getCell(i, "u_ttid");
            String ttId = csvParser.getCell(i, "ttid");
            String timestampStr = csvParser.getCell(i, "timestamp");
            String code = csvParser.getCell(i, "code");
            // Rows without a ttid or timestamp are skipped. Rows are keyed by u_ttid, so a
            // repeated u_ttid keeps the last row.
            if (Utils.checkStringNotEmpty(ttId) && Utils.checkStringNotEmpty(timestampStr)) {
                StoreAndFwd storeAndFwd = new StoreAndFwd();
                storeAndFwd.setAuth(code);
                storeAndFwd.setTransactionId(ttId);
                // Stamped with the current server time, not the row's own timestamp.
                storeAndFwd.setUpdatedOn(Utils.updateToServerTime("yyyy-MM-dd HH:mm:ss"));
                // AUTH rows become AUTH_PENDING until an auth number arrives; any other code is
                // FAILED.
                PaymentStatus paymentStatus = "AUTH".equalsIgnoreCase(code) ? PaymentStatus.AUTH_PENDING : PaymentStatus.FAILED;
                storeAndFwd.setOutcome(paymentStatus.name());
                uStoreAndFwdHashMap.put(uid, storeAndFwd);
            }
        }
        return uStoreAndFwdHashMap;
    }

    @Override
    public void getStoreAndFwdTxns() {
        // Each helper call below is skipped until init has attached the helper, and then sends
        // only the credentials.
        if(mUnitermServiceHelper != null) mUnitermServiceHelper.getStoreAndFwdTxns(baseRequestMap());
    }

    @Override
    public void syncStoreAndFwd() {
        if(mUnitermServiceHelper != null) mUnitermServiceHelper.syncStoreAndFwd(baseRequestMap());
    }

    @Override
    public void voidFailedTransactions(String failedTtId) {
    }

    @Override
    public void getAuthNumber(String ttid) {
        if (mUnitermServiceHelper != null) {
            HashMap<String, String> map = baseRequestMap();
            // The only request that adds a key to the credentials: the ttid whose auth number is
            // wanted; StandInTxnAuthResponse gets the reply.
            map.put("ttid", ttid);
            mUnitermServiceHelper.getAuthNumber(map);
        }
    }

    @Override
    public void checkDeviceStatus() {
        if(mUnitermServiceHelper != null) mUnitermServiceHelper.checkDeviceStatus(baseRequestMap());
    }

    @Override
    public void checkTxnStatus() {
        if(mUnitermServiceHelper != null) mUnitermServiceHelper.getTxnStatus(baseRequestMap());
    }

    @Override
    public void shutdown() {
        if(mUnitermServiceHelper != null) mUnitermServiceHelper.shutdown();
    }
}
