/*
 * Holds the reply to a void request; TransafeAPI treats a code of AUTH, in any case, as success.
 */
package com.valvator.androidmpos.payment.selnebex.api;

public class VoidResponse {

    private String ttid;
    private String code;

    public String getTtid() {
        return ttid;
    }

    public String getCode() {
        return code;
    }
}
