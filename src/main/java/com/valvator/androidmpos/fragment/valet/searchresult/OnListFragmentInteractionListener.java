/*
 * Callbacks a ticket list uses to report a selected ticket and request another page.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import com.valvator.androidmpos.model.valet.search.TicketInfo;

public interface OnListFragmentInteractionListener {
    void onItemSelected(TicketInfo ticketInfo);

    void setTicketsPagination(int pageNumber);
}
