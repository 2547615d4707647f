package com.valvator.androidmpos.interfaces;

import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.model.valet.search.TicketInfo;

/**
 * Calls a fragment makes into its host activity to switch screens, refresh the title bar and
 * badge, and pass payment amounts. The int type and from arguments are screen codes that are
 * passed through without being checked here.
 */
public interface MainActivityCallBack {
    void showValetKeyInOut();
    void showValetStart(int type, int from, TicketInfo ticket);
    void showValetPark(TicketInfo ticket);
    void showValetPayment(int type, int from, TicketInfo ticket, String amount);
    void updateTitleBar(int titleBarState, String title);
    void hideTitleBar(boolean isVisible);

    void showMainEvent(int type, int from, Event event);
    void showEventList(int type, int from);
    void showValetPage(String name, String title, int size, int from, TicketInfo ticket);
    void showValetDelivery(TicketInfo ticket);
    void showValetTickets(int type, int from, SearchTicketRequest searchRequest);

    void saveeventxaction();

    void openTicketReprintVisibility(boolean b);

    void setAdjustAmount(double mAdjustValue);

    void setCashAmount(double mCashAmount);

    void setCreditAmount(double mCreditAmount);

    void reqPrintEventTicketDirect(EventTransaction eventTransaction);

    void showNewValetPark(TicketInfo ticket);

    void showRequestPull(TicketInfo ticket);

    void showStartPull(TicketInfo ticket, boolean b);

    void showFinishPull(TicketInfo ticket, boolean b);

    void showPullRequestsFrag();

    void showRefundSearchScreen();

    void updateRequestCount(String string);

    void isNetWorkAvailable(Boolean network);

    int getCurrentRequestCount();

    double getTotalAmount();

    void saveReservationScan();

    void showRefundScreen(TicketDetails ticketDetails);

    void onRefundComplete();

    void sendValetImages();
}
