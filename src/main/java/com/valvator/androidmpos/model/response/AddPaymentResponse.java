/*
 * Carries one payment result string with a plain getter and setter; it stays null until set.
 */
package com.valvator.androidmpos.model.response;

public class AddPaymentResponse {
    private String paymentResult;

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }
}
