/*
 * Shows a scrolling list of open valet tickets. The list is first filled from data given to
 * sendData before the view is built, and later refilled from event-bus posts received while the
 * fragment is started. The list object passed to sendData is the one the adapter renders, and
 * later updates clear and refill it in place. A static page size decides whether scrolling to the
 * end asks the listener for another page. The listener is dropped on detach and the view
 * references on view destruction, so updates that arrive after the view is destroyed are ignored.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.ValetTicketAdapter;
import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenTicketFragment extends Fragment {

    private static final String TAG = "OpenTicketFragment";
    /**
     * Static, so every instance shares it. It holds the size passed to the last updateTickets
     * call, clearTickets resets it to 0, and onLoadMore compares it with 100.
     */
    private static int mSize = 0;
    private ValetTicketAdapter sValetTicketAdapter;
    public RecyclerView recyclerView;
    private List<TicketInfo> ticketInfoList = new ArrayList<>();
    private ValetTicketFragment mListener;
    private TextView tv_ticket_result;

    public static OpenTicketFragment newInstance() {
        Log.d(TAG, "newInstance: start");
        return new OpenTicketFragment();
    }

    /**
     * Call this before onCreateView, because the adapter is built from these fields there. The
     * list reference is kept as given, so later updates clear and refill the caller's own list.
     */
    public void sendData(List<TicketInfo> ticketInfoList,
                         ValetTicketFragment mListener) {
        this.ticketInfoList = ticketInfoList;
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: start");
        View view = inflater.inflate(R.layout.open_close_ticket_list, container, false);
        tv_ticket_result = view.findViewById(R.id.tv_ticket_result);
        recyclerView = view.findViewById(R.id.rv_tickets);
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is turned off; the layout only wraps the list.
        swipeRefreshLayout.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MposApp.getAppContext());
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same list instance, so the in-place edits in updateTickets show up
        // after notifyDataSetChanged.
        sValetTicketAdapter = new ValetTicketAdapter(ticketInfoList, mListener);
        recyclerView.setAdapter(sValetTicketAdapter);
        // A new page is requested only when the last update reported exactly 100. For example, a
        // size of 37 means the previous page was short, so nothing is requested.
        recyclerView.addOnScrollListener(new InfiniteTicketScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only request the next page when the last page came back full
                if (mSize == 100 && OpenTicketFragment.this.mListener != null) {
                    OpenTicketFragment.this.mListener.setTicketsPagination(page);
                }
            }
        });

        // List visible by default; the result text replaces it when there are no tickets,
        // including when sendData passed null.
        tv_ticket_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (ticketInfoList == null || ticketInfoList.size() == 0) {
            tv_ticket_result.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Log.d(TAG, "updateTickets: sValetTicketAdapter = " + sValetTicketAdapter + ", recyclerView = " + recyclerView);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        recyclerView = null;
        tv_ticket_result = null;
    }

    /**
     * Otto delivers OpenTicketData posts here only between registration in onStart and
     * unregistration in onStop.
     */
    @Subscribe
    public void getOpenTicketData(OpenTicketData openTicketData) {
        Log.d(TAG, "getOpenTicketData: openTicketData = " + openTicketData);
        if (openTicketData != null) {
            updateTickets(openTicketData.ticketInfoList, openTicketData.size);
        }
    }

    public void updateTickets(List<TicketInfo> ticketInfoList, int size) {
        Log.d(TAG, "updateTickets: ticketInfoList = " + ticketInfoList);
        Log.d(TAG, "updateTickets: sValetTicketAdapter = " + sValetTicketAdapter + ", recyclerView = " + recyclerView);
        // With no view, the update is dropped entirely and mSize keeps its old value.
        if (recyclerView != null && sValetTicketAdapter != null) {
            if (tv_ticket_result == null) {
                return;
            }
            // The paging size comes from the event, not from the list length, so a list of 100
            // with a size of 40 stops further paging.
            mSize = size;
            tv_ticket_result.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            this.ticketInfoList.clear();
            this.ticketInfoList.addAll(ticketInfoList);
            sValetTicketAdapter.notifyDataSetChanged();
            if (this.ticketInfoList == null || this.ticketInfoList.size() == 0) {
                tv_ticket_result.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This works even without a view. Setting mSize to 0 stops paging requests until the next
     * update.
     */
    public void clearTickets() {
        Log.d(TAG, "clearTickets: start");
        mSize = 0;
        ticketInfoList.clear();
        if (sValetTicketAdapter != null) {
            sValetTicketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so events arrive only while the
        // fragment is started.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }
}
