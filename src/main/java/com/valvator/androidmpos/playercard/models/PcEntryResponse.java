/*
 * Wraps a response in two parts: an ApiStatus with the integer status and a ResponsePayload with
 * the rank name. After the no-argument constructor, both stay null until their setters are called.
 */
package com.valvator.androidmpos.playercard.models;

public class PcEntryResponse {
    private ApiStatus ApiResponseMessage;
    private ResponsePayload Payload;

    public PcEntryResponse() {
    }

    public ApiStatus getApiResponseMessage() {
        return ApiResponseMessage;
    }

    public void setApiResponseMessage(ApiStatus apiResponseMessage) {
        ApiResponseMessage = apiResponseMessage;
    }

    public ResponsePayload getPayload() {
        return Payload;
    }

    public void setPayload(ResponsePayload payload) {
        Payload = payload;
    }
}
