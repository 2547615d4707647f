/*
 * Holds a sales item's catalogue fields together with the values of one sale. clone returns a copy
 * made field by field, so a sale's values can be set on the copy without touching the original.
 */
package com.valvator.androidmpos.model.response.syncupdate;

/**
 * A sales item (GetAllSyncUpdates "salesItem" list; SalesItem table). quantity, accountName, barcode,
 * expirationDate and passUsed belong to the sale in progress and are not sent by the server.
 */
public class SalesItem implements Cloneable {

    private int salesItemID;
    private String name;
    /**
     * active is kept as an int rather than a boolean, so it is 0 until it is set.
     */
    private int active;
    /**
     * A Double rather than a double, so the price can be null; unboxing a null price throws
     * NullPointerException.
     */
    private Double defaultPrice;
    private int priority;
    private int accountId;
    private int expirationDays;
    /**
     * quantity stays 0 until it is set.
     */
    private int quantity;
    private String accountName;
    private String barcode;
    private String expirationDate;
    private String passUsed;

    /**
     * Narrows the return type, so callers get a SalesItem without a cast.
     */
    @Override
    public SalesItem clone() {
        try {
            // Object.clone copies each field. The String and Double fields then point to the same
            // immutable objects in both copies, so setting a field on one copy never changes the
            // other.
            return (SalesItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable. Wrapping it in an
            // AssertionError spares callers a checked exception.
            throw new AssertionError(e);
        }
    }

    public int getSalesItemID() {
        return salesItemID;
    }

    public void setSalesItemID(int salesItemID) {
        this.salesItemID = salesItemID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public Double getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(Double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getExpirationDays() {
        return expirationDays;
    }

    public void setExpirationDays(int expirationDays) {
        this.expirationDays = expirationDays;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getPassUsed() {
        return passUsed;
    }

    public void setPassUsed(String passUsed) {
        this.passUsed = passUsed;
    }

}
