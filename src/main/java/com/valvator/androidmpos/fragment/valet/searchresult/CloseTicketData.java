package com.valvator.androidmpos.fragment.valet.searchresult;

import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.util.List;

/**
 * Bus event from ValetTicketFragment to the closed-ticket tab: the tickets found so far and the
 * size of the page just received.
 */
public class CloseTicketData {

    final List<TicketInfo> ticketInfoList;
    final int size;

    public CloseTicketData(List<TicketInfo> ticketInfoList, int size) {
        this.ticketInfoList = ticketInfoList;
        this.size = size;
    }
}
