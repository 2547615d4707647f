/*
 * A refund result with a numeric success flag, a message and an authCode. No code here assigns
 * them, so deserialization fills them.
 */
package com.valvator.androidmpos.fragment.refund.models;

public class RefundResponse {
    private int success;

    private String message;

    private String authCode;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthCode() {
        return authCode;
    }
}
