/*
 * Wraps the ticket-key list that Gson reads from the key zTickets. getKeys returns that same list,
 * so changes made through it affect this object.
 */
package com.valvator.androidmpos.model.valet.key;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketKeyList {
    @SerializedName("zTickets")
    List<TicketKey> mTicketKeys;

    public List<TicketKey> getKeys() {
        return mTicketKeys;
    }
}
