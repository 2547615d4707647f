/*
 * Carries a transaction id and an attendant id, each written by its own setter and never read back
 * here.
 */
package com.valvator.androidmpos.model.request;

public class PullRequestBody {

    private String XactionId;
    private int AttendantId;

    public void setXactionId(String xactionId) {
        XactionId = xactionId;
    }

    public void setAttendantId(int attendantId) {
        AttendantId = attendantId;
    }

}
