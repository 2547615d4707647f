/*
 * Mirrors one stored offline payment as a mutable bean: each column has a getter and a setter that
 * only read or assign its field, with no validation, so any rule on the sync flag or the outcome
 * name lies with the code that fills the object.
 */
package com.valvator.androidmpos.payment.selnebex.standin;

/**
 * A card payment taken offline (store and forward): a row of the StoreAndFwd table. outcome is a
 * PaymentStatus name; syncToServer is 0 until sent, 2 once the server has it.
 */
public class StoreAndFwd {

    /**
     * An int here, while StandInRequest carries the same id as a String; the primitive reads 0
     * until it is set.
     */
    private int xactionId;
    private String transactionId;
    /**
     * Kept as text, not a number, so no parsing or rounding happens in this class.
     */
    private String amount;
    private String auth;
    private String outcome;
    private int machineId;
    private int zipUserId;
    private int syncToServer;
    /**
     * Both timestamps are plain strings; this class sets no format and fills neither of them
     * itself.
     */
    private String createdOn;
    private String updatedOn;

    public int getXactionId() {
        return xactionId;
    }

    public void setXactionId(int xactionId) {
        this.xactionId = xactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public int getZipUserId() {
        return zipUserId;
    }

    public void setZipUserId(int zipUserId) {
        this.zipUserId = zipUserId;
    }

    public int getSyncToServer() {
        return syncToServer;
    }

    public void setSyncToServer(int syncToServer) {
        this.syncToServer = syncToServer;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

}
