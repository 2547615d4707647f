/*
 * Carries one xid string that callers set through setXid.
 */
package com.valvator.androidmpos.model.response.valet;

public class GetPrePayType {
    private String xid;

    public void setXid(String xid) {
        this.xid = xid;
    }
}
