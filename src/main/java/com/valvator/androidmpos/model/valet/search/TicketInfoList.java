/*
 * Holds the list of TicketInfo results under the zTickets key; the list is null until set or
 * bound.
 */
package com.valvator.androidmpos.model.valet.search;

import java.util.List;

public class TicketInfoList {

    public void setzTickets(List<TicketInfo> zTickets) {
        this.zTickets = zTickets;
    }

    List<TicketInfo> zTickets;

    public List<TicketInfo> getzTickets() {
        return zTickets;
    }
}
