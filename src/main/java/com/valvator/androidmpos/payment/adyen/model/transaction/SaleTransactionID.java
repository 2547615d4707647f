/*
 * Identifies a sale by transaction id and timestamp. Both are plain strings, so their format is
 * whatever the caller sets, and both stay null until set.
 */
package com.valvator.androidmpos.payment.adyen.model.transaction;

/**
 * Class for sale transaction information to the Adyen terminal
 */
public class SaleTransactionID {

    private String TransactionID;
    private String TimeStamp;

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }
}
