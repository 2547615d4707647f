/*
 * Sale details for a payment request: a SaleTransactionID with its id and timestamp, plus acquirer
 * data kept as free-form text.
 */
package com.valvator.androidmpos.payment.adyen.model.transaction;

import com.google.gson.annotations.SerializedName;

/**
 * Class for sale information request to the Adyen terminal
 */
public class SaleData {

    @SerializedName("SaleTransactionID")
    private SaleTransactionID saleTransactionID;

    /**
     * A plain string, so whatever format the caller builds is passed on unchanged, and it is null
     * if never set.
     */
    @SerializedName("SaleToAcquirerData")
    private String saleToAcquirerData;

    public void setSaleTransactionID(SaleTransactionID saleTransactionID) {
        this.saleTransactionID = saleTransactionID;
    }

    public SaleTransactionID getSaleTransactionID() {
        return saleTransactionID;
    }

    public String getSaleToAcquirerData() {
        return saleToAcquirerData;
    }

    public void setSaleToAcquirerData(String saleToAcquirerData) {
        this.saleToAcquirerData = saleToAcquirerData;
    }
}
