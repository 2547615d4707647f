/*
 * Wraps the digital receipt reply; the no-argument constructor lets Gson build it, and the other
 * lets code create one directly.
 */
package com.valvator.androidmpos.model.response.transaction;

/**
 * Digital receipt reply: whether it was made and its address (data).
 */
public class DigitalReceiptResponse {

    private boolean success;
    private String data;

    public DigitalReceiptResponse() {
    }

    /**
     * The arguments come data first and then success, the reverse of the field order.
     */
    public DigitalReceiptResponse(String data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
