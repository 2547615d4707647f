/*
 * Currency code and amount for a payment, placed under AmountsReq in PaymentTransaction. They stay
 * null and 0.0 until the setters are called.
 */
package com.valvator.androidmpos.payment.adyen.model.transaction;

/**
 * Class for the amount requested information to the Adyen terminal
 */
public class AmountRequested {

    private String Currency;
    private double RequestedAmount;

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setRequestedAmount(double requestedAmount) {
        RequestedAmount = requestedAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public double getRequestedAmount() {
        return RequestedAmount;
    }
}
