package com.valvator.androidmpos.payment.adyen.model.transaction;

/**
 * Class for payment transaction information to the Adyen terminal
 */
public class PaymentTransaction {

    /**
     * The field name itself is the JSON key AmountsReq, so renaming it changes the request.
     */
    private AmountRequested AmountsReq;

    public void setAmountsReq(AmountRequested amountsReq) {
        AmountsReq = amountsReq;
    }

    public AmountRequested getAmountsReq() {
        return AmountsReq;
    }
}
