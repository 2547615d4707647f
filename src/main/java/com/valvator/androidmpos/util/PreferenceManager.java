/*
 * Gives the rest of the app one static entry point for reading and writing saved settings, each
 * stored as a string under a fixed key. Most values go through DBManager's preference store. Login
 * details and the per-machine sequence number go through Utils pref data instead. Getters turn a
 * missing (null) value into a fallback chosen per setting, such as an empty string, a default
 * model name, "0" or true, and some parse the stored text into an int, long or boolean. Printer
 * settings are split into ticket and receipt keys chosen by PrinterType, and two in-memory flags
 * track sync and save-scan progress without being saved.
 */
package com.valvator.androidmpos.util;

import android.util.Log;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.printing.PrinterType;

import java.util.Calendar;

/**
 * Holds only static members, and the private constructor stops instances from being created.
 */
public class PreferenceManager {

    /**
     * Fallback returned by both getLastUpdated and getTempLastUpdated when their key has never
     * been written.
     */
    public static final String default_last_updated_date = "3/3/2000 3:00 PM";

    private static final String CONFIGURATION = "configuration";
    private static final String LAST_UPDATED = "lastUpdated";
    private static final String TEMP_LAST_UPDATED = "tempLastUpdated";
    private static final String RESERVATION_SETTINGS = "reservationSettings";
    private static final String LOGINDETAILS = "loginDetails";
    private static final String HHDATADETAILS = "HHDataDetails";
    private static final String ZEBRARECEIPT = "zebraReceipt";
    private static final String INTERMECRECEIPT = "intermecReceipt";
    private static final String CLAIM_CHECK = "claimCheck";
    private static final String LAST_TRANSACTION = "last_transaction";
    private static final String LAST_VALET_TRANSACTION = "last_Valet_transaction";
    private static final String LAST_VALET_PAYMENT_RECIEPT = "last_Valet_payment_receipt";
    private static final String SESSION_COOKIE = "sessionCookie";
    /**
     * A prefix, not a full key: the sequence-number key is this prefix followed by the current
     * machine_id value.
     */
    private static final String MACHINE_SEQ_NUM = "msn-";
    private static final String AUTH_HEADER = "authHeader";
    private static final String TICKET_BLUETOOTH_ADDRESS = "ticket_bluetooth_address";
    private static final String RECEIPT_BLUETOOTH_ADDRESS = "receipt_bluetooth_address";

    private static final String TICKET_IP_ADDRESS = "Ticket_ip_address";
    private static final String RECEIPT_IP_ADDRESS = "Receipt_ip_address";
    private static final String TICKET_PORT_ADDRESS = "Ticket_port_address";
    private static final String RECEIPT_PORT_ADDRESS = "Receipt_port_address";
    private static final String LAST_VERSION_CODE = "last_version_code";

    private static final String TICKET_PRINTER_MODEL = "ticket_printer_model";
    private static final String LAST_VERSION_UPDATE_DATE = "last_version_update_date";
    private static final String RECEIPT_PRINTER_MODEL = "receipt_printer_model";
    private static final String SCREEN_ORIENTATION = "screen_orientation";

    private static final String CREDIT_CARD_TYPE = "credit_card_type";
    /**
     * Returned in place of null by several string getters, so their callers get a non-null value.
     */
    private static final String EMPTY = "";
    private static final String FEE_DISPLAY = "fee_display";
    private static final String CASH_DRAWER = "cash_drawer";
    private static final String MPOS_BARCODE_SCANNER = "mpos_barcode_scanner";

    private static final String CAMERA_BARCODE_SCANNER = "camera_barcode_scanner";
    private static final String EMDK_BARCODE_SCANNER = "emdk_barcode_scanner";

    private static final String MACHINE_NAME = "machine_name";
    private static final String SERVER_TIME_DIFF = "server_time_diff";
    private static final String IS_ONLINE = "NETWORK_STATUS";
    /**
     * Default lot id returned when no lot has been stored; the lane default below works the same
     * way.
     */
    private static final String SELCTED_LOT = "0";

