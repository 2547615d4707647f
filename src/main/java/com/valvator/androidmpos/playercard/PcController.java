/*
 * Connects the app to a player card account service and to a Bluetooth card reader. A single
 * shared instance loads its settings from the database in init and, when the feature is enabled,
 * fetches an access token with a form-encoded client-credentials POST. Calling entry sends an
 * authenticated GET for an account. The response either hands a rank name to the stored callback,
 * triggers a token refresh followed by a retry through the pendingEntry/scannedId pair, or reports
 * failure. Separately, setupPlayerCard scans for BLE devices advertising the reader service UUID,
 * lets the user pick one in a dialog and saves its address; initDevice opens that address, and
 * each swipe becomes an account id posted on the app event bus.
 */
package com.valvator.androidmpos.playercard;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.magtek.mobile.android.mtlib.IMTCardData;
import com.magtek.mobile.android.mtlib.MTCardDataState;
import com.magtek.mobile.android.mtlib.MTConnectionState;
import com.magtek.mobile.android.mtlib.MTConnectionType;
import com.magtek.mobile.android.mtlib.MTDeviceConstants;
import com.magtek.mobile.android.mtlib.MTSCRA;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableAutoIDDataFormat;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.playercard.models.EntryDetails;
import com.valvator.androidmpos.playercard.models.PcEntryResponse;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PcController implements VolleyErrorListener, SuccessListener{

    // player card manager
    private static String PLAYERS_CARD_USERNAME = "PlayersCardUsername";
    /**
     * Setting keys read through DBManager in initConfig; the value stored under
     * ENABLE_PLAYERS_CARD must be exactly "1" to turn the feature on.
     */
    private static String PLAYERS_CARD_TOKEN_URL = "PlayersCardTokenUrl";
    private static String PLAYERS_CARD_ENTRY_URL = "PlayersCardEntryUrl";
    private static String PLAYERS_CARD_PASSWORD = "PlayersCardPassword";
    private static String ENABLE_PLAYERS_CARD = "EnablePlayersCard";
    private static String PLAYERS_CARD_SCAN_TIME = "PlayersCardScanTime";
    /**
     * Preference keys under which the chosen reader's address and name are saved; initDevice only
     * opens a reader when the address entry is non-empty.
     */
    private static final String TAG_DEVICE_ADDRESS_KEY = "PLAYER_CARD_DEVICE_ADDRESS";
    private static final String TAG_DEVICE_NAME_KEY = "PLAYER_CARD_DEVICE_NAME";

    private String uname;
    private String pwd;
    private String tokenUrl;
    private String entryUrl;
    private boolean isPlayerCardEnabled;
    /**
     * Token from the last successful token response, sent as-is as the Authorization value; it
     * stays null until the first token response arrives.
     */
    private String accessToken;
    private long expireTime;
    /**
     * Set when the server answers an entry with status 13; the token response handler then retries
     * entry with scannedId, and reset clears both fields.
     */
    private boolean pendingEntry;
    private String scannedId;
    /**
     * Callback given to the latest entry call; a later call replaces it, so only one lookup's
     * result has a listener at a time.
     */
    private PcCallBack entryCallBack;
    private PcView pcView;
    private BluetoothDevice device;
    /**
     * Scan duration in milliseconds, built from a setting given in seconds.
     */
    private int scanTimeOut;

    /**
     * Volatile flag written only after instance is assigned, so a thread that reads flag as true
     * in getInstance also sees the constructed instance.
     */
    private static volatile boolean flag = false;
    private static PcController instance;
    private static final String TAG = "PcController";
    public static final int PLAYER_PERMISSIONS_REQUEST = 7654;
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    private CustomScanCallback mScanCallback;
    private UUID mServiceUuid;
    private MTSCRA m_scra;
    /**
     * Receives reader events from MTSCRA; the Handler is bound to the looper of the thread that
     * creates this singleton.
     */
    private Handler m_scraHandler = new Handler(new SCRAHandlerCallback());

    /**
     * Devices found by scanning, keyed by advertised name, so two readers with the same name keep
     * only the last one seen; the map is created only in setBlueToothAdaptor and is not cleared
     * between scans.
     */
    private HashMap<String, BluetoothDevice> devices;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw flag as false from building two instances.
     */
    public static PcController getInstance() {
        if (!flag) {
            synchronized (PcController.class) {
                if (!flag) {
                    instance = new PcController();
                    flag = true;
                }
            }
        }
        return instance;
    }

    private PcController() {
    }

    /**
     * Config must load before setBlueToothAdaptor and getAndUpdateToken, because both act only
     * when isPlayerCardEnabled is true; reset first drops any retry left over from an earlier
     * session.
     */
    public void init() {
        reset();
        initConfig();
        setBlueToothAdaptor();
        getAndUpdateToken();

    }

    private void getAndUpdateToken() {
        if (isPlayerCardEnabled) {
            // The response handlers in getJsonObjRequest store the token and run any pending
            // retry.
            RequestManager.getInstance().addRequestWithTag(getTokenRequest(), "");
        }
    }

    public void setListener(PcView pcView) {
        this.pcView = pcView;
    }

    private void setBlueToothAdaptor() {
        if (isPlayerCardEnabled) {
            devices = new HashMap<>();
            BluetoothManager bluetoothManager =
                    (BluetoothManager) MposApp.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
            // Left null when the feature is disabled; scanLeDevice relies on that null to bail
            // out.
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    private void initConfig() {
        uname = DBManager.getInstance().getSettingsValue(PLAYERS_CARD_USERNAME);
        tokenUrl = DBManager.getInstance().getSettingsValue(PLAYERS_CARD_TOKEN_URL);
        entryUrl = DBManager.getInstance().getSettingsValue(PLAYERS_CARD_ENTRY_URL);
        pwd = DBManager.getInstance().getSettingsValue(PLAYERS_CARD_PASSWORD);
        isPlayerCardEnabled = "1".equals(DBManager.getInstance().getSettingsValue(ENABLE_PLAYERS_CARD));
        // Converts seconds to milliseconds, so a stored "10" gives a 10000 ms scan window.
        scanTimeOut = Utils.tryParseInt(DBManager.getInstance().getSettingsValue(PLAYERS_CARD_SCAN_TIME)) * 1000;
    }

    public void entry(String accountId, PcCallBack callback) {
        entryCallBack = callback;
        // Appends the id and two fixed segments to the configured base, so account 123 becomes
        // base/123/profile/track2.
        final String url = Uri.parse(entryUrl).buildUpon().appendPath(accountId).appendPath("profile").appendPath("track2").build().toString();

        NetworkRequest request = new NetworkRequest<PcEntryResponse>(Request.Method.GET, url, getAuthHeader(),
                PcEntryResponse.class, null, this, this, true);

        // The account id is the request tag; onResponse and onErrorResponse read it back with
        // tag.toString() to know which account the answer belongs to.
        RequestManager.getInstance().addRequestWithTag(request, accountId);
    }

    private StringRequest getTokenRequest(){
        return getJsonObjRequest();
    }

    /**
     * Builds the token request: a POST whose form body asks for client credentials with a player
     * scope, authenticated with Basic credentials from the stored username and password.
     */
    private StringRequest getJsonObjRequest() {
        return new StringRequest(Request.Method.POST, tokenUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonResp;
                        try {
                            jsonResp = new JSONObject(response);
                            accessToken = jsonResp.getString("access_token");
                            // The token expiry is stored as the current time plus the server's
                            // expires_in value.
                            expireTime = System.currentTimeMillis()+ jsonResp.getLong("expires_in");
                            if(pendingEntry){
                                // reset clears scannedId, so the id is taken first
                                String pendingId = scannedId;
                                reset();
                                entry(pendingId, entryCallBack);
                            }
                        } catch (JSONException e) {
                            // A reply without access_token or expires_in lands here; a waiting
                            // lookup is then failed instead of left pending.
                            e.printStackTrace();
                            if(pendingEntry){
                                sendError(scannedId);
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure while a retry is waiting reports that account as failed
                // through sendError.
                if(pendingEntry){
                    sendError(scannedId);
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> bodyParams = new HashMap<String, String>();
                bodyParams.put("grant_type", "client_credentials");
                bodyParams.put("scope", "Player:GetPlayer");
               return bodyParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                String creds = String.format("%s:%s", uname, pwd);
                // NO_WRAP keeps the Base64 text on one line, as a header value must be.
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                headers.put("Authorization", auth);
                return headers;
            }
        };
    }

    /**
     * Clears the retry state; it runs before every success or failure callback and before a retry,
     * so a finished lookup never leaves a retry armed.
     */
    private void reset(){
        pendingEntry = false;
        scannedId = "";
    }

    final public Map<String, String> getAuthHeader() {
        Map<String, String> authHeader = new HashMap<>();
        authHeader.put("Authorization", accessToken);
        return authHeader;
    }

    @Override
    public void onResponse(Object tag, Object response) {
        String accId = tag.toString();
        if (response instanceof PcEntryResponse) {
            PcEntryResponse pcResponse = (PcEntryResponse) response;
            // Status 1 counts as success only when the payload carries a non-empty rank name;
            // status 13 starts a token refresh and retry; any other status, or a missing message,
            // is a failure.
            if(pcResponse.getApiResponseMessage()!=null && pcResponse.getApiResponseMessage().getStatus()==1 ) {
                if(pcResponse.getPayload()==null || !Utils.checkStringNotEmpty(pcResponse.getPayload().getRankName())){
                    sendError(accId);
                    return;
                }
                // Without a registered callback a successful lookup is still reported through
                // sendError, which clears state and then finds no callback to call.
                if(entryCallBack!=null){
                    reset();
                    entryCallBack.onEntrySuccess(new EntryDetails(pcResponse.getPayload().getRankName(), accId));
                    return;
                }
                sendError(accId);
            }else if(pcResponse.getApiResponseMessage()!=null&& pcResponse.getApiResponseMessage().getStatus()==13){
                // Stores the id and requests a new token; the token listener then calls entry
                // again. Each status 13 reply repeats this cycle.
                pendingEntry = true;
                scannedId = accId;
                getAndUpdateToken();
            }else{
                sendError(accId);
            }
        }
    }

    /**
     * Clears state first, so even when no callback is set, no retry is left pending.
     */
    private void sendError(String accId) {
        reset();
        if (entryCallBack != null) {
            entryCallBack.onFailure(accId);
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {
        sendError(tag.toString());
    }

    public boolean isPlayerCardEnabled() {
        return isPlayerCardEnabled;
    }

    public void setupPlayerCard() {
        scanBLEEMV();
    }

    public boolean permissionRequired() {
        // True if any one of the four Bluetooth and location permissions is not granted.
        return !(ContextCompat.checkSelfPermission(MposApp.getAppContext(), Manifest.permission.BLUETOOTH) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MposApp.getAppContext(),
                Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MposApp.getAppContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MposApp.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestPermission(Context context){
        // The context must be an Activity, or the cast throws; the result arrives with the
        // PLAYER_PERMISSIONS_REQUEST code.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, PLAYER_PERMISSIONS_REQUEST);
    }

    /**
     * The permission arrays are ignored; the method checks the current grants again and starts a
     * scan only if all four are now granted.
     */
    public void onRequestPermissionsResult(String permissions[], int[] grantResults) {
        if(!permissionRequired()){
            scanBLEEMV();
        }
    }

    private  void  scanBLEEMV(){
        stopScanning();
        scanLeDevice();
    }

    private void scanLeDevice() {

        // A null adapter means the feature was disabled at init; in that case, or with Bluetooth
        // off, the progress dialog is closed so the UI is not left waiting.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            ProgressDialogs.getInstance().dissmiss();
            return;
        }

        // Stops any earlier scan so only one scan callback is registered.
        stopScanning();

        // Stops scanning after a pre-defined scan period.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                stopScanning();
                if (!devices.isEmpty()) {
                    ProgressDialogs.getInstance().dissmiss();
                    showDeviceDialog();
                    return;
                } else {

                    ProgressDialogs.getInstance().dissmiss();
                    // Runs when the timeout passes with an empty map; since the map survives
                    // between scans, this shows only if no reader has ever been found since init.
                    Utils.showDialogTitle(pcView.getActivityContext(), "No Player Card Device Found!" ,null);
                }
            }
        }, scanTimeOut);

        // Set before startScan so stopScanning will tear this scan down even if the scanner was
        // unavailable.
        mScanning = true;
        BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            if (mScanCallback == null) {
                mScanCallback = new CustomScanCallback();
            }
            bluetoothLeScanner.startScan(mScanCallback);
        }
        // Service UUID that processScanResult compares against each advertised UUID.
        mServiceUuid = MTDeviceConstants.UUID_SCRA_BLE_EMV_DEVICE_READER_SERVICE;
    }
    private void showDeviceDialog() {
        final Context context = pcView.getActivityContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogLayout = inflater.inflate(R.layout.player_card_choose_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        builder.setView(dialogLayout);
        // The adapter adds a null "Select Device" entry to the shared devices map and lists it
        // first.
        PlayerCardAdapter adapter = new PlayerCardAdapter(devices);
        final Spinner deviceSpinner = dialogLayout.findViewById(R.id.device_list);
        deviceSpinner.setAdapter(adapter);
        deviceSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // Choosing the "Select Device" placeholder sets device to null, so OK then
                        // saves nothing.
                        device = (BluetoothDevice) deviceSpinner.getSelectedItem();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
        builder.setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves the reader only when a real device is selected; the view is told a
                        // selection happened either way.
                        if(device!=null) {
                            Utils.setPrefData(TAG_DEVICE_ADDRESS_KEY, device.getAddress());
                            Utils.setPrefData(TAG_DEVICE_NAME_KEY, device.getName());
                        }
                        dialog.cancel();
                        pcView.onPlayerCardDeviceSelection();
                    }
                })
                .setNegativeButton(Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();

        // Checked after building the dialog, so a scan that times out after its activity closes
        // does not show a dialog on a finishing activity.
        if (Utils.isActivityFinishing(context)) {
            return;
        }
        dialog.show();
    }


    /**
     * Does nothing unless a scan is marked active; the callback is dropped so the next
     * scanLeDevice builds a fresh one, and errors from stopScan are swallowed so mScanning is
     * still reset.
     */
    private void stopScanning() {

        if (mScanning) {
            if (mBluetoothAdapter != null) {
                BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null && mScanCallback != null) {
                    try {
                        bluetoothLeScanner.stopScan(mScanCallback);
                    }catch (Exception e){}

                    mScanCallback = null;
                }
            }
            mScanning = false;
        }

    }

    /**
     * Collects scan results into the devices map when the record advertises the reader service
     * UUID.
     */
    private class CustomScanCallback extends ScanCallback {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (results != null) {
                ListIterator<ScanResult> itr = results.listIterator();
                while (itr.hasNext()) {
                    processScanResult(itr.next());
                }
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            processScanResult(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        private void processScanResult(ScanResult result) {

            if (result == null) {
                return;
            }

            ScanRecord scanRecord = result.getScanRecord();
            BluetoothDevice device = result.getDevice();
            boolean foundServiceUuid = false;


            if (null != scanRecord) {
                // Parses the raw advertisement bytes itself instead of using the ScanRecord
                // service UUID list.
                List<UUID> uuidList = parseUUIDs(scanRecord.getBytes());

                for (ListIterator<UUID> itr = uuidList.listIterator(); itr.hasNext(); ) {
                    UUID uuid = itr.next();
                    if (0 == uuid.compareTo(mServiceUuid)) {
                        foundServiceUuid = true;
                    }
                }
            }

            // Only devices advertising the reader service are kept, keyed by name.
            if ((true == foundServiceUuid) && (null != device)) {
                System.out.println("devicedound " + device);
                devices.put(device.getName(), device);

            }
        }

        /*
         * Reads bytes containing UUIDs in Little Endian format in form of bytes.
         * Returns the list of UUIDs.
         */
        private List<UUID> parseUUIDs(final byte[] advertisedData) {
            List<UUID> uuids = new ArrayList<>();

            int offset = 0;
            // Each record is a length byte, a type byte and len-1 data bytes; the length counts
            // the type byte, so the loop steps record by record.
            while (offset < (advertisedData.length - 2)) {
                int len = advertisedData[offset++];
                if (len == 0) {
                    // Sometimes AD Data is padded by 0, so we reach the end but data is not over
                    break;
                }

                // Records of type 0x06 or 0x07 are read as runs of 16-byte UUIDs; every other type
                // is skipped with offset += len-1.
                int type = advertisedData[offset++];
                switch (type) {
                    case 0x06:
                    case 0x07:
                        // Record length 17 (type byte plus one UUID) reads one UUID and leaves len
                        // at 1, ending the loop with offset just past the record.
                        while (len >= 16) {
                            try {
                                // Wrap the advertised bits and order them.
                                ByteBuffer serviceUuidBits = ByteBuffer.wrap(advertisedData, offset, 16).order(ByteOrder.LITTLE_ENDIAN);
                                long mostSignificantBit = serviceUuidBits.getLong();
                                long leastSignificantBit = serviceUuidBits.getLong();
                                // The bytes are little-endian, so the first long read holds the
                                // low 64 bits and goes into UUID's second argument, the least
                                // significant half.
                                UUID serviceUuid = new UUID(leastSignificantBit, mostSignificantBit);
                                uuids.add(serviceUuid);
                            } catch (IndexOutOfBoundsException e) {
                                // A UUID running past the buffer is skipped, but the finally block
                                // still advances offset and len, so the loop keeps moving.
                                continue;
                            } finally {
                                // Move the offset to read the next uuid.
                                offset += 16;
                                len -= 16;
                            }
                        }
                        break;

                    default:
                        // Example: bytes 02 01 06 give len 2 and type 1, offset moves from 2 to 3,
                        // landing on the next record's length byte.
                        offset += (len - 1);
                        break;
                }
            }

            return uuids;
        }
    }

    /**
     * Opens the reader only when the feature is on and a reader was saved from the selection
     * dialog; events then arrive through m_scraHandler.
     */
    public void initDevice(Context context) {
        if(isPlayerCardEnabled() && Utils.checkStringNotEmpty(Utils.getPrefData(TAG_DEVICE_ADDRESS_KEY))){
            m_scra = new MTSCRA(context, m_scraHandler);
            m_scra.setConnectionType(MTConnectionType.BLEEMV);
            m_scra.setAddress(Utils.getPrefData(TAG_DEVICE_ADDRESS_KEY));
            m_scra.setConnectionRetry(true);
            m_scra.openDevice();
        }
    }

    public void closeDevice() {
        if(m_scra!=null) {
            m_scra.closeDevice();
        }
    }

    protected void OnDeviceConnectionStateChanged(MTConnectionState state) {

        switch (state) {
            case Disconnected: {
                break;
            }
            case Connected: {
                break;
            }
            case Connecting: {
                break;
            }
            case Disconnecting: {
                break;
            }
            case Error: {
                break;
            }
            default:
        }
    }

    protected void OnCardDataStateChanged(MTCardDataState state) {

        switch (state) {
            case DataNotReady: {
                break;
            }

            case DataReady: {
                break;
            }

            case DataError: {
                break;
            }

            default:
        }
    }

    protected void OnCardDataReceived(final IMTCardData data) {
        // Reads masked track 2 from the reader object rather than from the data argument, and does
        // nothing when it is empty.
        if (m_scra != null && Utils.checkStringNotEmpty(m_scra.getTrack2Masked())) {
            AnalyticsManager.logNonFatalException(new Throwable("track2masked= "+ m_scra.getTrack2Masked() ));
            String track2 = m_scra.getTrack2Masked();
            // Turns the track text into an account id using a barcode pattern, then publishes it
            // as a PlayerCardData event.
            String accId = new TableAutoIDDataFormat().getMatchBarcodePattern(track2);
            MposApp.getEventBus().post(new PlayerCardData(accId));
        }
    }

    /**
     * Supplies the context used to show the scan dialogs and is told when the user confirms a
     * device choice.
     */
    public interface PcView {
        void onPlayerCardDeviceSelection();
        Context getActivityContext();
    }


    private class SCRAHandlerCallback implements Handler.Callback {

        /**
         * Routes reader messages by their what code to the connection, data-state or card-data
         * handler, casting msg.obj to the matching type; any exception, including a bad cast, is
         * swallowed, and true marks each message handled.
         */
        @Override
        public boolean handleMessage(Message msg) {
            try {
                Log.i(TAG, "*** Callback " + msg.what);

                switch (msg.what) {
                    case 0: {
                        MTConnectionState state = (MTConnectionState) msg.obj;
                        OnDeviceConnectionStateChanged(state);

                        break;
                    }
                    case 1: {
                        MTCardDataState state = (MTCardDataState) msg.obj;
                        OnCardDataStateChanged(state);
                        break;
                    }
                    case 2: {
                        IMTCardData cardData = (IMTCardData) msg.obj;
                        OnCardDataReceived(cardData);

                        break;
                    }
                    default:
                        break;
                }

            } catch (Exception ex) {

            }
            return true;
        }
    }
}
