/*
 * Wraps one ScannerSessionResponse in a package-private body field, which stays null until setBody
 * assigns it.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class SgScannerSessionResponse {

    ScannerSessionResponse body;

    public ScannerSessionResponse getBody() {
        return body;
    }

    public void setBody(ScannerSessionResponse body) {
        this.body = body;
    }
}