    private static final String DEFAULT_LOT_TAG = "Default_Lot";
    private static final String SELCTED_LANE = "0";
    private static final String DEFAULT_LANE_TAG = "Default_Lane";
    /**
     * Used as the storage key for the app version date, not as a fallback value.
     */
    private static final String APP_VERSION_DATE = "0";
    /**
     * Kept as text, so getNetworkStatus returns the string "false" rather than a boolean when
     * nothing is saved.
     */
    private static final String DFAULT_NETWORK_STATUS = "false";
    private static final String EXCEPTION_LIMIT = "exception_limit";
    private static final String TAG = "PreferenceManager";

    /**
     * Fallback returned by getCreditCardDevice when no card device is stored.
     */
    private static final String defaultCCDevice = "D210";
    /**
     * Fallback returned by getPrinterModel for either printer type when no model is stored.
     */
    private static final String defaultPrinterType = "Zebra";
    /**
     * Volatile so that a read outside the lock sees the latest write; the getter and setter are
     * also synchronized.
     */
    private static volatile boolean IS_SYNC_IN_PROGRESS = false;
    /**
     * Held only in memory, with no lock or volatile marker, so it starts as false each time the
     * process starts.
     */
    private static boolean IS_SAVE_SCAN_PROGRESS = false;
    private static final String DEVICE_TYPE = "device_type";
    private static final String DEVICE_IDENTIFIER = "device_identifier";
    private static final String LAST_VOIDED_ORDER_NUM = "last_voided_order_num";

    private static final String SAFETIX_ON_THIS_DEVICE = "safetix_on_this_device";
    private static final String FLASH_VISION_LEGACY_PAYMENT_SCREEN = "flash_vision_legacy_payment_screen";

    private static final String DEVICE_IDENTIFIER_KEY = "device_identifier_key";
    private static final String ADYEN_DEVICE = "adyen_device_sn";

    /**
     * Wall-clock millis from when the sync flag was last set to true, or 0 once cleared;
     * getIsSyncInProgress uses it to expire a flag that has stayed set too long.
     */
    private static volatile long syncStartedTime;
    private PreferenceManager() {
    }

    /**
     * Returns the raw stored configuration text, or null when none has been saved.
     */
    public static String getConfiguration() {
        return DBManager.getInstance().getPreference(CONFIGURATION);

    }

    public static void setConfiguration(String configuration) {
       DBManager.getInstance().setPreference(CONFIGURATION, configuration);
    }

    /**
     * Returns the stored timestamp text unchanged, or the default constant when nothing has been
     * saved yet, so callers always get a non-null date string.
     */
    public static String getLastUpdated() {
        String lastUpdated = DBManager.getInstance().getPreference(LAST_UPDATED);
        if (lastUpdated == null) {
            lastUpdated = default_last_updated_date;
        }
        return lastUpdated;
    }

    public static void setLastUpdated(String lastUpdated) {
       DBManager.getInstance().setPreference(LAST_UPDATED, lastUpdated);
    }

    /**
     * Uses its own key, so a new timestamp can be staged without changing the value getLastUpdated
     * returns.
     */
    public static String getTempLastUpdated() {
        String tempLastUpdated = DBManager.getInstance().getPreference(TEMP_LAST_UPDATED);
        if (tempLastUpdated == null) {
            tempLastUpdated = default_last_updated_date;
        }
        return tempLastUpdated;
    }

    public static void setTempLastUpdated(String tempLastUpdated) {
        DBManager.getInstance().setPreference(TEMP_LAST_UPDATED, tempLastUpdated);
    }

    /**
     * Returns EMPTY instead of null when no reservation settings have been stored.
     */
    public static String getReservationSettings() {
        String resevationSettings = DBManager.getInstance().getPreference(RESERVATION_SETTINGS);
        if (resevationSettings == null) {
            return EMPTY;
        }
        return resevationSettings;
    }

    public static void setReservationSettings(String reservationSettings) {
       DBManager.getInstance().setPreference(RESERVATION_SETTINGS, reservationSettings);
    }

    /**
     * Reads from Utils pref data rather than DBManager, so login details live in a different store
     * from most settings; setLoginDetails writes to that same store.
     */
    public static String getLoginDetails() {
        String json = "";
        json = Utils.getPrefData(LOGINDETAILS);
        Log.d(TAG, "getLoginDetails");
        return json;
    }

