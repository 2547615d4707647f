/*
 * Holds the fields of one offline payment record as a plain bean, filled through setters and read
 * through getters, with no checking or conversion of its own.
 */
package com.valvator.androidmpos.payment.selnebex.standin;

/**
 * One offline payment sent to UpdateOfflineRecords.
 */
public class StandInRequest {

    /**
     * Held as text here, while StoreAndFwd keeps the same-named id as an int.
     */
    private String XactionId;
    private String TransactionId;
    private int MachineId;
    private int ZipuserId;
    /**
     * The amount as a double, where StoreAndFwd keeps it as a String.
     */
    private double Amount;
    private String Auth;
    private String Outcome;

    public String getXactionId() {
        return XactionId;
    }

    public void setXactionId(String XactionId) {
        this.XactionId = XactionId;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }

    public int getMachineId() {
        return MachineId;
    }

    public void setMachineId(int MachineId) {
        this.MachineId = MachineId;
    }

    public int getZipuserId() {
        return ZipuserId;
    }

    public void setZipuserId(int ZipuserId) {
        this.ZipuserId = ZipuserId;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getAuth() {
        return Auth;
    }

    public void setAuth(String Auth) {
        this.Auth = Auth;
    }

    public String getOutcome() {
        return Outcome;
    }

    public void setOutcome(String Outcome) {
        this.Outcome = Outcome;
    }

}
