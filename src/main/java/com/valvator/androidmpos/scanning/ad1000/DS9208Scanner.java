/*
 * Reads barcodes straight from a USB scanner identified by vendor and product id. start finds the
 * device, registers this object as a receiver and requests USB permission. On a grant, onReceive
 * launches a ScanTask whose loop in doScan reads one packet per iteration until stop clears
 * running. Each decoded value goes to the result listener with the current request code and is
 * also sent as a local broadcast. release runs stop before dispose so the receiver is unregistered
 * while the context is still reachable.
 */
package com.valvator.androidmpos.scanning.ad1000;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Map;

public class DS9208Scanner extends BroadcastReceiver implements Scanner {
    /**
     * The same action is put on the permission PendingIntent and on the receiver filter, so the
     * system's reply reaches onReceive.
     */
    private static final String ACTION_USB_PERMISSION = "motorola.scanner.USB_PERMISSION";
    /**
     * Local broadcast action carrying each barcode under BAR_CODE_EXTRA, sent whether or not a
     * result listener is set.
     */
    public static final String RECEIVED_SCAN_ACTION = "RECEIVED_SCAN_ACTION";
    public static final String BAR_CODE_EXTRA = "BAR_CODE_EXTRA";

    private static final String TAG = DS9208Scanner.class.getSimpleName();
    private final int MAX_INIT_ATTEMPTS = 5;

    /**
     * Weak, so the scanner does not keep the context alive; after dispose or collection get()
     * returns null, and start and the broadcast in doScan need it non-null.
     */
    private WeakReference<Context> weakCtx;
    private UsbManager usbManager;
    private UsbDevice scanner;
    private Scanner.ResultListener resultListener;
    private Scanner.StatusListener statusListener;

    /**
     * Written by stop on the caller's thread and read by the background loop; volatile makes the
     * change visible, but the loop only checks it after requestWait returns.
     */
    private volatile boolean running;
    private int connectAttempts;

    private int requestCode = 0;

    public DS9208Scanner(Context context){
        weakCtx = new WeakReference<>(context);

        usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);

        start();
    }

    @Override
    public void release() {
        stop();
        dispose();
    }

    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
        this.requestCode = requestCode;
    }

    @Override
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    public void start(){
        // If several devices match, the last one in the map wins.
        for (Map.Entry<String, UsbDevice> entry : usbManager.getDeviceList().entrySet()) {
            UsbDevice device = entry.getValue();

            if(device.getVendorId() == 1504 && device.getProductId() == 6400){
                scanner = device;
            }
        }

        // From Android 12 the mutability flag must be given; mutable lets the system add the
        // device and grant extras that onReceive reads.
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(weakCtx.get(), 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(weakCtx.get().getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        weakCtx.get().registerReceiver(this,filter);

        // With no matching device the receiver stays registered but no permission request is made,
        // so no scanning starts.
        if(scanner != null)
            usbManager.requestPermission(scanner, mPermissionIntent);
    }

    @Override
    public void stop() {
        try {
            running = false;
            // Unregistering a receiver that is not registered throws, and that exception is caught
            // here and logged to the local table.
            weakCtx.get().unregisterReceiver(this);
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "110 - Error in scanner", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
    }

    public void dispose() {
        weakCtx.clear();
    }

    /**
     * Runs doScan off the main thread because requestWait blocks until a packet arrives.
     */
    private class ScanTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            doScan();
            return null;
        }
    }

    private void doScan(){
        if (scanner != null) {
            final UsbInterface intf = scanner.getInterface(0);
            final UsbEndpoint endpoint = intf.getEndpoint(0);
            int max_size = endpoint.getMaxPacketSize();
            // One byte larger than the packet size; only max_size bytes are queued.
            final ByteBuffer buffer = ByteBuffer.allocate(max_size + 1);
            final UsbRequest usbRequest = new UsbRequest();
            running = true;
            while (running) {
                UsbDeviceConnection connection = null;
                try {
                    // The device is reopened and the interface claimed with force on every packet,
                    // and the finally block releases both each time, even on the early return.
                    connection = usbManager.openDevice(scanner);
                    connection.claimInterface(intf, true);
                    usbRequest.initialize(connection, endpoint);
                    usbRequest.queue(buffer, max_size);
                    connectAttempts = 0;
                    // requestWait returns whichever request completed, so the identity check
                    // ensures the buffer holds this request's data.
                    if (connection.requestWait() == usbRequest) {
                        // Byte 3 holds the barcode length, the barcode itself starts at byte 6
                        byte length = buffer.get(3);
                        // The length byte is signed, so values over 127 read negative and the
                        // packet is skipped. A length reaching past the received packet is skipped
                        // too. With length 12 the barcode is bytes 6 to 17.
                        if (length > 0 && length <= max_size - 6) {                           
                            // Decoded with the platform default charset.
                            String scannedValue = new String(buffer.array(), 6, length);
                            
                            if(resultListener != null) {
                                Log.d(TAG, "onData: scanner = " + this);
                                resultListener.onScannerResultData(scannedValue, requestCode);
                            }

                            Intent intent = new Intent(RECEIVED_SCAN_ACTION);
                            intent.putExtra(BAR_CODE_EXTRA, scannedValue);
                            LocalBroadcastManager.getInstance(weakCtx.get()).sendBroadcast(intent);
                        }
                    }
                } catch (Exception e) {
                    Utils.addExceptionToLocalTable(e.getMessage(), "110 - Error in scanner", Log.getStackTraceString(e), true);
                    LogUtil.LOGE(TAG, "Error occured during scanning", e);
                    // Any failure ends the loop; a new ScanTask is only started by another
                    // permission grant.
                    usbRequest.close();
                    return;
                } finally {
                    if (connection != null) {
                        connection.releaseInterface(intf);
                        connection.close();
                    }
                }
            }
            usbRequest.close();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only permission replies are handled; a denial is logged and not retried.
        if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
            synchronized (this) {
                UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (device != null) {
                        // A grant for another device is ignored, so only the expected scanner
                        // starts a read loop.
                        if (device.getVendorId() == 1504 && device.getProductId() == 6400) {
                            scanner = device;
                            new ScanTask().execute();
                        }
                    }
                } else {
                    Log.d(TAG, "permission denied for device " + device);
                }
            }
        }
    }
}
