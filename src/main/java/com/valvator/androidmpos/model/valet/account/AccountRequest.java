/*
 * Request carrying machine id, user id and account number, all set by the constructor.
 */
package com.valvator.androidmpos.model.valet.account;

public class AccountRequest {
    private int MachineID;
    private int ZipUserID;
    private String AccountNumber;
    /**
     * The constructor does not set this field, so it stays 0.
     */
    private int aiVehicleId;

    public AccountRequest(int machineID, int zipUserID, String accountNumber) {
        this.MachineID = machineID;
        this.ZipUserID = zipUserID;
        this.AccountNumber = accountNumber;
    }
}
