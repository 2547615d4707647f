/*
 * Sits under the "SaleToPOIRequest" key of BasePaymentRequest and joins the MessageHeader to the
 * PaymentReq. The payment path runs from there through SaleData and PaymentTransaction down to
 * AmountRequested. Both parts stay null until set, and the annotations keep the JSON keys
 * capitalised.
 */
package com.valvator.androidmpos.payment.adyen.model.transaction;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.payment.adyen.model.MessageHeader;

/**
 * Class for message header and the payment request to the Adyen terminal
 */
public class SaleToPOIRequest {

    @SerializedName("MessageHeader")
    private MessageHeader messageHeader;

    @SerializedName("PaymentRequest")
    private PaymentReq paymentRequest;

    public MessageHeader getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(MessageHeader messageHeader) {
        this.messageHeader = messageHeader;
    }

    public PaymentReq getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(PaymentReq paymentRequest) {
        this.paymentRequest = paymentRequest;
    }
}
