/*
 * Wraps one LoginResponse in a package-private body field, null until setBody is called.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class SgLoginResponse {

     LoginResponse body ;

    public LoginResponse getBody() {
        return body;
    }

    public void setBody(LoginResponse body) {
        this.body = body;
    }
}
