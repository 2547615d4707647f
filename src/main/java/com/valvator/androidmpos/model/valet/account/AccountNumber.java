/*
 * Holds one account's mpid string, which has no accessor in this class.
 */
package com.valvator.androidmpos.model.valet.account;

public class AccountNumber {
    private String mpid;
}
