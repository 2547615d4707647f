/*
 * Mutable pair of a validation id and a pass id, set in the constructor and changeable through
 * setters; the presenter's getTibaPasses returns a list of these.
 */
package com.valvator.androidmpos.fragment.valet.payment;

public class TibaValetPass {
    public TibaValetPass(String validationId, String passId) {
        this.validationId = validationId;
        this.passId = passId;
    }

    private String validationId;
    private String passId;

    public String getValidationId() {
        return validationId;
    }

    public void setValidationId(String validationId) {
        this.validationId = validationId;
    }

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }
}
