package com.valvator.androidmpos.payment;

/**
 * A card payment handed to the payment device: the amount, the order number it is paid for and
 * the lot whose balance accounts share it.
 */
public class PaymentRequest {

    private double totalAmount;
    private String orderNumber;
    private int lotId;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }
}
