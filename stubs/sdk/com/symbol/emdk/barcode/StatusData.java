/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: a scanner's new state.
 */
package com.symbol.emdk.barcode;

public class StatusData {

    public enum ScannerStates { IDLE, WAITING, SCANNING, DISABLED, ERROR }

    private final ScannerStates state;
    private final String friendlyName;

    StatusData(ScannerStates state, String friendlyName) {
        this.state = state;
        this.friendlyName = friendlyName;
    }

    public ScannerStates getState() {
        return state;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
