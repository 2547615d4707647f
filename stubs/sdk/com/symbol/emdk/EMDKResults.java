/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: the result of an EMDK
 * request. See EMDKManager.
 */
package com.symbol.emdk;

public class EMDKResults {

    public enum STATUS_CODE { SUCCESS, FAILURE }

    public STATUS_CODE statusCode;

    public EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
