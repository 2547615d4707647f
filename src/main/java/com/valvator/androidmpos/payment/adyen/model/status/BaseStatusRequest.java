package com.valvator.androidmpos.payment.adyen.model.status;

import com.google.gson.annotations.SerializedName;

/**
 * Class for the transaction status request to the Adyen terminal: the top-level wrapper,
 * serialized as the single key SaleToPOIRequest around the status request.
 */
public class BaseStatusRequest {

    @SerializedName("SaleToPOIRequest")
    private StatusRequest statusRequest;

    public StatusRequest getStatusRequest() {
        return statusRequest;
    }

    public void setStatusRequest(StatusRequest statusRequest) {
        this.statusRequest = statusRequest;
    }
}
