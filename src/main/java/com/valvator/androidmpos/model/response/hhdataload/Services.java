/*
 * Describes a service by id, short and full descriptions, amount, tax and ticket text, all kept as
 * strings that start empty. Because amount and tax are strings, any arithmetic needs parsing
 * first.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class Services {
    private String service_id="";
    private String service_desc="";
    private String service_amount="";
    private String service_tax="";
    private String service_FullDesc="";
    private String service_ticketText="";

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getService_amount() {
        return service_amount;
    }

    public void setService_amount(String service_amount) {
        this.service_amount = service_amount;
    }

    public String getService_tax() {
        return service_tax;
    }

    public void setService_tax(String service_tax) {
        this.service_tax = service_tax;
    }

    public String getService_FullDesc() {
        return service_FullDesc;
    }

    public void setService_FullDesc(String service_FullDesc) {
        this.service_FullDesc = service_FullDesc;
    }

    public String getService_ticketText() {
        return service_ticketText;
    }

    public void setService_ticketText(String service_ticketText) {
        this.service_ticketText = service_ticketText;
    }

    /**
     * Returns the short description upper-cased in the default locale, so "car wash" becomes "CAR
     * WASH"; it throws NullPointerException if setService_desc was given null.
     */
    @Override
    public String toString() {
        return service_desc.toUpperCase();
    }
}
