/*
 * Base for screens that read barcodes. On creation it gets a scanner from ScannerManager and
 * registers itself for results and status. The scanner is then paused and resumed along with the
 * activity's lifecycle. Activity results are offered to the scanner before the activity handles
 * them. Subclasses start a scan with startScan and override the empty result and status callbacks.
 */
package com.valvator.androidmpos.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.scanning.ScannerManager;
import com.valvator.androidmpos.util.PreferenceManager;

import java.lang.ref.WeakReference;

public class BaseScannerActivity extends BaseActivity implements
        Scanner.ResultListener, Scanner.StatusListener {
    private static final String TAG = BaseScannerActivity.class.getSimpleName();

    private Scanner scanner;
    /**
     * Holds this activity for ScannerManager; it is set in onCreate before startScanner reads it.
     */
    private WeakReference<Context> weakCtx;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakCtx = new WeakReference<>(this);
        startScanner();
    }

    private void startScanner() {
        Log.d(TAG, "startScanner: start " + scanner);


        // Any scanner already held is released before it is replaced.
        if (null != scanner) {
            scanner.release();
        }

        // ScannerManager may return null, and every later use is guarded against that.
        scanner = ScannerManager.getScanner(weakCtx.get());

        if (null != scanner) {

            scanner.setResultListener(this);

            scanner.setStatusListener(this);
        }
    }


    /**
     * Scans with request code 1236, the same code set on resume; with no scanner, nothing happens.
     */
    public void startScan() {
        if (null != scanner) {
            scanner.scan(1236);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (null != scanner) {
            scanner.resume();
            // A scanner other than the camera one gets request code 1236 again on each resume.
            if (null != scanner && !PreferenceManager.getCameraBarcodeScanner()) {
                scanner.setRequestCode(1236);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != scanner) {
            scanner.pause();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destruction, a scanner other than the camera one is switched to request code 1235,
        // distinct from the 1236 this activity scans with.
        if (null != scanner && !PreferenceManager.getCameraBarcodeScanner()) {
            scanner.setRequestCode(1235);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The scanner sees activity results first, and only ones it doesn't consume reach super.
        // With no scanner, the result goes straight to super.
        if (null == scanner || !scanner.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onScannerResultData(String result, int requestCode) {
    }

    @Override
    public void onScannerStatusUpdate(String deviceStatus) {
    }
}
