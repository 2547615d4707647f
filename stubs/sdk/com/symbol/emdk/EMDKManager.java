/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk), the barcode API of Zebra handhelds, which no
 * registry serves; written for running the app here. It acts as a Zebra device whose EMDK service
 * opens at once: getEMDKManager answers onOpened on the main thread, and the barcode feature is a
 * BarcodeManager whose scanners deliver what a test hands to Scanner.deliverScan.
 */
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;

public class EMDKManager {

    public enum FEATURE_TYPE { BARCODE }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private BarcodeManager barcodeManager;

    private EMDKManager() {
    }

    /** Opens the EMDK for the listener: onOpened follows on the main thread. */
    public static EMDKResults getEMDKManager(Context context, final EMDKListener listener) {
        final EMDKManager manager = new EMDKManager();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOpened(manager);
            }
        });
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    /** The feature's manager: a BarcodeManager for BARCODE, kept until released. */
    public Object getInstance(FEATURE_TYPE featureType) {
        if (barcodeManager == null) {
            barcodeManager = new BarcodeManager();
        }
        return barcodeManager;
    }

    /** Releases the feature: its scanners are released. */
    public void release(FEATURE_TYPE featureType) {
        if (barcodeManager != null) {
            barcodeManager.release();
            barcodeManager = null;
        }
    }

    public void release() {
        release(FEATURE_TYPE.BARCODE);
    }
}
