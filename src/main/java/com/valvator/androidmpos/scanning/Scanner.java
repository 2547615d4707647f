/*
 * Contract for barcode scanner back ends: callers set a request code, register listeners, drive
 * lifecycle calls, and receive each decoded value together with the request code it belongs to.
 */
package com.valvator.androidmpos.scanning;

import android.content.Intent;

public interface Scanner {

    int TICKET_SCAN = 0;
    int PAIR_SCAN = 1;
    
    /**
     * Interface fields are implicitly static and final, so this is a constant that always equals
     * TICKET_SCAN.
     */
    int selectedType = TICKET_SCAN;

    void scan(int requestCode);

    void setRequestCode(int requestCode);

    void resume();

    void pause();

    void stop();

    void release();

    void setStatusListener(StatusListener listener);

    void setResultListener(ResultListener listener);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface StatusListener {
        void onScannerStatusUpdate(String status);
    }

    interface ResultListener {
        void onScannerResultData(String data, int requestCode);
    }
}
