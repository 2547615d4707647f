/*
 * Holds the unattended request count as a string, so callers must parse it before doing
 * arithmetic.
 */
package com.valvator.androidmpos.model.response.valet;

public class RequestCount {

    private String unAttendedRequests;

    public String getUnAttendedRequests() {
        return unAttendedRequests;
    }

    public void setUnAttendedRequests(String unAttendedRequests) {
        this.unAttendedRequests = unAttendedRequests;
    }
}
