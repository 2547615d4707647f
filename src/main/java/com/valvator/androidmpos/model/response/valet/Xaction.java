/*
 * Holds one transaction result: its id, the change, due and tendered fee amounts, and a payment
 * id, all as strings.
 */
package com.valvator.androidmpos.model.response.valet;

public class Xaction {
    private String xactionid;
    /**
     * Fee amounts are strings, so they keep whatever format they arrive in, and any arithmetic on
     * them needs parsing first.
     */
    private String feeReportChange;
    private String feeReportDue;
    private String feeReportTendered;
    /**
     * paymentID, like every field here, is null until set.
     */
    private String paymentID;

    public String getXactionid() {
        return xactionid;
    }

    public void setXactionid(String xactionid) {
        this.xactionid = xactionid;
    }

    public String getFeeReportChange() {
        return feeReportChange;
    }

    public void setFeeReportChange(String feeReportChange) {
        this.feeReportChange = feeReportChange;
    }

    public String getFeeReportDue() {
        return feeReportDue;
    }

    public void setFeeReportDue(String feeReportDue) {
        this.feeReportDue = feeReportDue;
    }

    public String getFeeReportTendered() {
        return feeReportTendered;
    }

    public void setFeeReportTendered(String feeReportTendered) {
        this.feeReportTendered = feeReportTendered;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

}
