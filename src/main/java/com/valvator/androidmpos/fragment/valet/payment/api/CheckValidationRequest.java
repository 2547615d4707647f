/*
 * Holds a single pass value, set when the object is built and carried with no further logic.
 */
package com.valvator.androidmpos.fragment.valet.payment.api;

public class CheckValidationRequest {

    private String tibaValetPass;

    public CheckValidationRequest(String tibaValetPass) {
        this.tibaValetPass = tibaValetPass;
    }

    public String getTibaValetPass() {
        return tibaValetPass;
    }

    public void setTibaValetPass(String tibaValetPass) {
        this.tibaValetPass = tibaValetPass;
    }
}
