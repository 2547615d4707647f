/*
 * Holds one ticket receipt's text, which starts as "" rather than null.
 */
package com.valvator.androidmpos.model.valet.pickup;

public class Ticket {
    private String receiptText = "";

    public String getReceiptText() {
        return receiptText;
    }
}
