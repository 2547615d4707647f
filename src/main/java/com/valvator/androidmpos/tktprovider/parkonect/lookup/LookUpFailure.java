/*
 * An immutable record of a failed lookup. It holds the scanned barcode, the transaction type, the
 * error text and a validity flag, all set once in the constructor and read through getters.
 */
package com.valvator.androidmpos.tktprovider.parkonect.lookup;

public class LookUpFailure {
    private boolean isValid;
    private String barcode;
    private String txnType;
    private String errorMessage;

    public LookUpFailure(boolean isValid, String barcode, String txnType, String errorMessage) {
        this.isValid = isValid;
        this.barcode = barcode;
        this.txnType = txnType;
        this.errorMessage = errorMessage;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
