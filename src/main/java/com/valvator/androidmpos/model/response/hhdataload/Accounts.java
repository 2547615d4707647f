/*
 * Holds five string ids for an account record: account, plain id, account plan, hold event and
 * transaction. Each field starts as an empty string rather than null, so getters return "" until a
 * setter runs, though a setter can still store null.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class Accounts {
    private String  AccountId="";
    private String id="";
    private String AccountPlanId="";
    private String HoldEventID="";
    private String TransactionId="";

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountPlanId() {
        return AccountPlanId;
    }

    public void setAccountPlanId(String accountPlanId) {
        AccountPlanId = accountPlanId;
    }

    public String getHoldEventID() {
        return HoldEventID;
    }

    public void setHoldEventID(String holdEventID) {
        HoldEventID = holdEventID;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
