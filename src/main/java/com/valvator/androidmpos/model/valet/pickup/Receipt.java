/*
 * Holds printer text and receipt text. Both start as "", so the getters return empty strings when
 * unset.
 */
package com.valvator.androidmpos.model.valet.pickup;

public class Receipt {
    private String printers = "";
    private String receiptText = "";

    public String getPrinters() {
        return printers;
    }

    public String getReceiptText() {
        return receiptText;
    }
}
