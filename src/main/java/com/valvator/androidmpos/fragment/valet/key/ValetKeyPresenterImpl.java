/*
 * Loads valet ticket keys from the server and feeds them to the adapter it builds, acting as that
 * adapter's click callback and as the Volley success and error listener for the search request.
 * getValetTickets shows a progress dialog and posts the view's search request as JSON to the
 * SearchTickets endpoint; onResponse or onErrorResponse dismisses the dialog, and a successful
 * response replaces the shared list and refreshes the adapter. While registered on the app event
 * bus between onCreateView and onDestroyView, it turns scanned permits into ticket numbers for the
 * view.
 */
package com.valvator.androidmpos.fragment.valet.key;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.model.valet.key.TicketKey;
import com.valvator.androidmpos.model.valet.key.TicketKeyList;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ValetKeyPresenterImpl implements ValetKeyPresenter , ValetKeyAdapter.CallBack,
        Response.ErrorListener, Response.Listener{

    private WeakReference<Context> wekCtx;
    private ValetKeyView valetKeyView;
    private ValetKeyAdapter valetTicketAdapter;
    /**
     * True while waiting for the item count to grow past previousTotal; starts true so the first
     * populated list only records its size.
     */
    private boolean loading = true;
    /**
     * Item count seen when loading last ended; a later count must exceed it before another page
     * step is allowed.
     */
    private int previousTotal = 0;
    /**
     * Number of items from the end at which the scroll listener advances the page.
     */
    private int visibleThreshold = 5;
    /**
     * Page offset, reset to 0 by updateIndex and raised by PAGE_COUNT on each page step.
     */
    private int index = 0;
    private static final int PAGE_COUNT = 30;
    private List<TicketKey> ticketKeyList;

    public ValetKeyPresenterImpl(WeakReference<Context> wekCtx, ValetKeyView valetKeyView) {
        this.wekCtx = wekCtx;
        this.valetKeyView = valetKeyView;
        ticketKeyList = new ArrayList<>();
    }

    @Override
    public ValetKeyAdapter getValetKeyAdapter() {
        // Each call appends five identical TicketKey rows with fixed values to the shared list;
        // they remain until a response with a non-null key list clears it.
        for (int i = 0; i < 5; i++) {
            ticketKeyList.add(new TicketKey("1001", "Blue Toyota Canary",
                    "11:10 AM", "Smith Joe"));
        }
        // The adapter wraps ticketKeyList itself, and onResponse calls notifyDataSetChanged on
        // this field, so this method must run before a response arrives.
        valetTicketAdapter = new ValetKeyAdapter(wekCtx.get(), ticketKeyList, this);
        return valetTicketAdapter;
    }


    @Override
    public void updateIndex() {
        index = 0;
    }

    @Override
    public void onCreateView() {
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onDestroyView() {
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void getValetTickets() {
        // The dialog is dismissed in both onResponse and onErrorResponse, whichever Volley
        // delivers.
        ProgressDialogs.getInstance().show(wekCtx.get(), "Fetching tickets");
        String url = Utils.getBaseUrl("SearchTickets");
        // This object is passed twice, as the success listener and the error listener.
        GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, url,
                TicketKeyList.class, getReqParams(), this, this);
        RequestManager.getInstance().addRequest(gsonRequest);
    }

    private String getReqParams() {
        // Serialises the view's SearchTicketRequest with the app's shared Gson instance; the
        // result becomes the POST body.
        SearchTicketRequest request = valetKeyView.getReqObject();
        return MposApp.getGson().toJson(request);
    }

    @Override
    public boolean isCameraBtnEnable() {
        return PreferenceManager.getCameraBarcodeScanner();
    }

    @Override
    public void enablePagination() {
        RecyclerView mRecyclerView = valetKeyView.getRecycler();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Worked case: with 35 items, 10 attached children and first visible position 20,
                // 35 - 10 = 25 <= 20 + 5, so the page advances once and loading blocks further
                // steps until the count exceeds 35.
                int visibleItemCount = mRecyclerView.getChildCount();
                int totalItemCount = valetKeyView.getLayoutManager().getItemCount();
                int firstVisibleItem = valetKeyView.getLayoutManager()
                        .findFirstVisibleItemPosition();

                if (loading) {
                    // The list has grown since the last page step, so another step may be taken.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading &&
                        ((totalItemCount - visibleItemCount)
                                <= (firstVisibleItem + visibleThreshold))) {
                    index += PAGE_COUNT; // advance to the next page
                    loading = true;
                }

            }
        });

    }

    @Override
    public void hideKeyBoard(TextView textView) {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager manager = (InputMethodManager) wekCtx.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onItemSelected(TicketKey item) {
        valetKeyView.onItemSelected(item);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressDialogs.getInstance().dissmiss();
        Context ctx = wekCtx.get();
        // The weak reference may have been cleared once the activity is gone, so the toast is
        // skipped then.
        if (ctx != null) {
            Toast.makeText(ctx, "Failed to fetch tickets", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        ProgressDialogs.getInstance().dissmiss();
        if (response instanceof TicketKeyList) {
            TicketKeyList keyList = (TicketKeyList) response;
            // A response with null keys leaves the current list, adapter and count untouched;
            // otherwise the list is replaced and the view gets the new size.
            if (keyList.getKeys() != null) {
                ticketKeyList.clear();
                ticketKeyList.addAll(keyList.getKeys());
                valetTicketAdapter.notifyDataSetChanged();
                valetKeyView.updateCount(ticketKeyList.size());
            }
        }
    }

    /**
     * Receives PermitResponse events only while registered; the permit is matched against stored
     * barcode patterns and the result is set as the view's ticket number.
     */
    @Subscribe
    public void getValetTicket(PermitResponse response) {
        String value = DBManager.getInstance().getMatchBarcodePattern(response.getPermit());
        valetKeyView.setTicketNum(value);
    }
}
