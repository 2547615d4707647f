/*
 * Contract between the refund search screen and its presenter. The view reports edits and
 * searches, the presenter checks values, splits scanned codes and calls the server, then answers
 * through RefundSearchView.
 */
package com.valvator.androidmpos.fragment.refund.search;

import android.content.Context;

import com.valvator.androidmpos.fragment.refund.models.TicketDetails;

public interface RefundSearchPresenter {
    interface RefundSearchView {
        void showSearchFailedMessage(String message);
        void loadRefundScreen(TicketDetails ticketDetails);
        void enableSearchButton();
        void disableSearchButton();
        Context getFragmentContext();
    }

    void checkValues(String machineId, String machineSeqNumber);
    void searchTicket(String machine_id, String machine_seq);
    String[] getTicketInfo(String permit);
}
