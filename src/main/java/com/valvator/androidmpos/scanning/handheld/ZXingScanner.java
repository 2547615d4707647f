/*
 * Scans barcodes with the ZXing IntentIntegrator. scan() saves the request code and starts the
 * scanning activity from ctx. The host activity must pass its onActivityResult to this class,
 * which parses the reply and sends the text to resultListener with the saved code. Pause, resume,
 * stop, release and setStatusListener only log.
 */
package com.valvator.androidmpos.scanning.handheld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.util.Utils;

public class ZXingScanner implements Scanner {
    private static final String TAG = ZXingScanner.class.getSimpleName();
    private final Context ctx;
    private ResultListener resultListener;
    private int requestCode = 0;

    public ZXingScanner(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when the reply is not a ZXing scan result, and the method then returns
        // false.
        final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "onActivityResult: resultCode = " + resultCode);
        if (scanResult != null) {
            Log.d(TAG, "onData: scanner = " + this);

            // If the reply has no contents, for example after a cancel, an empty string is still
            // delivered so the caller always gets an answer.
            if (scanResult.getContents() == null) {
                resultListener.onScannerResultData("", this.requestCode);
            } else {
                String scanFormat = scanResult.getContents();
                // Falls back to the intent's string extra when the contents are empty.
                if (TextUtils.isEmpty(scanFormat) && (intent != null)) {
                    scanFormat = intent.getStringExtra(Utils.getString(R.string.SCAN_RESULT));
                }
                if (!TextUtils.isEmpty(scanFormat)) {
                    resultListener.onScannerResultData(scanFormat, this.requestCode);
                }
            }
            // true tells the caller that the result was handled here.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        Log.d(TAG, "release: start");
    }

    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
        this.requestCode = requestCode;
        // ctx must be an Activity; any other Context makes this cast throw ClassCastException.
        final IntentIntegrator integrator = new IntentIntegrator((Activity) ctx);
        integrator.setOrientationLocked(false);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.initiateScan();
    }

    @Override
    public void setRequestCode(int requestCode) {
        Log.d(TAG, "setRequestCode: requestCode = " + requestCode);
        this.requestCode = requestCode;
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause: start");
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume: start");
    }

    @Override
    public void stop() {
        Log.d(TAG, "stop: start");
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        Log.d(TAG, "setStatusListener: start");
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        Log.d(TAG, "setResultListener: start");
        this.resultListener = resultListener;
    }
}
