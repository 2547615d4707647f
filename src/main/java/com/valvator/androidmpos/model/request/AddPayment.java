/*
 * Collects one payment's card, authorization and response details, plus the user, the transaction
 * id and the amount, for a request.
 */
package com.valvator.androidmpos.model.request;

/**
 * Every member is a setter, so the values can be read back only through reflection, under the
 * field names exactly as spelled, which mix PaymentType with ccType.
 */
public class AddPayment {

    private String PaymentType;
    private int ccType;
    private String ccLast4;
    private String ccExpDate;
    private String AuthCode;
    private String AuthDate;
    private String ResponseCode;
    private String ResponseText;
    private int UserId;
    /**
     * Held as a String here, whereas GetSelectedValidation keeps its xActionId as a long.
     */
    private String xActionId;
    /**
     * Defaults to 0.0 when setAmount is never called.
     */
    private double Amount;

    public void setxActionId(String xActionId) {
        this.xActionId = xActionId;
    }



    public void setAmount(double amount){
            this.Amount = amount;
    }

    public void setPaymentType(String paymentType){
            this.PaymentType = paymentType;
    }

    public void setCcType(int ccType){
        this.ccType = ccType;
    }

    public void setCcLast4(String ccLast4){
        this.ccLast4 = ccLast4;
    }

    public void setCcExpDate(String ccExpDate){
            this.ccExpDate = ccExpDate;
    }

    public void setAuthCode(String authcode){
        this.AuthCode = authcode;
    }

    public void setAuthDate(String authDate){
            this.AuthDate = authDate;
    }

    public void setResponseCode(String responseCode){
        this.ResponseCode = responseCode;
    }
    public void setResponseText(String responsetext){
        this.ResponseText = responsetext;
    }

    public void setUserId(int userId){
        this.UserId = userId;
    }


}
