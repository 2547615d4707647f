/*
 * Read-only result of a terminal listing: paging links, item and page totals, and one DeviceInfo
 * per terminal. It has no setters, so its fields are filled only by deserialization.
 */
package com.valvator.androidmpos.payment.adyen.model.terminal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class to hold Adyen terminal information on the remote terminal API response.
 */
public class TerminalResponse {

    /**
     * Maps the response key "_links" onto this field.
     */
    @SerializedName("_links")
    private Links links;
    private int itemsTotal;
    private int pagesTotal;
    private List<DeviceInfo> data;

    public Links getLinks() {
        return links;
    }

    public int getItemsTotal() {
        return itemsTotal;
    }

    public int getPagesTotal() {
        return pagesTotal;
    }

    public List<DeviceInfo> getData() {
        return data;
    }
}
