/*
 * Declares the calls a host activity must implement so its fragments can ask it to open valet,
 * event, pull-request, search and refund screens, change the title bar and request-count badge,
 * hand over cash, credit and adjustment amounts, and start saves, prints, uploads or rollbacks.
 * Nothing runs here. What each call does, and in what order calls may come, is decided entirely by
 * the implementing class.
 */
package com.valvator.androidmpos.interfaces;

import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.model.valet.search.TicketInfo;

/**
 * Calls a fragment makes into its host activity to switch screens, refresh the title bar and
 * badge, and pass payment amounts. The int lotId and laneId arguments are passed through
 * without being checked here.
 */
public interface MainActivityCallBack {
    void showValetKeyInOut();
    void showValetStart(int lotId, int laneId, TicketInfo ticket);
    void showValetPark(TicketInfo ticket);
    void showValetPayment(int lotId, int laneId, TicketInfo ticket, String requestForAction);
    void updateTitleBar(int titleBarState, String title);
    void hideTitleBar(boolean hide);

    void showMainEvent(int lotId, int laneId, Event event);
    void showEventList(int lotId, int laneId);
    void showValetPage(String newEdit, String scannedTicket, int lotId, int laneId, TicketInfo ticket);
    void showValetDelivery(TicketInfo ticket);
    void showValetTickets(int lotId, int laneId, SearchTicketRequest searchRequest);

    void saveeventxaction();

    void openTicketReprintVisibility(boolean hasValetTickets);

    void setAdjustAmount(double mAdjustValue);

    void setCashAmount(double mCashAmount);

    void setCreditAmount(double mCreditAmount);

    void reqPrintEventTicketDirect(EventTransaction eventTransaction);

    void showNewValetPark(TicketInfo ticket);

    void showRequestPull(TicketInfo ticket);

    void showStartPull(TicketInfo ticket, boolean fromPullRequestList);

    void showFinishPull(TicketInfo ticket, boolean fromPullRequestList);

    void showPullRequestsFrag();

    void showRefundSearchScreen();

    void updateRequestCount(String string);

    /**
     * The argument is a boxed Boolean, so a null can reach the implementation as well as true and
     * false.
     */
    void isNetWorkAvailable(Boolean network);

    /**
     * This getter and getTotalAmount are the only members that return a value. Fragments use them
     * to read state back from the activity rather than keeping their own copy.
     */
    int getCurrentRequestCount();

    double getTotalAmount();

    void saveReservationScan();

    void showRefundScreen(TicketDetails ticketDetails);

    void onRefundComplete();

    void sendValetImages();

    void showValetSearch();

    void showDeliveryList();

    void resetFetchTime(TicketInfo ticketInfo);

    void rollBackTransaction();
}
