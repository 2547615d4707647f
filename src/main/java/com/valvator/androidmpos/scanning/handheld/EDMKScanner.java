/*
 * Runs an EMDK barcode scanner for the app and reports decoded strings and scanner states to the
 * registered listeners. resume() requests an EMDKManager, which arrives later through onOpened;
 * onOpened gets the BarcodeManager, lists the devices and, if no scanner is open yet, calls
 * init(). init() and scan() share one sequence: deInitScanner, initScanner, setTrigger,
 * setDecoders, startScan. That order matters, because each later step needs the scanner object
 * that initScanner creates. The fields scanner, deviceList, scannerIndex, triggerIndex and
 * bContinuousMode decide which device is opened and how it reads. Results then come back through
 * onData and onStatus.
 */
package com.valvator.androidmpos.scanning.handheld;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;

public class EDMKScanner implements Scanner, EMDKManager.EMDKListener, com.symbol.emdk.barcode.Scanner.DataListener,
        com.symbol.emdk.barcode.Scanner.StatusListener, BarcodeManager.ScannerConnectionListener {
    private static final String TAG = EDMKScanner.class.getSimpleName();
    /**
     * Becomes true when onStatus reports SCANNING and false when it reports IDLE.
     */
    boolean isScanning = false;
    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;
    private com.symbol.emdk.barcode.Scanner scanner = null;
    /**
     * While true, every IDLE status issues a new read(), so scanning never stops. init() and
     * enumerateScannerDevices() set it to true, while scan() and stopScan() set it to false.
     */
    private boolean bContinuousMode = false;
    /**
     * Set by enumerateScannerDevices and set to null by pause(). initScanner and
     * onConnectionChange choose their device from this list.
     */
    private List<ScannerInfo> deviceList = null;
    /**
     * Index into deviceList. When it is not below deviceList's size, initScanner and
     * onConnectionChange use the last device. init() and enumerateScannerDevices() set it to 1,
     * scan() sets it to 0.
     */
    private int scannerIndex = 1; // Keep the default scanner
    /**
     * setTrigger maps 0 to HARD and 1 to SOFT_ALWAYS; any other value leaves the scanner's
     * triggerType unchanged.
     */
    private int triggerIndex = 0; // Keep trigger type
    /**
     * Returned with every decoded string so the listener can match a result to the request that
     * asked for it.
     */
    private int requestCode = 0;
    private Scanner.ResultListener resultListener;
    private Scanner.StatusListener statusListener;

    /**
     * Sets up continuous reading with the hard trigger on device index 1. deInitScanner must come
     * first, because initScanner does nothing while a scanner is already open, so the new index
     * would otherwise be ignored.
     */
    public void init() {
        bContinuousMode = true;
        triggerIndex = 0;
        scannerIndex = 1;
        deInitScanner();
        initScanner();
        setTrigger();
        setDecoders();
        startScan();
    }

    /**
     * Does nothing; a pending read keeps running.
     */
    @Override
    public void stop() {
    }

    @Override
    public void release() {
        releaseEmdk();
    }

    /**
     * Switches to a one-shot read with the SOFT_ALWAYS trigger on device 0, rebuilding the
     * scanner. Once this read finishes, the IDLE status does not start another one because
     * bContinuousMode is now false.
     */
    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
        this.requestCode = requestCode;
        bContinuousMode = false;
        triggerIndex = 1;
        scannerIndex = 0;
        deInitScanner();
        initScanner();
        setTrigger();
        setDecoders();
        startScan();
    }

    @Override
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void pause() {
        // Removes the connection listener and releases the BARCODE feature, so resume() has to get
        // the BarcodeManager and device list again.
        Log.d(TAG, "pause: start");
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList = null;
        }
        if (emdkManager != null) {
            emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }
    }

    @Override
    public void resume() {
        // new Handler() uses the looper of the calling thread, so this must run on a looper
        // thread. If the EMDK manager has not opened within 200 ms, init() finds no device;
        // onOpened will call init() again if the scanner is still null.
        Log.d(TAG, "resume: start");
        initEmdk();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 200);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void setStatusListener(Scanner.StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void setResultListener(Scanner.ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        // Called through the listener passed to EMDKManager.getEMDKManager in initEmdk.
        Log.d(TAG, "onOpened: start");
        this.emdkManager = emdkManager;
        barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        if (barcodeManager != null) {
            barcodeManager.addConnectionListener(this);
        }
        enumerateScannerDevices();
        if (scanner == null) {
            init();
        }
    }

    @Override
    public void onClosed() {
        // Once the manager is released here, a later resume() is needed to get a new one.
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    /******************************************************
     * ScannerConnectionListener
     ******************************************************/
    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {
        // Takes the name of the selected device, using the same clamped index as initScanner. Only
        // a connection change whose friendly name matches it, ignoring case, has any effect.
        String tempDeviceName = "";
        if (deviceList.size() != 0) {
            tempDeviceName = deviceList.get(Math.min(scannerIndex, deviceList.size() - 1)).getFriendlyName();
        }
        String status;
        String scannerNameInList = scannerInfo.getFriendlyName();
        if (tempDeviceName.equalsIgnoreCase(scannerNameInList)) {
            // On CONNECTED the scanner is rebuilt and configured but no read is started; on
            // DISCONNECTED it is torn down.
            switch (connectionState) {
                case CONNECTED:
                    initScanner();
                    setTrigger();
                    setDecoders();
                    break;
                case DISCONNECTED:
                    deInitScanner();
                    break;
                default:
                    break;
            }
            status = scannerNameInList + ":" + connectionState.toString();
        }
    }

    /******************************************************
     * DataListener
     ******************************************************/
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        // Each ScanData entry leads to its own callback, so a collection holding two barcodes
        // calls onScannerResultData twice with the same requestCode.
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();
            for (ScanDataCollection.ScanData data : scanData) {
                String dataString = data.getData();
                Log.d(TAG, "onData: scanner = " + this);
                resultListener.onScannerResultData(dataString, requestCode);
            }
        } else if (scanDataCollection != null) {
            final String resultText = scanDataCollection.getResult().toString();
            // Toasts must be shown on the main looper, so the result name is posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MposApp.getAppContext(), resultText, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /******************************************************
     * StatusListener
     ******************************************************/
    @Override
    public void onStatus(StatusData statusData) {
        StatusData.ScannerStates state = statusData.getState();
        switch (state) {
            case IDLE:
                // The device's friendly name is prefixed to the localized text.
                statusListener.onScannerStatusUpdate(statusData.getFriendlyName() + Utils.getString(R.string.isenabled_and_idle));
                isScanning = false;

                // In continuous mode, schedule the next read once the scanner is idle
                if (bContinuousMode) {
                    try {
                        try {
                            // Waits 100 ms on the callback thread before the next read is
                            // requested.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Requests the next read so that reading goes on without end.
                        scanner.read();
                    } catch (ScannerException e) {
                        statusListener.onScannerStatusUpdate(e.getMessage());
                    }
                }
                break;
            case WAITING:
                statusListener.onScannerStatusUpdate(Utils.getString(R.string.scanner_waiting));
                break;
            case SCANNING:
                statusListener.onScannerStatusUpdate(Utils.getString(R.string.scanning));
                isScanning = true;
                break;
            case DISABLED:
                statusListener.onScannerStatusUpdate(statusData.getFriendlyName() + Utils.getString(R.string.is_disabled));
                break;
            case ERROR:
                statusListener.onScannerStatusUpdate(Utils.getString(R.string.error_occured));
                break;
            default:
                break;
        }
    }

    private void initScanner() {
        // Does nothing if a scanner is already open. Callers that want a different device must
        // call deInitScanner first.
        if (scanner == null) {
            Log.d(TAG, "initScanner: deviceList = " + (deviceList != null ? deviceList.size() : null));
            if ((deviceList != null) && (deviceList.size() != 0)) {
                // The index is clamped to the last entry: with one device and scannerIndex 1, it
                // picks index 0.
                scanner = barcodeManager.getDevice(deviceList.get(Math.min(scannerIndex, deviceList.size() - 1)));

                if (scanner != null) {

                    scanner.addDataListener(this);
                    scanner.addStatusListener(this);
                    // The trigger is HARD by default; setTrigger may change it to match
                    // triggerIndex.
                    scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.HARD;
                    try {
                        scanner.enable();
                    } catch (ScannerException e) {
                        // If enable() fails, a toast is shown and the scanner object is kept.
                        Toast.makeText(MposApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                Toast.makeText(MposApp.getAppContext(), Utils.getString(R.string.barcode_error), Toast.LENGTH_SHORT)
                    .show();
            }
        }

    }

    private void initEmdk() {
        Log.d(TAG, "initEmdk: start");
        // The result is not checked; the manager arrives asynchronously in onOpened.
        EMDKResults results = EMDKManager.getEMDKManager(MposApp.getAppContext(), this);

        // This block runs only if a manager from an earlier onOpened is still held, which pause()
        // keeps and onClosed or release() clear.
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }
            enumerateScannerDevices();
        }
    }

    private void releaseEmdk() {
        // Does not close the open scanner; deInitScanner does that.
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
        }

        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    /**
     * Reads the current config, enables EAN-8, EAN-13, Code 39, Code 128 and I2of5, and writes the
     * config back. The changes take effect only when setConfig runs. A ScannerException at any
     * step is swallowed, so the scanner keeps its earlier config.
     */
    private void setDecoders() {
        if (scanner == null) {
            initScanner();
        }

        if (scanner != null) {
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

                // Set I2of5
                config.decoderParams.i2of5.enabled = true;
                // I2of5 length limits and check-digit handling as this reader uses them.
                config.decoderParams.i2of5.length1 = 0;
                config.decoderParams.i2of5.length2 = 16;
                config.decoderParams.i2of5.reportCheckDigit = false;
                config.decoderParams.i2of5.redundancy = true;
                config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_1;
                config.decoderParams.i2of5.convertToEan13 = false;
                config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.NO;

                scanner.setConfig(config);
            } catch (ScannerException e) {
            }
        }
    }

    private void setTrigger() {
        if (scanner == null) {
            initScanner();
        }

        if (scanner != null) {
            // The trigger type is set here, before startScan calls read().
            switch (triggerIndex) {
                case 0:
                    scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.HARD;
                    break;
                case 1:
                    scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.SOFT_ALWAYS;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Errors from enable or read are reported as a status update.
     */
    private void startScan() {
        if (scanner == null) {
            initScanner();
        }

        if ((scanner != null)) {
            try {
                // read() runs only after enable() succeeds; if either one throws, the message goes
                // to statusListener.
                scanner.enable();
                scanner.read();
            } catch (ScannerException e) {
                statusListener.onScannerStatusUpdate(e.getMessage());
            }

        }

    }

    private void stopScan() {
        if (scanner != null) {
            try {
                // Set continuous mode to false to not schedule another read
                bContinuousMode = false;

                // Cancel the pending read.
                scanner.cancelRead();
            } catch (ScannerException e) {
                Toast.makeText(MposApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void deInitScanner() {
        if (scanner != null) {
            try {
                // Shutdown order: cancel any pending read, disable, remove both listeners,
                // release.
                if (scanner.isReadPending()) {
                    scanner.cancelRead();
                }
                scanner.disable();
                scanner.removeDataListener(this);
                scanner.removeStatusListener(this);
                scanner.release();
            } catch (ScannerException e) {
                Toast.makeText(MposApp.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The field is cleared even after an exception, so the next initScanner call opens the
            // device again.
            scanner = null;
        }
    }

    private void enumerateScannerDevices() {
        if (barcodeManager != null) {
            final List<String> friendlyNameList = new ArrayList<>();
            // Replaces the whole device list, so scannerIndex always refers to the newest list.
            deviceList = barcodeManager.getSupportedDevicesInfo();
            Log.d(TAG, "enumerateScannerDevices: deviceList = " + (deviceList != null ? deviceList.size() : null));
            if ((deviceList != null) && (deviceList.size() != 0)) {
                for (ScannerInfo scnInfo : deviceList) {
                    // Every pass writes the same values, so a non-empty list leaves continuous
                    // mode, the hard trigger and device index 1 selected.
                    bContinuousMode = true;
                    triggerIndex = 0;
                    scannerIndex = 1;
                    friendlyNameList.add(scnInfo.getFriendlyName());
                }
            } else {
                Toast.makeText(MposApp.getAppContext(), Utils.getString(R.string.barcode_error), Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }

}
