/*
 * Payment request body sent under the key "PaymentRequest" of SaleToPOIRequest. It joins the sale
 * data, meaning the transaction id and acquirer data, with the payment transaction that carries
 * the amount.
 */
package com.valvator.androidmpos.payment.adyen.model.transaction;

import com.google.gson.annotations.SerializedName;

public class PaymentReq {

    @SerializedName("SaleData")
    private SaleData saleData;

    @SerializedName("PaymentTransaction")
    private PaymentTransaction paymentTransaction;

    public void setSaleData(SaleData saleData) {
        this.saleData = saleData;
    }

    public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
        this.paymentTransaction = paymentTransaction;
    }

    public SaleData getSaleData() {
        return saleData;
    }

    public PaymentTransaction getPaymentTransaction() {
        return paymentTransaction;
    }
}
