/*
 * Gets barcodes from SnapiDriverService: start starts and binds the service on a background task,
 * the connection hands back an IScanDriver, and scanDriverCallback is registered on it. Scan data
 * from the driver goes to the result listener with the current request code, and connection
 * changes go to the status listener. A lost connection restarts binding, resume either
 * re-registers or binds again, and release unbinds and stops the service. Each step is also
 * written through logDiag.
 */
package com.valvator.androidmpos.scanning.ad1000;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fenrozo.epx.scanning.internal.IScanDriver;
import com.fenrozo.epx.scanning.internal.IScanDriverCallback;
import com.fenrozo.epx.scanning.internal.ParcelableObject;
import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.scanning.snapi_driver.SnapiDriverService;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Barcode scanner based on Motorola DS9208 using SNAPI driver.
 */
public class DS9208SnapiScanner implements Scanner {

    private static final String TAG = DS9208SnapiScanner.class.getSimpleName();

    /**
     * Held weakly; getContext turns it into the application context so bind and unbind use the
     * same context object.
     */
    private final WeakReference<Context> weakCtx;
    /**
     * Both set on the main thread by the service connection and read by start on a background
     * thread and by resume.
     */
    private IScanDriver scanDriver;
    private boolean isBound;
    private ResultListener resultListener;
    private StatusListener statusListener;

    private int requestCode = 0;

    public DS9208SnapiScanner(Context context){
        this.weakCtx = new WeakReference<>(context);
        logDiag("constructor");
        start();
    }

    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
        // Only sets the code attached to later results; scans arrive through the driver callback
        // whenever the device reads one.
        this.requestCode = requestCode;
        logDiag("scan: requestCode=" + requestCode);
    }

    @Override
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        logDiag("setRequestCode: requestCode=" + requestCode);
    }

    @Override
    public void resume() {
        logDiag("resume: bound=" + isBound + ", driver=" + (scanDriver != null));
        // When still bound the callback is registered again; otherwise binding restarts and
        // registration happens in onServiceConnected.
        if (scanDriver != null && isBound) {
            registerCallback();
        }else{
            start();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void release() {
        Context context = getContext();
        logDiag("release");
        if(context != null) {
            // Only unbinds when bound, since unbinding an unbound connection throws. unbindService
            // does not call onServiceDisconnected, so release does not trigger a restart.
            if(isBound) {
                try {
                    context.unbindService(bleServiceConnection);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to unbind SnapiDriverService", e);
                }
                isBound = false;
            }
            scanDriver = null;

            Intent intent = new Intent(context, SnapiDriverService.class);
            // The service was both started and bound, so it only stops once it is unbound and
            // stopService is called; the result is true if it was running.
            boolean stopping = context.stopService(intent);
            Log.d(TAG, String.format("%s SnapiDriverService", stopping? "STOPPED" : "FAILED to STOP"));
        }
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
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void start(){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Context context = getContext();
                if (context != null) {
                    Intent intent = new Intent(context, SnapiDriverService.class);
                    logDiag("start: starting/binding service, bound=" + isBound + ", driver=" + (scanDriver != null));
                    // Started as well as bound, so the service lives on past an unbind until
                    // release stops it.
                    context.startService(intent);
                    // Skips a second bind; the binder arrives later in onServiceConnected, not
                    // here.
                    if (!isBound) {
                        if (!context.bindService(intent, bleServiceConnection, Context.BIND_AUTO_CREATE)) {
                            Log.e(TAG, "Unable to bind with IScanDriver!");
                            logDiag("start: bindService failed");
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    private Context getContext() {
        Context ctx = weakCtx.get();
        if(ctx != null){
            return ctx.getApplicationContext();
        }
        return null;
    }

    private void registerCallback(){
        // No driver yet means nothing to register; onServiceConnected calls this again.
        if(scanDriver == null){
            return;
        }
        try{
            scanDriver.setCallback(scanDriverCallback);
            logDiag("registerCallback: success");
        } catch (RemoteException e){
            Log.e(TAG, "Failed to register scanner callback", e);
            logDiag("registerCallback: failure=" + e.getMessage());
        }
    }

    private void notifyStatus(String status) {
        if (statusListener != null) {
            statusListener.onScannerStatusUpdate(status);
        }
    }

    /**
     * Every message also goes to the local table with the last flag false; any failure there is
     * ignored so diagnostics never interrupt scanning.
     */
    private void logDiag(String message) {
        Log.d(TAG, message);
        try {
            Utils.addExceptionToLocalTable(message, "110 - Error in scanner", TAG, false);
        } catch (Exception ignored) {
        }
    }

    private final ServiceConnection bleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The direct cast succeeds only when the binder object itself implements IScanDriver.
            scanDriver = (IScanDriver) service;
            isBound = true;
            registerCallback();
            logDiag("onServiceConnected");
            notifyStatus("Scanner service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Called when the connection to the service is lost, not on release's unbind; state is
            // cleared first because start skips the bind while isBound is true.
            scanDriver = null;
            isBound = false;
            logDiag("onServiceDisconnected");
            notifyStatus("Scanner service disconnected");

            // Start and bind the driver service again
            start();
        }
    };

    private IScanDriverCallback scanDriverCallback = new IScanDriverCallback() {

        @Override
        public void onSettingsChanged(long scannerId, ParcelableObject settings) throws RemoteException {

        }

        @Override
        public void onScanStatus(long scannerId, Intent scanStatus) throws RemoteException {
            // May be null; the log then records length 0 and null is still passed to the listener.
            final String data = scanStatus.getStringExtra("data");
            Log.d(TAG, "onData: scanner = " + this);
            logDiag("onScanStatus: scannerId=" + scannerId + ", hasData=" + (data != null) + ", length=" + (data != null ? data.length() : 0) + ", requestCode=" + requestCode);
            if(resultListener != null) {
                resultListener.onScannerResultData(data, requestCode);
            }
        }

        @Override
        public void onScannerReady(ParcelableObject scanner, boolean isReady) throws RemoteException {
            Log.d(TAG, isReady ? "READY!!!" : "DISCONNECTED!!!");
            logDiag("onScannerReady: connected=" + isReady);
            notifyStatus(isReady ? "Scanner connected" : "Scanner disconnected");
        }

        @Override
        public IBinder asBinder() {
            // Returns the driver's binder, so scanDriver must be set whenever this is called.
            return scanDriver.asBinder();
        }
    };
}
