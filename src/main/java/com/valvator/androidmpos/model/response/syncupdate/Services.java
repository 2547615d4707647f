/*
 * Holds one service entry as plain mutable state: id, description, amount, tax, an integer active
 * flag and ticket text. Values pass through the getters and setters unchanged, with no rounding or
 * range checks.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class Services {

    private int service_id;
    private String service_desc;
    private double service_amount;
    private double service_tax;
    private int service_active;
    private String service_ticketText;

    /**
     * Only the two text fields start as empty strings; the id, amount, tax and active flag stay at
     * Java's zero defaults until a setter runs.
     */
    public Services() {
        service_desc = "";
        service_ticketText = "";
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public double getService_amount() {
        return service_amount;
    }

    public void setService_amount(double service_amount) {
        this.service_amount = service_amount;
    }

    public double getService_tax() {
        return service_tax;
    }

    public void setService_tax(double service_tax) {
        this.service_tax = service_tax;
    }

    /**
     * The active flag is an int rather than a boolean, so any integer is accepted and returned as
     * stored.
     */
    public int getService_active() {
        return service_active;
    }

    public void setService_active(int service_active) {
        this.service_active = service_active;
    }

    public String getService_ticketText() {
        return service_ticketText;
    }

    public void setService_ticketText(String service_ticketText) {
        this.service_ticketText = service_ticketText;
    }


}
