package com.valvator.androidmpos.fragment.valet.payment.api;

/**
 * Reply to CheckValidation: success is non-zero when the pass is valid, and validationId names
 * the validation it gives (as text).
 */
public class CheckValidationResponse {

    private int success;
    private String validationId;

    public int getSuccess() {
        return success;
    }

    public String getValidationId() {
        return validationId;
    }
}
