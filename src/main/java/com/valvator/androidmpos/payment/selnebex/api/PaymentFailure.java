/*
 * Holds one row of the payment failure table as a plain bean, which TransafeAPI reads when it
 * reconciles payments whose outcome is uncertain.
 */
package com.valvator.androidmpos.payment.selnebex.api;

public class PaymentFailure {

    /**
     * Row id; TransafeAPI puts it into request tags and later uses it to look up, retry-count or
     * delete the row.
     */
    private int id;
    private String authAmount;
    private String reason;
    /**
     * Sent as the ordernum query of the report request and logged with every void step.
     */
    private String orderNum;
    private int retryCount;
    private String createdOn;
    private int syncProgress;
    /**
     * When 1, one matching charge is kept and any extra ones are voided; any other value voids
     * every matching charge.
     */
    private int successReported;
    /**
     * Merchant account whose credentials sign the requests for this row; 0 selects the default
     * credentials.
     */
    private int mcAccId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthAmount() {
        return authAmount;
    }

    public void setAuthAmount(String authAmount) {
        this.authAmount = authAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getSyncProgress() {
        return syncProgress;
    }

    public void setSyncProgress(int syncProgress) {
        this.syncProgress = syncProgress;
    }

    public int getSuccessReported() {
        return successReported;
    }

    public void setSuccessReported(int successReported) {
        this.successReported = successReported;
    }

    public int getMcAccId() {
        return mcAccId;
    }

    public void setMcAccId(int mcAccId) {
        this.mcAccId = mcAccId;
    }
}
