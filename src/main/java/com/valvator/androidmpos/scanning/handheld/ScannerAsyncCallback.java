/*
 * Exposes init, stopScan, trigger index, request code and result listener for asynchronous scanner
 * callers.
 */
package com.valvator.androidmpos.scanning.handheld;

import com.valvator.androidmpos.scanning.Scanner;

public interface ScannerAsyncCallback {
    void init();

    void stopScan();

    int getTriggerIndex();

    void setTriggerIndex(int triggerIndex);

    int getRequestCode();

    Scanner.ResultListener getResultListener();
}
