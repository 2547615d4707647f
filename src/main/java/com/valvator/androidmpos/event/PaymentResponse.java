package com.valvator.androidmpos.event;

import com.valvator.androidmpos.payment.CreditCardDetails;

/**
 * Posted on the event bus when a card payment ends. from tells where it comes from ("payment",
 * "payment exception", ...), message is "success" or "failure", and creditCardDetails holds the
 * terminal's answer.
 */
public class PaymentResponse {
    public String from = "";
    public String message = "";
    public CreditCardDetails creditCardDetails;

    public CreditCardDetails getCreditCardDetails() {
        return creditCardDetails;
    }

    public void setCreditCardDetails(CreditCardDetails creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }
}
