/*
 * Seat details for one ticket in an AXS scan reply, read by Gson from TicketId, SeatName, RowName
 * and SectionName; a missing id reads as 0 and missing names as null.
 */
package com.valvator.androidmpos.tktprovider.axs.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for AXS Ticket
 */
public class AxsTicket {

    @SerializedName("TicketId")
    private long ticketId;

    @SerializedName("SeatName")
    private String seatName;

    @SerializedName("RowName")
    private String rowName;

    @SerializedName("SectionName")
    private String sectionName;

    public long getTicketId() {
        return ticketId;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getRowName() {
        return rowName;
    }

    public String getSectionName() {
        return sectionName;
    }
}
