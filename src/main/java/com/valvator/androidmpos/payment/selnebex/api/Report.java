/*
 * Represents one transaction returned by the report endpoint; TransafeAPI voids each one by its
 * ttid and sorts lists of them with ReportDateComparator.
 */
package com.valvator.androidmpos.payment.selnebex.api;

public class Report {

    private String ttid;
    private String authamount;
    private String ordernum;
    private String timestamp;

    public String getTtid() {
        return ttid;
    }

    public String getAuthamount() {
        return authamount;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
