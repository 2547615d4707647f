/*
 * Collects what a payment device returned for one card payment in plain fields with getters and
 * setters, and renders a one-line summary for logs. No field is derived from another, and nothing
 * is checked, so each value is exactly what the payment code set.
 */
package com.valvator.androidmpos.payment;

/**
 * The outcome of a card payment as a payment device reports it: approved or not (status), the
 * order number, the card (type, mask, last four digits, encrypted data), the approval code and
 * amount, and the response or error codes and texts.
 */
public class CreditCardDetails {

    /**
     * Defaults to false, so an object never filled in reads as not approved.
     */
    private boolean status;
    private String orderNumber;
    private String cardType;
    /**
     * CCMask, ccLastFour and CCNumber are set separately; setting one does not fill in the others.
     */
    private String CCMask;
    private String ccLastFour;
    private String CCNumber;
    /**
     * Holds the encrypted card data as text, with no format checked here.
     */
    private String CCEncrypted;
    private String approvalCode;
    /**
     * Text, not a number, so any arithmetic needs parsing first and fails on empty or malformed
     * input.
     */
    private String authAmount;
    /**
     * The response pair and the error pair are independent; the class does not tie either one to a
     * given status.
     */
    private String responseCode;
    private String responseText;
    private String errorCode;
    private String errorMessage;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCCMask() {
        return CCMask;
    }

    public void setCCMask(String CCMask) {
        this.CCMask = CCMask;
    }

    public String getCcLastFour() {
        return ccLastFour;
    }

    public void setCcLastFour(String ccLastFour) {
        this.ccLastFour = ccLastFour;
    }

    public String getCCNumber() {
        return CCNumber;
    }

    public void setCCNumber(String CCNumber) {
        this.CCNumber = CCNumber;
    }

    public String getCCEncrypted() {
        return CCEncrypted;
    }

    public void setCCEncrypted(String CCEncrypted) {
        this.CCEncrypted = CCEncrypted;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getAuthAmount() {
        return authAmount;
    }

    public void setAuthAmount(String authAmount) {
        this.authAmount = authAmount;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The card data itself (number, encrypted data) is left out of this text.
     */
    @Override
    public String toString() {
        // The ten %s slots match the ten arguments in order, so adding a field means adding both;
        // an unset String prints as null and status prints as true or false.
        return String.format("status = %s, orderNumber = %s, cardType = %s, CCMask = %s, approvalCode = %s, "
                + "authAmount = %s, responseCode = %s, responseText = %s, errorCode = %s, errorMessage = %s",
                status, orderNumber, cardType, CCMask, approvalCode, authAmount, responseCode, responseText,
                errorCode, errorMessage);
    }
}
