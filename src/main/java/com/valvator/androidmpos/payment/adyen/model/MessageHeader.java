/*
 * Holds the header fields at the head of each terminal message; StatusRequest and SaleToPOIRequest
 * each carry one under the key "MessageHeader". Four fields start with defaults, so a new header
 * already reads as a payment service request with protocol version "3.0". SaleID, ServiceID and
 * POIID stay null until the caller sets them.
 */
package com.valvator.androidmpos.payment.adyen.model;

/**
 * Class for message header to the Adyen terminal
 */
public class MessageHeader {
    /**
     * The field names keep their capitals because, when serialized by field name, they become the
     * JSON keys unchanged, so renaming a field changes the key that is sent.
     */
    private String ProtocolVersion = "3.0";
    private String MessageClass = "Service";
    private String MessageCategory = "Payment";
    private String MessageType = "Request";
    private String SaleID;
    private String ServiceID;
    private String POIID;

    public String getProtocolVersion() {
        return ProtocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        ProtocolVersion = protocolVersion;
    }

    public String getMessageClass() {
        return MessageClass;
    }

    public void setMessageClass(String messageClass) {
        MessageClass = messageClass;
    }

    public String getMessageCategory() {
        return MessageCategory;
    }

    public void setMessageCategory(String messageCategory) {
        MessageCategory = messageCategory;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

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

    public String getPOIID() {
        return POIID;
    }

    public void setPOIID(String POIID) {
        this.POIID = POIID;
    }
}
