package com.valvator.androidmpos.fragment.valet.searchresult;

import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.util.List;

/**
 * Bus event from ValetTicketFragment to the open-ticket tab: the tickets found so far and the
 * size of the page just received.
 */
public class OpenTicketData {

    final List<TicketInfo> ticketInfoList;
    final int size;

    public OpenTicketData(List<TicketInfo> ticketInfoList, int size) {
        this.ticketInfoList = ticketInfoList;
        this.size = size;
    }
}
