/*
 * Opens scanners through the ScanManager API: the constructor creates the manager and, once it
 * reports available scanners, opens them and wraps each opened scanner in an EasyScanner. Scan
 * status only reaches scannerCallback, which logs it. The Scanner methods keep no request code or
 * listeners, so no result reaches callers through this interface.
 */
package com.valvator.androidmpos.scanning.ad1000;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenrozo.epx.scanning.api.ScanException;
import com.fenrozo.epx.scanning.api.ScanManager;
import com.fenrozo.epx.scanning.api.ScanStatus;
import com.fenrozo.epx.scanning.api.ScannerInfo;
import com.valvator.androidmpos.scanning.Scanner;

import java.util.List;

public class DS9208Scanner2 implements Scanner {
    private static final String TAG = DS9208Scanner2.class.getSimpleName();

    ScanManager scanManager;
    ScanManager.Scanner scanner;

    ScanManager.EasyScanner easyScanner;
    /**
     * Shared by every opened scanner; it only logs each status.
     */
    ScanManager.ScannerCallback scannerCallback = new ScanManager.ScannerCallback() {
        @Override
        public void onScanStatus(ScanStatus status) {
            Log.d(TAG, "Got scan data " + status);
        }
    };

    public DS9208Scanner2(Context context) {
        // Failures here are printed and not rethrown, so construction always completes.
        try {
            scanManager = new ScanManager(context);

            scanManager.setCallback(new ScanManager.ApiCallback() {
                @Override
                public void onScannersAvailable(List<ScannerInfo> scanners) {
                    // Skipped once a scanner is open; otherwise every listed scanner is tried in
                    // turn, each successful open replacing scanner and easyScanner, while failed
                    // opens are logged and skipped.
                    if (scanner == null) {
                        for (ScannerInfo functionalScanner : scanners) {

                            try {
                                scanner = scanManager.openScanner(functionalScanner);
                                scanner.setCallback(scannerCallback);
                                easyScanner = new ScanManager.EasyScanner(scanner);

                            } catch (ScanException e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void scan(int requestCode) {
        Log.d(TAG, "scan: requestCode = " + requestCode);
    }

    @Override
    public void setRequestCode(int requestCode) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void release() {

    }

    @Override
    public void setStatusListener(StatusListener listener) {

    }

    @Override
    public void setResultListener(ResultListener listener) {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
