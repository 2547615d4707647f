/*
 * Names an earlier message by category, SaleID and ServiceID, so that a TransactionStatusRequest
 * can point at it. All three fields start null and are set only through the setters.
 */
package com.valvator.androidmpos.payment.adyen.model.status;

/**
 * Class for message reference information to the Adyen terminal
 */
public class MessageReference {

    private String MessageCategory;
    private String SaleID;
    private String ServiceID;

    public String getSaleID() {
        return SaleID;
    }

    public void setSaleID(String saleID) {
        SaleID = saleID;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public String getMessageCategory() {
        return MessageCategory;
    }

    public void setMessageCategory(String messageCategory) {
        MessageCategory = messageCategory;
    }
}
