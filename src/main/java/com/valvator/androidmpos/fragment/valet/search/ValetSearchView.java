/*
 * Form accessors and submit callback that ValetSearchImpl uses to read the search inputs and
 * deliver the built request.
 */
package com.valvator.androidmpos.fragment.valet.search;

import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;

public interface ValetSearchView {
    void onSubmit(SearchTicketRequest ticketRequest);
    String getState();
    String getColor();
    String getMake();
    String getTicket();
    boolean checkedOpen();
    boolean checkedClosed();
}
