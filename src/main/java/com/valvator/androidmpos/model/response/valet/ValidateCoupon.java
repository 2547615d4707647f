/*
 * Holds one transaction id string, read and written through the asXactionId accessors.
 */
package com.valvator.androidmpos.model.response.valet;

public class ValidateCoupon {

    private String asXactionId;

    public String getAsXactionId() {
        return asXactionId;
    }

    public void setAsXactionId(String asXactionId) {
        this.asXactionId = asXactionId;
    }

}
