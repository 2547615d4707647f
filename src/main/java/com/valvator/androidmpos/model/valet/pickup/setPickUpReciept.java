/*
 * Holds receipt text for a pickup. It stays null until filled.
 */
package com.valvator.androidmpos.model.valet.pickup;

public  class setPickUpReciept {
    private String receiptText;

    public String getReceiptText() {
        return receiptText;
    }

}
