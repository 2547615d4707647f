/*
 * Contract between the valet key screen and its presenter: the presenter side loads tickets,
 * manages the adapter and pagination, and the nested view interface supplies the request, recycler
 * and layout manager and receives ticket numbers, counts and selections.
 */
package com.valvator.androidmpos.fragment.valet.key;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.model.valet.key.TicketKey;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;

public interface ValetKeyPresenter {

    boolean isCameraBtnEnable();
    void onCreateView();
    void onDestroyView();
    void hideKeyBoard(TextView textView);
    void updateIndex();
    void getValetTickets();
    ValetKeyAdapter getValetKeyAdapter();
    void enablePagination();
    /**
     * Implemented by the fragment; the presenter reads its recycler and layout manager for
     * pagination and its request object for the search body.
     */
    interface ValetKeyView {
        String getTicket();
        SearchTicketRequest getReqObject();
        RecyclerView getRecycler();
        LinearLayoutManager getLayoutManager();
        void setTicketNum(String ticketNumber);
        void updateCount(int count);
        void onItemSelected(TicketKey item);
    }
}