    public static void setLoginDetails(String loginDetails) {
        Utils.setPrefData(LOGINDETAILS, loginDetails);
    }


    public static void setHHDataDetails(String hhdataDetails) {
        DBManager.getInstance().setPreference(HHDATADETAILS, hhdataDetails);
    }
    /**
     * Returns the raw stored value, which can be null, after logging it in full.
     */
    public static String getHHDataDetails() {
        String Json = DBManager.getInstance().getPreference(HHDATADETAILS);
        Log.d(TAG, "getHHDataDetails: "+Json);
        return Json;
    }

    public static void setZebraReceipt(String zebraReceipt) {
        Log.d(TAG, "setZebraReceipt: " + zebraReceipt);
        DBManager.getInstance().setPreference(ZEBRARECEIPT, zebraReceipt);
    }

    /**
     * Returns null when no value is stored, since this getter has no empty-string fallback.
     */
    public static String getzebraReceipt() {
        return DBManager.getInstance().getPreference(ZEBRARECEIPT);
    }


    /**
     * Returns null when unset; the matching setter logs the full value before saving it.
     */
    public static String getClaimCheck() {
        return DBManager.getInstance().getPreference(CLAIM_CHECK);
    }

    public static void setClaimCheck(String ClaimCheck) {
        Log.d(TAG, "setClaimCheck: " + ClaimCheck);
        DBManager.getInstance().setPreference(CLAIM_CHECK, ClaimCheck);

    }

    /**
     * Returns null when unset, like the other receipt getter above.
     */
    public static String getIntermecReceipt() {
       return DBManager.getInstance().getPreference(INTERMECRECEIPT);
    }

    public static void setIntermecReceipt(String intermecReceipt) {
        Log.d(TAG, "setIntermecReceipt: " + intermecReceipt);
        DBManager.getInstance().setPreference(INTERMECRECEIPT, intermecReceipt);
    }

    /**
     * Reads the counter under a key scoped to the current machine_id, so each machine id keeps its
     * own counter; for example, a machine_id of "7" reads the key "msn-7". An empty stored value
     * gives 0. Any other text goes to Integer.valueOf, which throws NumberFormatException if it is
     * not a whole number.
     */
    public static int getMachineSeqNum() {
        int seqNum=0;

        String MachineIdKey = Utils.getPrefData("machine_id");
        String SeqNum = Utils.getPrefData(MACHINE_SEQ_NUM + MachineIdKey);

        if("".equals(SeqNum)){
            seqNum=0;
        }
        else{
            seqNum = Integer.valueOf(SeqNum);
        }

        return seqNum;
    }

    /**
     * Writes to the same machine_id-scoped key that getMachineSeqNum reads. If machine_id changes,
     * later calls use a new key and the old counter is left where it was.
     */
    public static void setMachineSeqNum(int machineSeqNum) {
        String MachineIdKey = Utils.getPrefData("machine_id");
        Utils.setPrefData(MACHINE_SEQ_NUM+MachineIdKey, String.valueOf(machineSeqNum));

    }

    /**
     * Returns EMPTY instead of null when no cookie has been stored.
     */
    public static String getSessionCookie() {
        String sessionCookie = DBManager.getInstance().getPreference(SESSION_COOKIE);
        if (sessionCookie == null) {
            return EMPTY;
        }

        return sessionCookie;
    }

    public static void setSessionCookie(String sessionCookie) {
        DBManager.getInstance().setPreference(SESSION_COOKIE, sessionCookie);
    }

    /**
     * Returns EMPTY when no header is stored, matching getSessionCookie.
     */
    public static String getAuthHeader() {
        String authCookie = DBManager.getInstance().getPreference(AUTH_HEADER);
        if (authCookie == null) {
            return EMPTY;
        }
        return authCookie;
    }

    public static void setAuthHeader(String authCookie) {
        DBManager.getInstance().setPreference(AUTH_HEADER, authCookie);
    }

