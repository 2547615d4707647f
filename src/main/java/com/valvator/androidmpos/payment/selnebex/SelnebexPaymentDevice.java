/*
 * Card payment device that talks to a UniTerm service helper through callbacks.
 * connectPaymentDevice must run first, since it creates the helper that every later call uses. The
 * Bluetooth and device-type answers fill deviceList and typeList, which the picker dialog turns
 * into deviceIdentifier and deviceType. createTransaction then sends a sale with that pair and the
 * stored credentials. Status callbacks update a progress dialog until the final response builds
 * CreditCardDetails, posts them and dismisses the dialog.
 */
package com.valvator.androidmpos.payment.selnebex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Machine;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;

/**
 * Selnebex device driven by the UniTerm service helper. The Bluetooth device list comes first, then
 * the device types, then a dialog to pick one of each. Sales use the picked pair, and each result
 * is posted on the event bus as PrintBusData.
 */
public class SelnebexPaymentDevice implements UnitermServiceHelperOld.UnitermServiceHelperCallbacks,PaymentDevice {

    private Context context;


    public SelnebexPaymentDevice(Context mContext) {
        context = mContext;

    }

    private static final String UNITERMSERVICEHELPER_FRAGMENT = "UnitermServiceHelper_fragment";
    /**
     * Set by onResume so that the next status callback rebuilds the progress dialog if none
     * exists.
     */
    private boolean mResumeProgress = false;

    /**
     * deviceList maps Bluetooth device names to identifiers, and typeList maps model names to
     * device types; each is rebuilt by its response callback and both feed the picker dialog.
     */
    private HashMap<String, String> typeList, deviceList;
    /**
     * Set in the picker dialog and sent with each sale as u_device and u_devicetype.
     */
    private String deviceIdentifier, deviceType;

    @Override
    public void onResume() {
        mResumeProgress = true;
    }

    private ProgressDialog mTxnProgressDialog = null;
    private AlertDialog mTxnResultDialog = null;

