/*
 * Body of a status query, pairing a receipt reprint flag with a reference to the earlier message
 * whose status is wanted.
 */
package com.valvator.androidmpos.payment.adyen.model.status;

import com.google.gson.annotations.SerializedName;

/**
 * Class for TransactionStatusRequest information to the Adyen terminal
 */
public class TransactionStatusRequest {

    /**
     * Starts false, so no reprint is requested unless setReceiptReprintFlag(true) is called, and
     * as a primitive it is never null.
     */
    private boolean ReceiptReprintFlag = false;
    @SerializedName("MessageReference")
    private MessageReference messageReference;

    public boolean isReceiptReprintFlag() {
        return ReceiptReprintFlag;
    }

    public void setReceiptReprintFlag(boolean receiptReprintFlag) {
        ReceiptReprintFlag = receiptReprintFlag;
    }

    public MessageReference getMessageReference() {
        return messageReference;
    }

    public void setMessageReference(MessageReference messageReference) {
        this.messageReference = messageReference;
    }
}