    /**
     * Any printer type other than TICKET reads the receipt key. The log shows an empty string in
     * place of null, and the method returns EMPTY when no address is stored.
     */
    public static String getBluetoothAddressKey(PrinterType printerType) {
        String bluetoothAddress;
        if (printerType == PrinterType.TICKET) {
            bluetoothAddress = DBManager.getInstance().getPreference(TICKET_BLUETOOTH_ADDRESS);

        } else {
            bluetoothAddress = DBManager.getInstance().getPreference(RECEIPT_BLUETOOTH_ADDRESS);
        }
        Log.d(TAG, "getBluetoothAddressKey: address = " + (bluetoothAddress != null ? bluetoothAddress : EMPTY)
         + ", printerType = " + printerType);
        if (bluetoothAddress == null) {
            return EMPTY;
        }
        return bluetoothAddress;
    }

    /**
     * With PairMode.BOTH, the same address is written to both the ticket and receipt keys and
     * printerType is ignored. Any other mode writes only the key that matches printerType, and
     * non-TICKET types go to the receipt key.
     */
    public static void setBluetoothAddressKey(String bluetoothAddressKey, PrinterType printerType,
                                       PairMode pairMode) {
        Log.d(TAG, "setBluetoothAddressKey: bluetoothAddressKey = " + bluetoothAddressKey + ", printerType = " + printerType);
        if (pairMode == PairMode.BOTH) {

            DBManager.getInstance().setPreference(TICKET_BLUETOOTH_ADDRESS, bluetoothAddressKey);
            DBManager.getInstance().setPreference(RECEIPT_BLUETOOTH_ADDRESS, bluetoothAddressKey);

        } else {
            DBManager.getInstance().setPreference(printerType == PrinterType.TICKET ? TICKET_BLUETOOTH_ADDRESS :
                    RECEIPT_BLUETOOTH_ADDRESS, bluetoothAddressKey);
        }
    }

    /**
     * Chooses between the ticket and receipt keys the same way as the Bluetooth getter, and
     * returns EMPTY when no IP is stored.
     */
    public static String getIpAddressKey(PrinterType printerType) {
        String ipAddress;
        if (printerType == PrinterType.TICKET) {
            ipAddress = DBManager.getInstance().getPreference(TICKET_IP_ADDRESS);
        } else {
            ipAddress = DBManager.getInstance().getPreference(RECEIPT_IP_ADDRESS);
        }
        if (ipAddress == null) {
            return EMPTY;
        }
        return ipAddress;
    }

    /**
     * Returns the port as text. The log line runs before the fallback, so it prints null when
     * nothing is stored, and the caller then gets "9100".
     */
    public static String getPort(PrinterType printerType) {
        String port;
        if (printerType == PrinterType.TICKET) {
            port = DBManager.getInstance().getPreference(TICKET_PORT_ADDRESS);
        } else {
            port = DBManager.getInstance().getPreference(RECEIPT_PORT_ADDRESS);
        }

        Log.d(TAG, "getPort: " + port);
        if (port == null) {
            port = "9100";
        }

        return port;
    }

    /**
     * Writes only the key chosen by printerType; there is no pair mode here, so a shared port
     * needs one call per type.
     */
    public static void setPort(String port, PrinterType printerType) {
        Log.d(TAG, "setPort: " + port);

        DBManager.getInstance().setPreference(printerType ==
                        PrinterType.TICKET ? TICKET_PORT_ADDRESS :
                RECEIPT_PORT_ADDRESS, port);
    }

    /**
     * Works like setBluetoothAddressKey: BOTH writes the address to both printer keys, and any
     * other mode writes only the key chosen by printerType.
     */
    public static void setIpAddressKey(String ipAddressKey, PrinterType printerType,
                                PairMode pairMode) {
        if (pairMode == PairMode.BOTH) {
            DBManager.getInstance().setPreference(TICKET_IP_ADDRESS, ipAddressKey);
            DBManager.getInstance().setPreference(RECEIPT_IP_ADDRESS, ipAddressKey);

        } else {
            DBManager.getInstance().setPreference(printerType == PrinterType.TICKET ? TICKET_IP_ADDRESS :
                    RECEIPT_IP_ADDRESS, ipAddressKey);
        }
    }