    /**
     * Creates a new dialog without showing it; it appears on the first successful status update.
     */
    private void setupProgressDialog() {
        mTxnProgressDialog = new ProgressDialog(context);
        mTxnProgressDialog.setTitle("Please Wait...");
        mTxnProgressDialog.setMessage("Working...");
        // Make the dialog wait
        mTxnProgressDialog.setIndeterminate(true);
        // Neither the back key nor an outside tap closes it, so the dialog stays up until
        // TxnrequestResponse dismisses it.
        mTxnProgressDialog.setCancelable(false);
        mTxnProgressDialog.setCanceledOnTouchOutside(false);
        // The null listener only creates the button; its real handler is attached in onShow.
        mTxnProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                this.context.getResources().getText(R.string.cancel), (DialogInterface.OnClickListener) null);
        mTxnProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Set cancel button listener
                Button button = mTxnProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setEnabled(true);
                // A listener set on the button itself replaces the dialog's default click
                // handling, so pressing cancel asks the helper to cancel without dismissing the
                // dialog.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mUnitermServiceHelper.DoTxnrequestCancel();
                    }
                });
            }
        });
    }

    /**
     * Builds the key-value request the helper expects: credentials from the settings table, the
     * amount text, the picked device pair and the sale action.
     */
    public void runSale(String amount){


        HashMap<String, String> txnMap = new HashMap<String, String>();
        txnMap.put("username", DBManager.getInstance().getSettingsValue("MPOSPaymentDeviceUserName"));
        txnMap.put("password", DBManager.getInstance().getSettingsValue("MPOSPaymentDevicePassword"));

        txnMap.put("amount",amount);
        txnMap.put("u_device",deviceIdentifier);
        txnMap.put("u_devicetype",deviceType);
        txnMap.put("action","sale");

        // Display a progress dialog which allows cancel
        setupProgressDialog();

        // Start the transaction
        mUnitermServiceHelper.DoTxnrequest(txnMap, true);
    }
    private String cardType,approvalCode,lastFourPAN,responseText,responseCode,CCEncrypted,invoiceNumber;

    @Override
    public void TxnrequestResponse(HashMap<String, String> responseMap) {
        // Result fields are reset first, so a response without card data leaves them empty instead
        // of holding the previous sale's values.
        cardType = approvalCode = lastFourPAN = responseText = responseCode = CCEncrypted = invoiceNumber = "";
        // Card details are read only when cardtype, account and rcpt_emv_aid are all present;
        // success is decided separately, from u_errorcode.
        if (responseMap.containsKey("cardtype") &&
            responseMap.containsKey("account") &&
            responseMap.containsKey("rcpt_emv_aid") ){
                cardType = getValueofKey(responseMap,"cardtype");
                approvalCode = getValueofKey(responseMap,"auth");
                lastFourPAN = getlastFourPAN(responseMap,"account");
                responseText = getValueofKey(responseMap,"verbiage");
                responseCode = getValueofKey(responseMap,"rcpt_emv_aid");
                CCEncrypted="";
                Gson gson = MposApp.getGson();
                LoginResponse info = gson.fromJson(PreferenceManager.getLoginDetails(),LoginResponse.class);
                // The machine id comes from the first machine in the saved login response.
                Machine machine = info.getMachine().get(0);
                int location=machine.getMachine_id();
                int valetMachineAuto = PreferenceManager.getMachineSeqNum();
                // The two numbers are joined as text, not added: machine id 12 and sequence 7 give
                // "127".
                invoiceNumber = String.valueOf(location)+String.valueOf(valetMachineAuto);
                // Five fields joined with colons: last four 1234, approval A1, invoice 127, text
                // OK and code X give "1234:A1:127:OK:X".
                CCEncrypted = lastFourPAN+":"+approvalCode+":"+invoiceNumber+":"+responseText+":"+responseCode;
        }
        PrintBusData responseData = new PrintBusData();
        responseData.from = "payment";
        // Only a u_errorcode equal to SUCCESS, ignoring case, counts as approval; a missing code
        // or any other value produces a failure that carries the verbiage text.
        if (responseMap.containsKey("u_errorcode") &&
                responseMap.get("u_errorcode").equalsIgnoreCase("SUCCESS"))  {
            responseData.message = "success";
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
            responseData.creditCardDetails = creditCardDetails;
        }
        else {
            responseData.message = "failure";
            CreditCardDetails creditCardDetails = new CreditCardDetails();
            creditCardDetails.setStatus(false);
            creditCardDetails.setErrorMessage(responseMap.get("verbiage"));
            responseData.creditCardDetails = creditCardDetails;
        }
        // Posted before the progress dialog is dismissed, with from set to payment.
        MposApp.getEventBus().post(responseData);
        if (mTxnProgressDialog != null && mTxnProgressDialog.isShowing())
            mTxnProgressDialog.dismiss();
    }

    private String getlastFourPAN(HashMap<String, String> responseMap,String acccountKey) {
        String account = getValueofKey(responseMap,acccountKey);
        String last4Card="";
        // For "****5678" the result is "5678"; an account of four characters or fewer gives an
        // empty string.
        if (account!=null && account.length()>4){
            last4Card= account.substring(account.length()-4);
        }
        return last4Card;
    }

    public String getValueofKey(HashMap<String, String> devMap,String key){
        String value="";
        // A missing key gives an empty string.
        if (devMap.containsKey(key)){
            value=devMap.get(key);
        }
        return value;
    }

    @Override
    public void TxnrequestStatusResponse(HashMap<String, String> responseMap) {
        // After onResume the dialog may be missing, so it is rebuilt once; the flag is then
        // cleared whether or not a rebuild happened.
        if (mResumeProgress && mTxnProgressDialog == null)
            setupProgressDialog();

        mResumeProgress = false;

        if (mTxnProgressDialog == null)
            return;

        // Only successful status updates change the dialog text and show the dialog; other status
        // updates leave it as it is.
        if (responseMap.containsKey("u_errorcode") &&
                responseMap.get("u_errorcode").equalsIgnoreCase("SUCCESS")) {
            mTxnProgressDialog.setMessage(responseMap.get("verbiage"));
            if (!mTxnProgressDialog.isShowing()) {
                mTxnProgressDialog.show();
            }
        }
    }

    @Override
    public void TxnrequestCancelResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void DeviceloadResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void RawKVS(HashMap<String, String> responseMap) {

    }

    @Override
    public void PassthroughResponse(HashMap<String, String> responseMap) {

    }

    @Override
    public void VersionResponse(HashMap<String, String> responseMap) {
        // Shows the helper's verbiage text in a plain dialog titled Version.
        new AlertDialog.Builder(context).setTitle("Version")
                .setMessage(responseMap.get("verbiage")).show();
    }

    @Override
    public void BluetoothlistResponse(String bluetoothlistcsv) {
       //Initializing list to avoid duplicates
        deviceList = new HashMap<String, String>();

        // A null list leaves deviceList empty and ends the chain here, so device types are never
        // requested and no picker appears.
        if (bluetoothlistcsv == null)
            return;

        CsvParser parsedCsv = new CsvParser(bluetoothlistcsv);
        int numRows = parsedCsv.numRows();
        for (int rowNum = 0; rowNum < numRows; rowNum++) {
            String device, deviceMAC, deviceUUID;
            device = parsedCsv.getCell(rowNum, "name");
            deviceMAC = parsedCsv.getCell(rowNum, "mac");
            deviceUUID = parsedCsv.getCell(rowNum, "uid");

            // Rows without a name or MAC are skipped; the UUID is optional.
            if (device == null || device.isEmpty() || deviceMAC == null || deviceMAC.isEmpty())
                continue;

            // The deviceSN is of the form "BT:deviceMAC,uuid" and serves as the device identifier
            String deviceSN = "BT:" + deviceMAC;
            if (deviceUUID != null && !deviceUUID.isEmpty())
                deviceSN = deviceSN + "," + deviceUUID;
            // Only names containing iCM or iSM are kept, keyed by name, so a later row with the
            // same name replaces the earlier one.
            if(device.contains("iCM")) {
                deviceList.put(device, deviceSN);
            }
            else if (device.contains("iSM")){
                deviceList.put(device, deviceSN);
            }
        }

        // Asks for device types next; their response opens the picker, so the two lists are always
        // filled in this order.
        mUnitermServiceHelper.DoDevicetypes();


    }

    @Override
    public void DevicetypesResponse(String devicetypescsv) {
        typeList = new HashMap<String, String>();

        // As with the Bluetooth list, a null answer leaves typeList empty and no picker appears.
        if (devicetypescsv == null)
            return;

        CsvParser parsedCsv = new CsvParser(devicetypescsv);
        int numRows = parsedCsv.numRows();
        for (int rowNum = 0; rowNum < numRows; rowNum++) {
            String devicetype, model, connectivity;
            devicetype = parsedCsv.getCell(rowNum, "devicetype");
            model = parsedCsv.getCell(rowNum, "model");
            connectivity = parsedCsv.getCell(rowNum, "connectivity");

            if (devicetype == null || devicetype.isEmpty() ||
                    model == null || model.isEmpty() ||
                    connectivity == null || connectivity.isEmpty())
                continue;

            // Only Bluetooth devices add to the spinner
            if (!connectivity.toLowerCase().contains("bluetooth"))
                continue;

            // Keyed by model, so rows that share a model keep the last device type read.
            typeList.put(model, devicetype);

        }

        showDeviceSelectionDialog();

    }

    private void showDeviceSelectionDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.activity_selnebex, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context, R.style.MaterialDialogTheme);
        alertDialogBuilder.setView(view);
        final HashMapAdapter deviceListAdapter = new HashMapAdapter(deviceList);
        final HashMapAdapter typeListAdapter = new HashMapAdapter(typeList);

        final Spinner deviceSpinner = (Spinner) view.findViewById(R.id.device_list);
        deviceSpinner.setAdapter(deviceListAdapter);
        final Spinner typeSpinner = (Spinner) view.findViewById(R.id.device_type);
        typeSpinner.setAdapter(typeListAdapter);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Object selectedDevice = deviceSpinner.getSelectedItem();
                        Object selectedType = typeSpinner.getSelectedItem();
                        // Stores whatever the selected items' toString returns; an empty spinner
                        // leaves the value null.
                        deviceIdentifier = selectedDevice != null ? selectedDevice.toString() : null;
                        deviceType = selectedType != null ? selectedType.toString() : null;
                        // OK and cancel both just close the dialog; only OK stores the selection,
                        // and cancel keeps any earlier one.
                        dialogInterface.cancel();
                    }

                })
                .setNegativeButton(Utils.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // to cancel the dialog box.
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private UnitermServiceHelperOld mUnitermServiceHelper;

    @Override
    public void connectPaymentDevice() {
        // Each call makes a new helper with this object as its listener and starts the device
        // discovery chain.
        mUnitermServiceHelper = new UnitermServiceHelperOld(context);
        mUnitermServiceHelper.SetListner(this);
        mUnitermServiceHelper.DoBluetoothlist();

    }


    @Override
    public void cancelTransaction() {

    }


    @Override
    public void createTransaction(Double amount) {
        // The amount is converted to text by Utils.formatDecimal before the sale is sent.
        runSale(Utils.formatDecimal(amount));
    }

    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        return null;
    }
}
