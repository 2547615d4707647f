/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: a scanner device that
 * the BarcodeManager lists.
 */
package com.symbol.emdk.barcode;

public class ScannerInfo {
    private final String friendlyName;

    ScannerInfo(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return friendlyName;
    }
}
