/*
 * Defines the contract between a valet ticket search screen and its presenter: the screen forwards
 * lifecycle events and ticket numbers, and the presenter answers through the nested callbacks.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvator.androidmpos.adapter.ValetTicketAdapter;
import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.util.List;

public interface ValetTicketPresenter {
    void onCreateView();

    void onDestroyView();

    ValetTicketAdapter getTicketAdapter();

    void getValetTickets(String ticketNum);

    void getValidateManualTicket(String ticketNum);

    boolean isViewDestroyed();

    boolean isCameraBtnEnable();

    void enablePagination();

    void updateIndex();

    /**
     * Callbacks the presenter calls on the screen with search results, validated manual tickets,
     * incoming ticket numbers and network status.
     */
    interface ValetTicketView {
        void UpdateList(List<TicketInfo> tickets);

        void singleTicket(TicketInfo tickets);

        void setTicketsPagination(int ticketSize);

        void setTicketNum(String ticketNum);

        void getManualTicket(String ticketNum);

        String getTicket();

        void onItemSelected(TicketInfo info);

        LinearLayoutManager getLayoutManager();

        void isNetWorkAvailable(Boolean isConnected);
    }
}
