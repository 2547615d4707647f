/*
 * Picks a scanner implementation from stored preferences, checking the mPOS flag first, then EMDK,
 * then camera, and falling back to ZXingScanner when none is set.
 */
package com.valvator.androidmpos.scanning;

import android.content.Context;

import com.valvator.androidmpos.scanning.ad1000.DS9208SnapiScanner;
import com.valvator.androidmpos.scanning.handheld.BarcodeScanner;
import com.valvator.androidmpos.scanning.handheld.ZXingScanner;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public final class ScannerManager {

    public static Scanner getScanner(Context ctx){
        if(PreferenceManager.getMposBarcodeScanner()){
            return new DS9208SnapiScanner(ctx);
        }
        else if(PreferenceManager.getEmdkBarcodeScanner()){
            if(Utils.isEMDKAvailable()) {
                return new BarcodeScanner(ctx);
            }
            // EMDK chosen but unavailable yields null, so callers must handle a missing scanner.
            return null;
        }
        else if(PreferenceManager.getCameraBarcodeScanner()){
            return new ZXingScanner(ctx);
        }

        return new ZXingScanner(ctx);
    }
}