    /**
     * Falls back to defaultPrinterType for whichever key was chosen, so an unset ticket printer
     * and an unset receipt printer both report the same model.
     */
    public static String getPrinterModel(PrinterType printerType) {
        String printerModel;
        if (printerType == PrinterType.TICKET) {
            printerModel = DBManager.getInstance().getPreference(TICKET_PRINTER_MODEL);
        } else {
            printerModel = DBManager.getInstance().getPreference(RECEIPT_PRINTER_MODEL);
        }

        if (printerModel == null) {
            return defaultPrinterType;
        }
        return printerModel;
    }

    /**
     * Writes the model under the key chosen by printerType; unlike the address setters, it has no
     * option to write both keys at once.
     */
    public static void setPrinterModel(String printerModel, PrinterType printerType) {
        DBManager.getInstance().setPreference(printerType == PrinterType.TICKET ? TICKET_PRINTER_MODEL :
                RECEIPT_PRINTER_MODEL, printerModel);
    }

    /**
     * Returns the stored orientation text unchanged, or null when unset.
     */
    public static String getScreenOrientation() {
        return DBManager.getInstance().getPreference(SCREEN_ORIENTATION);
    }

    public static void setScreenOrientation(String screenOrientation) {
        DBManager.getInstance().setPreference(SCREEN_ORIENTATION, screenOrientation);
    }

    /**
     * Reads the same key that setCreditCardType writes, and returns defaultCCDevice when it is
     * unset.
     */
    public static String getCreditCardDevice() {
        String creditCard = DBManager.getInstance().getPreference(CREDIT_CARD_TYPE);
        if (creditCard == null) {
            return defaultCCDevice;
        }
        return creditCard;
    }

    public static void setCreditCardType(String creditCardType) {
        DBManager.getInstance().setPreference(CREDIT_CARD_TYPE, creditCardType);
    }

    /**
     * Only a stored "1", compared without regard to case, counts as true; null or any other text
     * gives false.
     */
    public static boolean getFeeDisplay() {
        boolean showFee = false;
        String displayFee = DBManager.getInstance().getPreference(FEE_DISPLAY);
        if (displayFee != null && displayFee.equalsIgnoreCase("1")) {
            showFee = true;
        }
        return showFee;
    }

    public static void setFeeDisplay(boolean showFee) {
        DBManager.getInstance().setPreference(FEE_DISPLAY, String.valueOf(showFee));
    }

    /**
     * Uses the same rule as getFeeDisplay: only a stored "1" gives true.
     */
    public static boolean getCashDrawer() {
        boolean cashDrawer = false;
        String isCashDrawer = DBManager.getInstance().getPreference(CASH_DRAWER);
        if (isCashDrawer != null && isCashDrawer.equalsIgnoreCase("1")) {
            cashDrawer = true;
        }
        return cashDrawer;
    }

    public static void setCashDrawer(boolean showFee) {
        DBManager.getInstance().setPreference(CASH_DRAWER, String.valueOf(showFee));
    }

    /**
     * Uses the same "1"-only rule; an unset key means the scanner is off.
     */
    public static boolean getMposBarcodeScanner() {
        boolean mposBarcodeScanner = false;
        String isMposBarcodeScanner = DBManager.getInstance().getPreference(MPOS_BARCODE_SCANNER);
        if (isMposBarcodeScanner != null && isMposBarcodeScanner.equalsIgnoreCase("1")) {
            mposBarcodeScanner = true;
        }
        return mposBarcodeScanner;
    }

    public static void setMposBarcodeScanner(boolean mposBarcodeScanner) {
        DBManager.getInstance().setPreference(MPOS_BARCODE_SCANNER, String.valueOf(mposBarcodeScanner));
    }

    /**
     * Logs the raw value, including null, before applying the "1"-only rule.
     */
    public static boolean getCameraBarcodeScanner() {
        boolean cameraBarcodeScanner = false;
        String value = DBManager.getInstance().getPreference(CAMERA_BARCODE_SCANNER);
        Log.d(TAG, "getCameraBarcodeScanner: value = " + value);

        if (value != null && value.equalsIgnoreCase("1")) {
            cameraBarcodeScanner = true;
        }
        return cameraBarcodeScanner;
    }

