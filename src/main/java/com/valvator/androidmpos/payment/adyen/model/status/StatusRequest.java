/*
 * Top-level body of a status query, made of a MessageHeader and a TransactionStatusRequest, which
 * in turn holds the MessageReference of the message being asked about. Both parts stay null until
 * set.
 */
package com.valvator.androidmpos.payment.adyen.model.status;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.payment.adyen.model.MessageHeader;

/**
 * Class for status information request to the Adyen terminal
 */
public class StatusRequest {

    /**
     * The annotations fix the JSON keys to the capitalised names, whatever the Java fields are
     * called.
     */
    @SerializedName("MessageHeader")
    private MessageHeader messageHeader;

    @SerializedName("TransactionStatusRequest")
    private TransactionStatusRequest transactionStatusRequest;

    public MessageHeader getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(MessageHeader messageHeader) {
        this.messageHeader = messageHeader;
    }

    public TransactionStatusRequest getTransactionStatusRequest() {
        return transactionStatusRequest;
    }

    public void setTransactionStatusRequest(TransactionStatusRequest transactionStatusRequest) {
        this.transactionStatusRequest = transactionStatusRequest;
    }
}
