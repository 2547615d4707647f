/*
 * Carries an `Exceptions` entry, a VIP id and a clicked flag. All three are set once in the
 * constructor and read through getters; there are no setters.
 */
package com.valvator.androidmpos.event;

import com.valvator.androidmpos.model.response.syncupdate.Exceptions;

public class CalculateValidationAmount {

    private Exceptions exception;
    private int vipId;
    /**
     * Read through `isClicked()`, because the getter is not named after the field.
     */
    private boolean isClicked;

    public CalculateValidationAmount(Exceptions exception, int vipId,boolean isClicked) {

        this.exception = exception;
        this.vipId = vipId;
        this.isClicked = isClicked;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public Exceptions getException() {
        return exception;
    }

    public int getVipId() {
        return vipId;
    }
}