    public static void setCameraBarcodeScanner(boolean cameraBarcodeScanner) {
        Log.d(TAG, "setCameraBarcodeScanner: cameraBarcodeScanner = " + cameraBarcodeScanner);
        DBManager.getInstance().setPreference(CAMERA_BARCODE_SCANNER, String.valueOf(cameraBarcodeScanner));
    }

    /**
     * Logs the raw value and then applies the same "1"-only rule as the other scanner getters.
     */
    public static boolean getEmdkBarcodeScanner() {
        boolean emdkBarcodeScanner = false;
        String value = DBManager.getInstance().getPreference(EMDK_BARCODE_SCANNER);
        Log.d(TAG, "getEmdkBarcodeScanner: value = " + value);
        if (value != null && value.equalsIgnoreCase("1")) {
            emdkBarcodeScanner = true;
        }
        return emdkBarcodeScanner;
    }

    public static void setEmdkBarcodeScanner(boolean emdkBarcodeScanner) {
        Log.d(TAG, "setEmdkBarcodeScanner: emdkBarcodeScanner = " + emdkBarcodeScanner);
        DBManager.getInstance().setPreference(EMDK_BARCODE_SCANNER, String.valueOf(emdkBarcodeScanner));
    }

    /**
     * Returns the stored name as it is, or null when unset.
     */
    public static String getMachineName() {
        String machineName = "";
        machineName = DBManager.getInstance().getPreference(MACHINE_NAME);
        Log.d(TAG, "getMachineName: Machine Name = " + machineName);

        return machineName;
    }

    /**
     * String.valueOf turns a null name into the text "null", so the key is always written with a
     * non-null value.
     */
    public static void setMachineName(String name) {
        DBManager.getInstance().setPreference(MACHINE_NAME, String.valueOf(name));
    }

    /**
     * A missing value means no offset and returns 0. Otherwise the text is parsed with
     * Long.parseLong, which throws NumberFormatException on non-numeric text; for example, a
     * stored "-1500" returns -1500.
     */
    public static long getServerTimeDiff() {
        String timeDiff = "";
        long diff = 0;
        timeDiff = DBManager.getInstance().getPreference(SERVER_TIME_DIFF);
        if (timeDiff != null) {
            diff = Long.parseLong(timeDiff);
        }
        return diff;
    }

    public static void setServerTimeDiff(long timeDiff) {
        Log.d(TAG, "setServerTimeDiff: diff = " + timeDiff);
        DBManager.getInstance().setPreference(SERVER_TIME_DIFF, String.valueOf(timeDiff));
    }

    /**
     * Returns the stored status text, or "false" when unset, so callers compare strings rather
     * than booleans.
     */
    public static String getNetworkStatus() {
        String networkLostStatus = "";
        networkLostStatus = DBManager.getInstance().getPreference(IS_ONLINE);
        if (networkLostStatus == null) {
            return DFAULT_NETWORK_STATUS;
        }
        return networkLostStatus;
    }

    public static void setNetworkStatus(String status) {
        DBManager.getInstance().setPreference(IS_ONLINE, status);
    }


    /**
     * Returns the stored lot id, or "0" when no lot has been selected.
     */
    public static String getSelectedLotId() {
        String lotid = DBManager.getInstance().getPreference(DEFAULT_LOT_TAG);
        if(lotid == null){
            return SELCTED_LOT;
        }
        return lotid;
    }

    public static void setSelectedLotId(String lotid) {
        DBManager.getInstance().setPreference(DEFAULT_LOT_TAG, lotid);
    }


    /**
     * Returns the stored lane id, or "0" when no lane has been selected.
     */
    public static String getSelectedLaneId() {
        String laneId = DBManager.getInstance().getPreference(DEFAULT_LANE_TAG);
        if(laneId == null){
            return SELCTED_LANE;
        }
        return laneId;
    }

    public static void setSelectedLaneId(String laneid) {
        DBManager.getInstance().setPreference(DEFAULT_LANE_TAG, laneid);
    }


    /**
     * Returns null when no date has been stored.
     */
    public static String getAppVersionDate() {
        return DBManager.getInstance().getPreference(APP_VERSION_DATE);
    }

