package com.valvator.androidmpos.database.model;

/**
 * A row of the TransactionAudit table: a card payment's order number, the terminal's reference
 * number and its status.
 */
public class TransactionAudit {

    private int id;
    private String orderNo;
    private String referenceNumber;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
