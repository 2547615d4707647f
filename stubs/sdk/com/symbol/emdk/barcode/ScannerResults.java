/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: the outcome of a read.
 */
package com.symbol.emdk.barcode;

public enum ScannerResults {
    SUCCESS, FAILURE
}
