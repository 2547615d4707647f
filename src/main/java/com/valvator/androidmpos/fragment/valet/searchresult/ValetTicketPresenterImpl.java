/*
 * Runs the valet ticket search and the manual-ticket validation as Volley POST requests and pushes
 * their results to a ValetTicketView. The same object is the success and error listener for both
 * requests, so onResponse tells them apart by the type of the parsed response. Between
 * onCreateView and onDestroyView it is registered on the app event bus, where PermitResponse
 * events fill in the view's ticket number. A progress dialog is shown when a request starts and is
 * dismissed by whichever listener fires.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.ValetTicketAdapter;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.model.response.valet.validateManualTicket;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.model.valet.search.TicketInfoList;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ValetTicketPresenterImpl implements ValetTicketPresenter, ValetTicketAdapter.CallBack,
        Response.ErrorListener, Response.Listener {

    private static final String TAG = ValetTicketPresenterImpl.class.getSimpleName();
    private ValetTicketView valetTicketView;
    private WeakReference<Context> wekCtx;
    /**
     * Number of tickets in the latest search response; reset to zero each time a search is asked
     * for.
     */
    private int responseTicketsSize = 0;
    /**
     * True while a search request is pending; both listeners clear it so a later search can start.
     */
    private boolean isRunning = false;
    private boolean isViewDestroyed = false;
    private ValetTicketAdapter valetTicketAdapter;
    private List<TicketInfo> ticketInfoList;

    public ValetTicketPresenterImpl(WeakReference<Context> wekCtx, ValetTicketView valetTicketView) {
        this.wekCtx = wekCtx;
        this.valetTicketView = valetTicketView;
        ticketInfoList = new ArrayList<>();
    }

    @Override
    public ValetTicketAdapter getTicketAdapter() {
        return this.valetTicketAdapter;
    }

    @Override
    public boolean isViewDestroyed() {
        return isViewDestroyed;
    }

    @Override
    public void onItemSelected(TicketInfo info) {
        valetTicketView.onItemSelected(info);
    }

    @Override
    public void onCreateView() {
        isViewDestroyed = false;
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void getValetTickets(String request) {
        responseTicketsSize = 0;
        // A search asked for while another is still pending is dropped, although the size counter
        // above has already been reset.
        if (!isRunning) {
            isRunning = true;
            ProgressDialogs.getInstance().show(wekCtx.get(), Utils.getString(R.string.fetching_tickets));
            // TicketInfoList.class sets the response type that onResponse later checks for; this
            // object receives both the success and the failure.
            GsonRequest<TicketInfoList> getTicketNew = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("SearchTickets"), TicketInfoList.class, request, this, this);
            RequestManager.getInstance().addRequest(getTicketNew);
        }
    }

    @Override
    public void getValidateManualTicket(String request) {

        Log.d(TAG, "getValidateManualTicket: request = " + request);
        // Unlike the search, validation does not check isRunning, so each call sends its own
        // request.
        ProgressDialogs.getInstance().show(wekCtx.get(), Utils.getString(R.string.validating_tickets));
        GsonRequest<validateManualTicket> getTicketNew;
        getTicketNew = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("ValidateManualTicket"), validateManualTicket.class, request, this, this);
        RequestManager.getInstance().addRequest(getTicketNew);
    }


    public void hideKeyBoard(TextView val) {
        InputMethodManager imm = (InputMethodManager) wekCtx.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(val.getWindowToken(), 2);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        isRunning = false;
        valetTicketView.isNetWorkAvailable(false);
        ProgressDialogs.getInstance().dissmiss();
    }

    @Override
    public void onResponse(Object response) {
        valetTicketView.isNetWorkAvailable(true);
        ProgressDialogs.getInstance().dissmiss();

        // A search result updates the list only when its ticket list is non-null; an empty list
        // still reaches the view, with a size of zero.
        if (response instanceof TicketInfoList) {
            TicketInfoList Ticket = (TicketInfoList) response;

            if (Ticket.getzTickets() != null) {
                responseTicketsSize = (Ticket.getzTickets().size());
                valetTicketView.UpdateList(Ticket.getzTickets());
            }
        }else if(response instanceof validateManualTicket){
            Log.d(TAG, "onResponse: validateManualTicket response");
            String validatedTicket = ((validateManualTicket) response).getValidateManualTicket();
            valetTicketView.getManualTicket(validatedTicket);

        }
        isRunning = false;
    }

    /**
     * Bus handler, active only while registered; the permit value from the event becomes the
     * view's ticket number unless the device printer dialog is showing.
     */
    @Subscribe
    public void getValetTicket(PermitResponse valetTicket) {
        Log.d(TAG, "getValetTicket: valetTicket = " + valetTicket);

        if (!DeviceManager.getInstance().isPrinterDialogShowing())
            valetTicketView.setTicketNum(valetTicket.getPermit());

    }

    @Override
    public boolean isCameraBtnEnable() {
        return PreferenceManager.getCameraBarcodeScanner();
    }

    @Override
    public void enablePagination() {
    }

    @Override
    public void updateIndex() {

    }
}