    public static void setAppVersionDate(String appVersionDate) {
        DBManager.getInstance().setPreference(APP_VERSION_DATE, appVersionDate);
    }

    /**
     * Returns the limit as text, with "5" when unset. setExceptionLimit takes an int and stores
     * its decimal text, so 3 becomes "3".
     */
    public static String getExceptionLimit() {
        String maxErrorLimit = DBManager.getInstance().getPreference(EXCEPTION_LIMIT);
        if (maxErrorLimit == null) {
            return "5";
        }
        return maxErrorLimit;
    }

    public static void setExceptionLimit(int errorCount) {
        DBManager.getInstance().setPreference(EXCEPTION_LIMIT, String.valueOf(errorCount));
    }

    public static String getLastVersionUpdateDate() {
        return DBManager.getInstance().getPreference(LAST_VERSION_UPDATE_DATE);
    }

    public static void setLastVersionUpdateDate(String updateDate) {
        DBManager.getInstance().setPreference(LAST_VERSION_UPDATE_DATE, updateDate);
    }

    /**
     * Parsing is left to Utils.tryParseInt, so the result for a missing or non-numeric value
     * depends on that helper.
     */
    public static int getLastVersionCode() {
        return Utils.tryParseInt(DBManager.getInstance().getPreference(LAST_VERSION_CODE));
    }

    public static void setLastVersionCode(int code) {
        DBManager.getInstance().setPreference(LAST_VERSION_CODE, String.valueOf(code));
    }



    /**
     * Synchronized with the setter so that the expiry check and the reset happen together. When
     * the flag has been true for more than 300000 ms it is cleared and the start time set to 0.
     * For example, a sync started at time T is reported as running at T+299999 ms but as finished
     * at T+300001 ms. If the start time is 0, the flag is returned without any expiry check.
     */
    public static synchronized boolean getIsSyncInProgress() {
        if (IS_SYNC_IN_PROGRESS && syncStartedTime > 0) {
            long diff = Calendar.getInstance().getTimeInMillis() - syncStartedTime;
            // Sync in progress for more than 5 mins, reset the value.
            if (diff > 300000) {
                IS_SYNC_IN_PROGRESS = false;
                syncStartedTime = 0;
            }
        }
        return IS_SYNC_IN_PROGRESS;
    }

    /**
     * Setting true records the current time so the getter can later time out the flag. Setting
     * false clears that time so an old start time cannot affect the next run.
     */
    public static synchronized void setIsSyncInProgress(boolean IS_SYNC_IN_PROGRESS) {
        PreferenceManager.IS_SYNC_IN_PROGRESS = IS_SYNC_IN_PROGRESS;
        if (IS_SYNC_IN_PROGRESS) {
            syncStartedTime = Calendar.getInstance().getTimeInMillis();
        } else {
            syncStartedTime = 0;
        }
    }

    /**
     * Returns the plain static flag, which has no timeout, unlike the sync flag.
     */
    public static boolean isSaveScanInProgress() {
        return IS_SAVE_SCAN_PROGRESS;
    }

    public static void setSaveScanInProgress(boolean IS_SAVE_SCAN_IN_PROGRESS) {
        IS_SAVE_SCAN_PROGRESS = IS_SAVE_SCAN_IN_PROGRESS;
    }

    /**
     * Returns the stored type text, or null when unset; the setter logs each value it saves.
     */
    public static String getDeviceType() {
        return DBManager.getInstance().getPreference(DEVICE_TYPE);

    }

    public static void setDeviceType(String deviceType) {
        Log.d(TAG, "setDeviceType: type = " + deviceType);
        DBManager.getInstance().setPreference(DEVICE_TYPE, deviceType);
    }

    /**
     * Returns null until setDeviceIdentifier has stored a value.
     */
    public static String getDeviceIdentifier() {
        return DBManager.getInstance().getPreference(DEVICE_IDENTIFIER);
    }

    /**
     * Overwrites the single stored order number, so only the most recent one is kept.
     */
    public static void setLastVoidedOrderNum(String orderNum) {
        DBManager.getInstance().setPreference(LAST_VOIDED_ORDER_NUM, orderNum);
    }

