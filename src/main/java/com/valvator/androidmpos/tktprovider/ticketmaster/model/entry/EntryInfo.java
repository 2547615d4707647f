/*
 * Holds the tickets from an entry response. Each ticket is an untyped map of named fields.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.entry;

import java.util.HashMap;
import java.util.List;

public class EntryInfo {

    private List<HashMap<String, Object>> tickets;

    public List<HashMap<String, Object>> getTickets() {
        return tickets;
    }
}
