/*
 * Exposes two String values through getters only; with no setters or constructor, they stay null
 * unless set reflectively.
 */
package com.valvator.androidmpos.model.response.transaction;

public class xAlreadyUsedResponse {
    private String transactionAlreadyUsed;
    private String xActionId;

    public String getTransactionAlreadyUsed() {
        return transactionAlreadyUsed;
    }

    public String getxActionId() {
        return xActionId;
    }
}
