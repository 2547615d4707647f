/*
 * Mutable pair of two strings, `permit` and `whichPermit`, both set by the constructor and
 * changeable through setters.
 */
package com.valvator.androidmpos.event;

public class PermitResponse {
    private String permit;
    private String whichPermit;

    /**
     * Argument order matches field order: the `permit` value first, then `whichPermit`.
     */
    public PermitResponse(String permit, String whichPermit) {
        this.permit = permit;
        this.whichPermit = whichPermit;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getWhichPermit() {
        return whichPermit;
    }

    public void setWhichPermit(String whichPermit) {
        this.whichPermit = whichPermit;
    }
}
