/*
 * Carries an account lookup result as two lists, account numbers and quick vehicles, mapped from
 * JSON keys by Gson annotations.
 */
package com.valvator.androidmpos.model.valet.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountDetailResponse {
    /**
     * Gson fills this from the JSON key zAccountNumber, and quickVehicles from zQuickVehicles. If
     * a key is absent, its list stays null.
     */
    @SerializedName("zAccountNumber")
    private List<AccountNumber> accountNumber;

    @SerializedName("zQuickVehicles")
    private List<QuickVehicles> quickVehicles;

    public List<AccountNumber> getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(List<AccountNumber> accountNumber) {
        this.accountNumber = accountNumber;
    }

    public List<QuickVehicles> getQuickVehicles() {
        return quickVehicles;
    }

    public void setQuickVehicles(List<QuickVehicles> quickVehicles) {
        this.quickVehicles = quickVehicles;
    }
}
