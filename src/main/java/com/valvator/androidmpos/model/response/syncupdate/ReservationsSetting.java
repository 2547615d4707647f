/*
 * Holds one reservation validity setting as plain mutable state: an integer id, two integer
 * amounts, and a text type paired with each amount. Setters store any value as given, with no
 * computation or validation.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class ReservationsSetting {

    private int exception_id;
    private int becomesvalid;
    private String becomesvalidtype;
    private int expires;
    private String expirestype;

    /**
     * Both type strings start empty rather than null, so they can be read without a null check;
     * the integer fields keep Java's default of 0 until set.
     */
    public ReservationsSetting() {
        becomesvalidtype = "";
        expirestype = "";
    }

    public int getException_id() {
        return exception_id;
    }

    public void setException_id(int exception_id) {
        this.exception_id = exception_id;
    }

    public int getBecomesvalid() {
        return becomesvalid;
    }

    public void setBecomesvalid(int becomesvalid) {
        this.becomesvalid = becomesvalid;
    }

    public String getBecomesvalidtype() {
        return becomesvalidtype;
    }

    public void setBecomesvalidtype(String becomesvalidtype) {
        this.becomesvalidtype = becomesvalidtype;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public String getExpirestype() {
        return expirestype;
    }

    public void setExpirestype(String expirestype) {
        this.expirestype = expirestype;
    }
}
