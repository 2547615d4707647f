/*
 * Fragment that lists closed valet tickets in a RecyclerView through ValetTicketAdapter. The
 * ticket list and parent listener are injected with sendData before the view is built. Updates
 * arrive as CloseTicketData bus events between onStart and onStop, and they replace the list's
 * contents in place. A scroll listener asks the parent ValetTicketFragment for the next page only
 * when the last update reported a size of 100. An empty list swaps the RecyclerView for a result
 * text view.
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

public class CloseTicketFragment extends Fragment {

    private static final String TAG = "CloseTicketFragment";
    private ValetTicketAdapter sValetTicketAdapter;
    public RecyclerView recyclerView;
    private List<TicketInfo> ticketInfoList = new ArrayList<>();
    /**
     * Static, so every instance shares it; it holds the size from the last update and gates
     * further page requests.
     */
    private static int mSize;
    private ValetTicketFragment mListener;
    private TextView tv_ticket_result;



    public static CloseTicketFragment newInstance() {
        Log.d(TAG, "newInstance: start");
        return new CloseTicketFragment();
    }

    /**
     * Must run before onCreateView, since the adapter is built from these values; the list is kept
     * by reference, so the clearing and refilling done later change the caller's list object too.
     */
    public void sendData(List<TicketInfo> ticketInfoList, ValetTicketFragment listener) {

        this.ticketInfoList = ticketInfoList;
        this.mListener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: start");

        View view = inflater.inflate(R.layout.open_close_ticket_list, container, false);

        tv_ticket_result = view.findViewById(R.id.tv_ticket_result);
        recyclerView = view.findViewById(R.id.rv_tickets);
        final SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is turned off; new data comes only through events and pagination.
        refreshLayout.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(MposApp.getAppContext());
        manager.setRecycleChildrenOnDetach(true);
        sValetTicketAdapter = new ValetTicketAdapter(ticketInfoList, mListener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sValetTicketAdapter);

        // Set Listeners

        recyclerView.addOnScrollListener(new InfiniteTicketScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests another page only when the last update reported exactly 100; any other
                // size, including 0 after clearTickets, stops further loads. The page passed grows
                // by 100 per trigger: 100, then 200.
                if (mSize == 100 && mListener != null) {
                    mListener.setTicketsPagination(page);
                }
            }
        });

        tv_ticket_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Null or empty input shows the result text and hides the list.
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
        // Cleared so that a later scroll cannot call back into a parent the fragment has left.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void getCloseTicketData(CloseTicketData closeTicketData) {
        Log.d(TAG, "getCloseTicketData: closeTicketData = " + closeTicketData);
        if (closeTicketData != null) {
            updateTickets(closeTicketData.ticketInfoList, closeTicketData.size);
        }
    }

    public void updateTickets(List<TicketInfo> ticketInfoList, int size) {
        Log.d(TAG, "updateTickets: ticketInfoList = " + ticketInfoList);
        Log.d(TAG, "updateTickets: sValetTicketAdapter = " + sValetTicketAdapter + ", recyclerView = " + recyclerView);
        // Does nothing until onCreateView has built the adapter and views; in that case mSize is
        // not updated either.
        if (sValetTicketAdapter != null) {

            if (recyclerView != null && tv_ticket_result != null) {
                mSize = size;
                tv_ticket_result.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Clears and refills the same list object the adapter holds, then notifies it, so
                // the adapter never needs replacing.
                this.ticketInfoList.clear();
                this.ticketInfoList.addAll(ticketInfoList);
                sValetTicketAdapter.notifyDataSetChanged();
                if (this.ticketInfoList == null || this.ticketInfoList.size() == 0) {
                    tv_ticket_result.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

        }
    }

    public void clearTickets() {
        Log.d(TAG, "clearTickets: start");
        // Resetting mSize to 0 stops scroll pagination until the next update reports a full page.
        mSize = 0;
        ticketInfoList.clear();
        if (sValetTicketAdapter != null)
            sValetTicketAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregister in onStop.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

}
