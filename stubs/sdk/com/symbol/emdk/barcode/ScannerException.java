/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: a scanner call refused
 * in the scanner's present state.
 */
package com.symbol.emdk.barcode;

public class ScannerException extends Exception {
    public ScannerException(String message) {
        super(message);
    }
}