    public static String getLastVoidedOrderNum() {
        return DBManager.getInstance().getPreference(LAST_VOIDED_ORDER_NUM);
    }

    public static void setAdyenDevice(String adyenDeviceSn) {
        DBManager.getInstance().setPreference(ADYEN_DEVICE, adyenDeviceSn);
    }

    /**
     * Returns the stored serial text, or null when none has been saved.
     */
    public static String getAdyenDevice() {
        return DBManager.getInstance().getPreference(ADYEN_DEVICE);
    }

    public static void setSafeTixOnThisDevice(boolean safeTixOnThisDevice) {
        DBManager.getInstance().setPreference(SAFETIX_ON_THIS_DEVICE, String.valueOf(safeTixOnThisDevice));
    }

    /**
     * An unset value means enabled and returns true. Once a value is stored, only "1", compared
     * without regard to case, counts as true.
     */
    public static boolean getSafeTixOnThisDevice() {
        String value = DBManager.getInstance().getPreference(SAFETIX_ON_THIS_DEVICE);
        if (value == null) {
            return true;
        } else {
            return value.equalsIgnoreCase("1");
        }
    }

    /**
     * Stores "1" or "0", which the getter below reads back as true or false.
     */
    public static void setFlashVisionLegacyPaymentScreen(boolean flashVisionLegacyPaymentScreen) {
        DBManager.getInstance().setPreference(FLASH_VISION_LEGACY_PAYMENT_SCREEN,
         flashVisionLegacyPaymentScreen ? "1" : "0");
    }

    /**
     * A missing value defaults to true, so the setting stays on until the setter stores "0".
     */
    public static boolean getFlashVisionLegacyPaymentScreen() {
        String value = DBManager.getInstance().getPreference(FLASH_VISION_LEGACY_PAYMENT_SCREEN);
        if (value == null) {
            return true;
        } else {
            // Accepts both "1" and "true" as enabled.
            return value.equalsIgnoreCase("1") || Boolean.parseBoolean(value);
        }
    }

    public static void saveSettings(
     String laneId, String lotId, boolean multipleBarcodeScan, boolean safeTix, boolean allowOverStay,
     boolean noCashCollection, boolean safeTixOnThisDevice, String deviceType) { }

    /**
     * Writes the key that getDeviceIdentifier reads, and logs the value before storing it.
     */
    public static void setDeviceIdentifier(String deviceIdentifier) {
        Log.d(TAG, "setDeviceIdentifier: deviceIdentifier = " + deviceIdentifier);
        DBManager.getInstance().setPreference(DEVICE_IDENTIFIER, deviceIdentifier);
    }

    /**
     * Returns the saved text for the last_transaction key, or null when none has been stored.
     */
    public static String getLastReceipt() {
        return DBManager.getInstance().getPreference(LAST_TRANSACTION);
    }

    public static void setLastReceipt(String receipt) {
        DBManager.getInstance().setPreference(LAST_TRANSACTION, receipt);
    }

    /**
     * The valet receipt and the valet payment receipt use separate keys, so saving one leaves the
     * other unchanged.
     */
    public static String getLastValetReceipt() {
        return DBManager.getInstance().getPreference(LAST_VALET_TRANSACTION);
    }

    public static void setLastValetReceipt(String receipt) {
        DBManager.getInstance().setPreference(LAST_VALET_TRANSACTION, receipt);
    }

    public static String getLastValetPaymentReceipt() {
        return DBManager.getInstance().getPreference(LAST_VALET_PAYMENT_RECIEPT);
    }

    public static void setLastValetPaymentReceipt(String receipt) {
        DBManager.getInstance().setPreference(LAST_VALET_PAYMENT_RECIEPT, receipt);
    }

    /**
     * Writes under the same key that getDeviceIdentifierKey reads, so these two methods form a
     * pair even though their names differ.
     */
    public static void setPaymentDeviceKey(String deviceKey) {
        DBManager.getInstance().setPreference(DEVICE_IDENTIFIER_KEY, deviceKey);
    }

    public static String getDeviceIdentifierKey() {
        return DBManager.getInstance().getPreference(DEVICE_IDENTIFIER_KEY);
    }
}
