/*
 * Holds the body of a ticket search: a ticket text, filter values for machine, user, ticket type,
 * state, color and make, a sort column, and a page window given by Skip and Take. It implements
 * Serializable, so the request can be written with Java serialization, for example into a Bundle;
 * every field is a primitive or a String, and both are serializable.
 */
package com.valvator.androidmpos.model.valet.search;

import java.io.Serializable;

/**
 * SearchTickets body: the ticket (or "" for all), the filters of the search screen, the page
 * (Skip, Take) and the sort column.
 */
public class SearchTicketRequest implements Serializable {

    private String Ticket;
    /**
     * The int filters stay 0 when unset, and the String filters stay null.
     */
    private int MachineID;
    private int ZipUserID;
    private int TicketType;
    private String State;
    private String Color;
    private String Make;
    private String SortBy;
    /**
     * Skip rows are passed over and then up to Take rows are returned; for page 3 at 20 per page,
     * Skip is 40 and Take is 20.
     */
    private int Skip;
    private int Take;

    public String getTicket() {
        return Ticket;
    }

    public void setTicket(String Ticket) {
        this.Ticket = Ticket;
    }

    public int getMachineID() {
        return MachineID;
    }

    public void setMachineID(int MachineID) {
        this.MachineID = MachineID;
    }

    public int getZipUserID() {
        return ZipUserID;
    }

    public void setZipUserID(int ZipUserID) {
        this.ZipUserID = ZipUserID;
    }

    public int getTicketType() {
        return TicketType;
    }

    public void setTicketType(int TicketType) {
        this.TicketType = TicketType;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String Make) {
        this.Make = Make;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String SortBy) {
        this.SortBy = SortBy;
    }

    public int getSkip() {
        return Skip;
    }

    public void setSkip(int Skip) {
        this.Skip = Skip;
    }

    public int getTake() {
        return Take;
    }

    public void setTake(int Take) {
        this.Take = Take;
    }

}
