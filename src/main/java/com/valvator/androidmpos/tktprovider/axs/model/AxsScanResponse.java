/*
 * Gson model of an AXS scan reply: the numeric entry status and its name, a nested
 * AxsResponseStatus, and the list of AxsTicket seat records; isSuccess compares the entry status
 * with STATUS_SUCCESS.
 */
package com.valvator.androidmpos.tktprovider.axs.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for AXS scan response
 */
public class AxsScanResponse {

    public static final int STATUS_SUCCESS = 0;

    @SerializedName("EntryStatus")
    private int entryStatus;

    @SerializedName("EntryStatusName")
    private String entryStatusName;

    @SerializedName("ResponseStatus")
    private AxsResponseStatus responseStatus;

    @SerializedName("Tickets")
    private List<AxsTicket> tickets;

    public int getEntryStatus() {
        return entryStatus;
    }

    public String getEntryStatusName() {
        return entryStatusName;
    }

    public AxsResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public List<AxsTicket> getTickets() {
        return tickets;
    }

    /**
     * A reply that omits EntryStatus leaves the int at its default of 0 and so also counts as
     * success.
     */
    public boolean isSuccess() {
        return this.entryStatus == AxsScanResponse.STATUS_SUCCESS;
    }
}
