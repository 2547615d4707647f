/*
 * Adapts the Zebra EMDK barcode API to the app's Scanner interface. The constructor requests an
 * EMDKManager asynchronously, and the onOpened callback then obtains the BarcodeManager and lists
 * the supported devices. On the first open it runs initializeScanner: pick the device whose
 * friendly name matches the stored preference, enable it, set the trigger and decoders, and issue
 * a read. Decoded strings from onData pass through an AsyncTask to the main thread and reach the
 * result listener with the current request code. Status events go to the status listener as text,
 * and in continuous mode each IDLE state re-arms the read.
 */
package com.valvator.androidmpos.scanning.handheld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.ScannerInfo;
import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.StatusData;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One object receives every EMDK callback (manager open and close, data, status, connection). It
 * also acts as the ScannerAsyncCallback, so AsyncDataUpdate can read the listener, request code
 * and trigger index and restart scanning.
 */
public class BarcodeScanner implements Scanner,
        EMDKManager.EMDKListener, com.symbol.emdk.barcode.Scanner.DataListener,
        com.symbol.emdk.barcode.Scanner.StatusListener,
        BarcodeManager.ScannerConnectionListener, ScannerAsyncCallback {

    private static final String TAG = BarcodeScanner.class.getSimpleName();

    /**
     * Set in onOpened and cleared in onClosed or releaseEmdk. While it is null, resume and
     * initEmdk do nothing.
     */
    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;
    /**
     * Stays null until initScanner finds a device matching scannerName, and deInitScanner resets
     * it to null. Most methods re-run initScanner while it is null.
     */
    private com.symbol.emdk.barcode.Scanner scanner = null;
    /**
     * Friendly name of the chosen scanner, compared case-insensitively with
     * ScannerInfo.getFriendlyName in initScanner and onConnectionChange.
     */
    private String scannerName;

    /**
     * Default scanner name stored when no preference exists and the device reports itself as the
     * TC55.
     */
    private String serialScanner = "Serial SSI Scanner";

    boolean isScanning = false;
    /**
     * True only after a successful read started with triggerIndex 0, and cleared by stopScan.
     * While it is true, each IDLE status issues another read.
     */
    private boolean bContinuousMode = false;
    /**
     * Filled by enumerateScannerDevices and cleared in pause. initScanner needs it non-empty.
     */
    private List<ScannerInfo> deviceList = null;

    /**
     * Becomes 1 on the TC55 and 0 on any other device, through setScannerIndex.
     */
    private int scannerIndex = 1;
    /**
     * 0 selects the HARD trigger and 1 selects SOFT_ALWAYS in setTrigger. init, scan and
     * setRequestCode reset it to 0.
     */
    private int triggerIndex = 0;
    /**
     * Passed back with every result so the caller can match the scan to the request that started
     * it.
     */
    private int requestCode = 0;

    /**
     * The context is held weakly, and showToast casts it to Activity, so callers must pass an
     * Activity.
     */
    private final WeakReference<Context> weakCtx;
    private Scanner.ResultListener resultListener;
    private Scanner.StatusListener statusListener;
    /**
     * Makes only the first onOpened start scanning. Later opens only refresh the manager and
     * device list.
     */
    private boolean isFirstTime = true;

    private boolean isAlreadyResumed = false;
    private boolean isAlreadyPaused = false;
    private boolean isResume;

    public BarcodeScanner(Context context) {
        Log.d(TAG, "BarcodeScanner: start");
        weakCtx = new WeakReference<>(context);

        setScannerIndex();

        // The result only reports whether the request was accepted. The manager itself arrives
        // later through onOpened. A failure is only logged, and emdkManager then stays null.
        EMDKResults results = EMDKManager.getEMDKManager(MposApp.getAppContext(), this);
        if(results.statusCode!= EMDKResults.STATUS_CODE.SUCCESS) {
            Log.e(TAG, "BarcodeScanner: EMDKManager Request Failed");
        }

        // With no saved choice, a default is picked from the device name, saved, and read back, so
        // later reads of the preference see the same value.
        scannerName = Utils.getPrefData(Utils.getString(R.string.which_scanner));
        if(scannerName == null || scannerName.isEmpty()) {
            // Example: manufacturer "Zebra Technologies" and model "TC55" give the name "Zebra
            // Technologies TC55", which selects the serial scanner.
            if(getDeviceName().equalsIgnoreCase("Zebra Technologies TC55")) {
                Utils.setPrefData(Utils.getString(R.string.which_scanner), serialScanner);
                scannerName = Utils.getPrefData(Utils.getString(R.string.which_scanner));
            } else {
                Utils.setPrefData(Utils.getString(R.string.which_scanner), "2D Barcode Imager");
                scannerName = Utils.getPrefData(Utils.getString(R.string.which_scanner));
            }
        }
    }

    private void setScannerIndex() {
        Log.d(TAG, "setScannerIndex: getDeviceName = " + getDeviceName());
        if(getDeviceName().equalsIgnoreCase("Zebra Technologies TC55")) {
            scannerIndex = 1;
        } else {
            scannerIndex = 0;
        }
    }

    @Override
    public void init() {
        Log.d(TAG, "init: start");
        triggerIndex = 0;
        setScannerIndex();

        initializeScanner();
    }

    /**
     * Order matters: initScanner gets and enables the device, setTrigger and setDecoders need that
     * device, and startScan issues the read. Each later step calls initScanner again if the
     * scanner is still null.
     */
    private void initializeScanner() {
        Log.d(TAG, "initializeScanner: start");
        initScanner();
        setTrigger();
        setDecoders();
        startScan();
    }

    @Override
    public void release() {
        Log.d(TAG, "release: start");
        // Full teardown, including the EMDKManager. pause, by contrast, keeps the manager for
        // resume.
        releaseEmdk();
    }

    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
        // If a scanner already exists, initScanner does nothing. startScan then reads only when
        // the scanner is enabled and no read is pending.
        this.requestCode = requestCode;
        triggerIndex = 0;
        setScannerIndex();

        initializeScanner();
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause: start");

        // Releases the scanner and drops the BarcodeManager and device list. Only the BARCODE
        // feature is released, and emdkManager is kept so resume can fetch a new BarcodeManager.
        deInitScanner();
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList= null;
        }
        if (emdkManager != null) {
            emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume: start");
        if (emdkManager != null) {
            // Rebuilds the manager, device list, scanner, trigger and decoders, but does not call
            // startScan. No read starts until scan, setRequestCode, init or a CONNECTED event.
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }

            enumerateScannerDevices();
            initScanner();
            setTrigger();
            setDecoders();
        }
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop: start");
        // Releases only the scanner. BarcodeManager and EMDKManager stay open.
        deInitScanner();
    }

    @Override
    public void setStatusListener(Scanner.StatusListener listener) {
        Log.d(TAG, "setStatusListener: start");
        statusListener = listener;
    }

    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        Log.d(TAG, "onData: isSuccess = " + (scanDataCollection != null && (scanDataCollection.getResult() == ScannerResults.SUCCESS)));
        // Each successful ScanData item is sent as a separate AsyncDataUpdate. A failed collection
        // shows its result name as a toast, and a null collection shows an empty toast.
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();
            for(ScanDataCollection.ScanData data : scanData) {
                String dataString = data.getData();
                // onPostExecute runs on the main thread, so the result listener is called there.
                new AsyncDataUpdate(this).execute(dataString);
            }
        } else {
            showToast(scanDataCollection != null ? scanDataCollection.getResult().toString() : "");
        }
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        Log.d(TAG, "onOpened: start");
        this.emdkManager = emdkManager;
        // initEmdk supplies the barcodeManager and deviceList that initScanner needs, so it must
        // run first.
        initEmdk();
        if (isFirstTime) {
            initializeScanner();
            isFirstTime = false;
        }
    }

    @Override
    public void onClosed() {
        Log.d(TAG, "onClosed: start");
        if (emdkManager != null)  {
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }
            this.emdkManager.release();
            emdkManager = null;
        }
    }

    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {
        if(barcodeManager != null) {
            Log.d(TAG, "onConnectionChange: isConnected = " + (connectionState == BarcodeManager.ConnectionState.CONNECTED));
        }
        // Only events for the configured scanner matter. CONNECTED runs the full init including a
        // read, and DISCONNECTED releases the scanner.
        String scannerNameExtScanner = scannerInfo.getFriendlyName();

        if (scannerName.equalsIgnoreCase(scannerNameExtScanner)) {

            switch (connectionState) {
                case CONNECTED:
                    initializeScanner();
                    break;
                case DISCONNECTED:
                    deInitScanner();
                    break;
            }
        }
    }

    @Override
    public void onStatus(StatusData statusData) {
        // Every branch calls statusListener without a null check, so a listener must be set before
        // status events arrive.
        Log.d(TAG, "onStatus: " + statusData.getState().name());
        StatusData.ScannerStates state = statusData.getState();
        String variable;

        switch (state) {
            case IDLE:
                variable = statusData.getFriendlyName() + Utils.getString(R.string.isenabled_and_idle);
                statusListener.onScannerStatusUpdate(variable);

                isScanning = false;

                // In continuous mode, start the next read once the scanner is idle again
                if (bContinuousMode) {
                    try {
                        try {
                            // Short pause before re-arming. An interruption is only printed, and
                            // the read still goes ahead.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if (scanner != null) {
                            // A failed re-arm is reported as text to the status listener rather
                            // than as a toast.
                            scanner.read();
                        }
                    } catch (ScannerException scannerException) {
                        statusListener.onScannerStatusUpdate(scannerException.getMessage());
                    }
                }
                break;
            case WAITING:
                variable = Utils.getString(R.string.scanner_waiting);
                statusListener.onScannerStatusUpdate(variable);
                break;
            case SCANNING:
                variable = Utils.getString(R.string.scanning);
                statusListener.onScannerStatusUpdate(variable);
                isScanning = true;
                break;
            case DISABLED:
                variable = statusData.getFriendlyName() + Utils.getString(R.string.is_disabled);
                statusListener.onScannerStatusUpdate(variable);
                break;
            case ERROR:
                variable = Utils.getString(R.string.error_occured);
                statusListener.onScannerStatusUpdate(variable);
                break;
        }
    }

    private void initScanner() {
        Log.d(TAG, "initScanner: start");
        Log.d(TAG, "initScanner: deviceList = " + (deviceList != null ? deviceList.size() : null) + "\n barcodeManager = " + barcodeManager);
        // Does nothing if a scanner already exists or no BarcodeManager is available. It takes the
        // first device whose name matches scannerName, and if none matches, scanner stays null
        // without any message.
        if (scanner == null && barcodeManager != null) {
            if ((deviceList != null) && (deviceList.size() != 0)) {
                for (ScannerInfo device: deviceList) {
                    if (device.getFriendlyName().equalsIgnoreCase(scannerName)) {
                        if (barcodeManager != null) {
                            scanner = barcodeManager.getDevice(device);
                        }
                        break;
                    }
                }

                // Both listeners are attached before enable(). If enable throws, the scanner stays
                // assigned but disabled, so setDecoders and startScan skip it because isEnabled is
                // false.
                if (scanner != null) {
                    scanner.addDataListener(this);
                    scanner.addStatusListener(this);
                    try {
                        scanner.enable();
                    } catch (ScannerException scannerException) {
                        String variable = scannerException.getMessage();
                        showToast(variable);
                    }
                }
            } else {
                // Reached when no devices were listed, for example after pause cleared deviceList.
                String variable = Utils.getString(R.string.barcode_error);
                showToast(variable);
            }
        }
    }

    private void initEmdk() {
        Log.d(TAG, "initEmdk: start");
        if (emdkManager != null) {
            // Same steps as resume's first half, run when the manager first opens.
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            // Add Barcode Manager Listener
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }
            enumerateScannerDevices();
        }
    }

    private void releaseEmdk() {
        Log.d(TAG, "releaseEmdk: start");
        // Teardown goes inward out: scanner first, then the connection listener, then the EMDK
        // manager.
        deInitScanner();
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
        }

        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    private void setDecoders() {
        if(scanner!=null)
            Log.d(TAG, "setDecoders: isenabled = " + scanner.isEnabled() + ", readPending = " + scanner.isReadPending());
        if (this.scanner == null) {
            initScanner();
        }
        // Config changes are made only while the scanner is enabled with no read pending.
        // Otherwise the call is silently skipped and the previous decoders stay.
        if (this.scanner != null && scanner.isEnabled() && !this.scanner.isReadPending()) {
            try {
                ScannerConfig config = scanner.getConfig();

                // Set EAN8
                config.decoderParams.ean8.enabled = true;

                // Set EAN13
                config.decoderParams.ean13.enabled = true;

                // Set Code39
                config.decoderParams.code39.enabled = true;

                // Set Code128
                config.decoderParams.code128.enabled = true;

                // Set Interleaved 2 of 5
                config.decoderParams.i2of5.enabled = true;
                config.decoderParams.i2of5.length1 = 0;
                config.decoderParams.i2of5.length2 = 25;
                config.decoderParams.i2of5.reportCheckDigit = false;
                config.decoderParams.i2of5.redundancy = true;
                config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;
                config.decoderParams.i2of5.convertToEan13 = false;
                config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.NO;

                // Nothing takes effect until setConfig. A failure is only logged, and scanning
                // continues with the old decoder settings.
                scanner.setConfig(config);
            } catch (ScannerException e) {
                Log.e(TAG, "setDecoders: ", e);
            }
        }
    }

    private void setTrigger() {
        Log.d(TAG, "setTrigger: start");
        if (this.scanner == null) {
            initScanner();
        }
        if (this.scanner != null) {
            // Any index other than 0 or 1 leaves triggerType as it was.
            switch (triggerIndex) {
                case 0:
                    scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.HARD;
                    break;
                case 1:
                    scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.SOFT_ALWAYS;
                    break;
            }
        }
    }

    private void startScan() {
        Log.d(TAG, "startScan: start");
        // Re-reading the preference lets a changed scanner choice take effect the next time
        // initScanner runs with no scanner. An existing scanner is kept.
        scannerName = Utils.getPrefData(Utils.getString(R.string.which_scanner));

        if (this.scanner == null) {
            initScanner();
        }
        if((this.scanner != null) && (scanner.isEnabled()) && (!scanner.isReadPending())) {
            try {
                scanner.read();
                // Set only after read() succeeds. Hard trigger (0) gives continuous re-reads on
                // IDLE. Soft-always (1) gives one read, and onPostExecute then restarts scanning.
                bContinuousMode = triggerIndex == 0;
                Log.d(TAG, "startScan: bContinuousMode = " + bContinuousMode);
            } catch (ScannerException scannerException) {
                Log.e(TAG, "startScan: ", scannerException);
            }
        }
    }

    @Override
    public Scanner.ResultListener getResultListener() {
        return resultListener;
    }

    @Override
    public void setResultListener(Scanner.ResultListener listener) {
        Log.d(TAG, "setResultListener: start");
        resultListener = listener;
    }

    @Override
    public int getTriggerIndex() {
        Log.d(TAG, "getTriggerIndex: triggerIndex = " + triggerIndex);
        return triggerIndex;
    }

    @Override
    public void setTriggerIndex(int index) {
        Log.d(TAG, "setTriggerIndex: i = " + index);
        triggerIndex = index;
    }

    @Override
    public int getRequestCode() {
        Log.d(TAG, "getRequestCode: start");
        return requestCode;
    }

    @Override
    public void setRequestCode(int code) {
        Log.d(TAG, "setRequestCode: requestCode = " + code);
        // Has the same effect as scan(code): it resets the trigger to hard and starts scanning.
        requestCode = code;

        triggerIndex = 0;
        setScannerIndex();

        initializeScanner();
    }

    @Override
    public void stopScan() {
        Log.d(TAG, "stopScan: start");
        if (scanner != null) {
            try {
                // Cleared before cancelRead so the IDLE status that follows does not re-arm a
                // read.
                bContinuousMode = false;
                scanner.cancelRead();
            } catch (ScannerException scannerException) {
                String data = scannerException.getMessage();
                showToast(data);
            }
        }
    }

    private void deInitScanner() {
        Log.d(TAG, "deInitScanner: start");
        if (scanner != null) {
            try {
                // The read is cancelled and the scanner disabled before listeners are removed and
                // the scanner is released. If an exception occurs partway, scanner stays non-null,
                // so a later call tries again.
                if (scanner.isReadPending()) {
                    scanner.cancelRead();
                }
                if (scanner.isEnabled()) {
                    scanner.disable();
                }
                scanner.removeDataListener(this);
                scanner.removeStatusListener(this);
                scanner.release();
                scanner = null;
            } catch (ScannerException scannerException) {
                String variable = scannerException.getMessage();
                showToast(variable);
                Log.e(TAG, "deInitScanner: ", scannerException);
            }
        }
    }

    private void enumerateScannerDevices() {
        Log.d(TAG, "enumerateScannerDevices: start");
        List<String> friendlyNameList = new ArrayList<>();

        if (barcodeManager != null) {
            if (barcodeManager != null) {
                // The names are also saved comma-separated with a trailing comma under
                // "scanner_devices": two devices A and B give "A,B,", and no devices give "".
                deviceList = barcodeManager.getSupportedDevicesInfo();
                StringBuilder scannersName = new StringBuilder();
                if ((deviceList != null) && (deviceList.size() != 0)) {
                    for(ScannerInfo scnInfo : deviceList) {
                        friendlyNameList.add(scnInfo.getFriendlyName());
                        scannersName.append(scnInfo.getFriendlyName()).append(",");
                    }
                }
                Utils.setPrefData("scanner_devices", scannersName.toString());
            }
        }
    }

    private void showToast(final String data) {
        // The toast is shown only while the context is alive and the activity is not finishing. It
        // is posted to the UI thread, and the app context is used for the Toast itself.
        if(weakCtx.get() != null && !((Activity)weakCtx.get()).isFinishing()) {
            ((Activity) weakCtx.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MposApp.getAppContext(), data, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onActivityResult(int i, int i1, Intent intent) {
        Log.d(TAG, "onActivityResult: start");
        // Never handles a result and always returns false.
        return false;
    }

    /**
     * doInBackground returns its first argument unchanged. The task exists to deliver the scanned
     * text from onPostExecute on the main thread.
     */
    private static class AsyncDataUpdate extends AsyncTask<String, Void, String> {

        private ScannerAsyncCallback callback;

        AsyncDataUpdate(ScannerAsyncCallback callback) {
            Log.d(TAG, "AsyncDataUpdate: start");
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... strings) {
            Log.d(TAG, "doInBackground: params[0] = " + strings[0]);
            return strings[0];
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "onPostExecute: result = " + result);
            // A null string is dropped without notifying the listener.
            if(result != null) {
                Log.d(TAG, "onData: scanner = " + this);
                Scanner.ResultListener resultList = callback.getResultListener();
                if (resultList != null) {
                    resultList.onScannerResultData(result, callback.getRequestCode());
                }

                // In soft-always mode each result stops the read and calls init. init resets
                // triggerIndex to 0, so scanning continues with the hard trigger.
                if (callback.getTriggerIndex() == 1) {
                    callback.stopScan();
                    callback.init();
                }
            }
        }
    }

    private String getDeviceName() {
        Log.d(TAG, "getDeviceName: start");
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer: model "Zebra TC55" with manufacturer "Zebra" returns
        // "Zebra TC55" as is.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        Log.d(TAG, "capitalize: s = " + s);
        // Null or empty gives "". Otherwise only the first character is upper-cased, so "zebra"
        // becomes "Zebra".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
