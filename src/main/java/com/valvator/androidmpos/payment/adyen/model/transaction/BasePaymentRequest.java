package com.valvator.androidmpos.payment.adyen.model.transaction;

import com.google.gson.annotations.SerializedName;

/**
 * Class for information request to create a payment object to the Adyen terminal
 */
public class BasePaymentRequest {

    /**
     * The top-level wrapper, serialized as a single key SaleToPOIRequest around the header and
     * payment request.
     */
    @SerializedName("SaleToPOIRequest")
    private SaleToPOIRequest saleToPOIRequest;

    public SaleToPOIRequest getSaleToPOIRequest() {
        return saleToPOIRequest;
    }

    public void setSaleToPOIRequest(SaleToPOIRequest saleToPOIRequest) {
        this.saleToPOIRequest = saleToPOIRequest;
    }
}
