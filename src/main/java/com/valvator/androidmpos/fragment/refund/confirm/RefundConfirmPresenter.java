/*
 * Defines the contract for refund confirmation. The presenter starts a refund for a ticket and
 * sponsor, drives receipt printing from print completion events, and reports whether the customer
 * copy printed. The view supplies context and ticket details, and shows results, printer errors
 * and completion.
 */
package com.valvator.androidmpos.fragment.refund.confirm;

import android.content.Context;

import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.fragment.refund.models.TicketDetails;

public interface RefundConfirmPresenter {
    void initiateRefund(int zipTicketId, int sponsorId);

    void onPrintComplete(PrintBusData printBusData);

    void print();

    boolean isRefundComplete();

    void reset();


    interface RefundConfirmView {

        Context getFragmentContext();

        void popBackStack();

        void enableRefundButton();
        void showSuccessMessage(String msg);
        void showFailureMessage(String msg);
        void showMerchantCopyConfirm();

        void refundJobCompleted();
        void showPrinterError(boolean isIntermec);

        TicketDetails getTicketDetails();
    }


}
