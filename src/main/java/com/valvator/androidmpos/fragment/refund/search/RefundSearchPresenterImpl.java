/*
 * Backs the refund search screen. It checks that both inputs have text, splits a scanned code into
 * machine id and sequence, and POSTs a SearchTicketRequest as JSON to getTransactionDetails,
 * tagged "search_ticket". It is its own success and error listener: a progress dialog opens when
 * the search starts and either callback closes it. A success value of 0 sends the server message
 * to the view, and any other value hands the ticket details to loadRefundScreen.
 */
package com.valvator.androidmpos.fragment.refund.search;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.fragment.refund.models.SearchTicketRequest;
import com.valvator.androidmpos.fragment.refund.models.SearchTicketResponse;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.Utils;

public class RefundSearchPresenterImpl implements RefundSearchPresenter, SuccessListener<SearchTicketResponse>, VolleyErrorListener {

    private RefundSearchView view;
    private static final String TAG = "RefundSearchPresenterImpl";
    private static final String TICKET_BARCODE_REGEX = "M([0-9]{3})([0-9]{6})";
    private static final String LEADING_ZERO_REGEX = "^0+(?!$)";

    public RefundSearchPresenterImpl(RefundSearchView view) {
        this.view = view;
    }

    @Override
    public void checkValues(String machineId, String machineSeqNumber) {
        if(Utils.checkStringNotEmpty(machineId) && Utils.checkStringNotEmpty(machineSeqNumber)) {
            view.enableSearchButton();
        } else {
            view.disableSearchButton();
        }
    }

    @Override
    public void searchTicket(String machineId, String machineSeqNumber) {
        ProgressDialogs.getInstance().show(view.getFragmentContext(), "Searching ticket");
        RequestManager.getInstance().addRequestWithTag(new NetworkRequest<>(Request.Method.POST,
                        Utils.getBaseUrl("getTransactionDetails"),
                        SearchTicketResponse.class,
                        MposApp.getGson().toJson(new SearchTicketRequest(machineId, machineSeqNumber)),
                        RefundSearchPresenterImpl.this,
                        RefundSearchPresenterImpl.this,
                        true),
                "search_ticket");
    }

    @Override
    public String[] getTicketInfo(String finalData) {
        String[] ticketInfo = new String[2];
        int barCodeStringLength = finalData.length();
        // Under 8 characters the code is rejected with null, and the caller checks for that.
        // Otherwise the last six characters are the sequence.
        if(barCodeStringLength < 8) return null;
        // the last six characters are the machine sequence, the rest is the machine id
        int index = barCodeStringLength - 6;
        String ticketMachineId = finalData.substring(0, index);
        String ticketMachineSeq = finalData.substring(index, barCodeStringLength);

        // Every "M" is removed from the id part, and leading zeros are stripped, though one zero
        // is kept when all are zero. For example, "M001000123" gives id "001" → "1" and sequence
        // "000123" → "123", while a sequence "000000" becomes "0".
        ticketMachineId = ticketMachineId.replace("M", "").replaceAll(LEADING_ZERO_REGEX, "");
        ticketMachineSeq = ticketMachineSeq.replaceAll(LEADING_ZERO_REGEX, "");

        ticketInfo[0] = ticketMachineId;
        ticketInfo[1] = ticketMachineSeq;
        return ticketInfo;
    }

    @Override
    public void onResponse(Object Tag, SearchTicketResponse response) {
        Log.d(TAG, "Ticket search successful");
        ProgressDialogs.getInstance().dissmiss();
        // A success of 0 means the server found nothing usable, and its message is shown. Any
        // other value opens the refund screen.
        if(response.getSuccess() == 0) {
            view.showSearchFailedMessage(response.getMessage());
        } else {
            view.loadRefundScreen(response.getTicketDetails());
        }
    }

    @Override
    public void onErrorResponse(Object Tag, VolleyError error) {
        Log.d(TAG, "Ticket search failed");
        // On a network error only the dialog closes. The view gets no call, so no message appears
        // and the search button keeps its state.
        ProgressDialogs.getInstance().dissmiss();
    }
}
