/*
 * Describes one sales item line of a transaction as plain fields with getters and setters: the
 * item, lot and transaction ids, name, quantity, barcode and price, plus optional account plan
 * data. The class does no checks or arithmetic, so values such as a line total are left to the
 * code that reads it.
 */
package com.valvator.androidmpos.model.response.transaction;

/**
 * A sales item sold in a transaction (TransactionRequest "adtSales"; AdtSalesItem table).
 */
public class AdtSales {

    private int salesItemID;
    private int eventLotId;
    /**
     * A long, unlike the int ids beside it, so it holds values beyond the int range.
     */
    private long transactionId;
    private String name;
    private int quantity;
    private String barcode;
    /**
     * A double, so adding many prices can pick up binary rounding error.
     */
    private double price;
    /**
     * accountPlanId, expirationDate and accountBarcode stay 0, null and null when the caller
     * leaves them unset; nothing here requires them.
     */
    private int accountPlanId;
    /**
     * Kept as text, so no date format is checked; whatever string the caller sets is what is
     * stored.
     */
    private String expirationDate;
    private String accountBarcode;

    public int getSalesItemID() {
        return salesItemID;
    }

    public void setSalesItemID(int salesItemID) {
        this.salesItemID = salesItemID;
    }

    public int getEventLotId() {
        return eventLotId;
    }

    public void setEventLotId(int eventLotId) {
        this.eventLotId = eventLotId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAccountPlanId() {
        return accountPlanId;
    }

    public void setAccountPlanId(int accountPlanId) {
        this.accountPlanId = accountPlanId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getAccountBarcode() {
        return accountBarcode;
    }

    public void setAccountBarcode(String accountBarcode) {
        this.accountBarcode = accountBarcode;
    }

}
