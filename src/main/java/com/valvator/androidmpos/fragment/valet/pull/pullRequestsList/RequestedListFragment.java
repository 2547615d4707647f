/*
 * Hosts the list of requested tickets: it owns a RecyclerView backed by an RVRequestedListAdapter
 * in REQUESTED mode and switches between that list and an empty-result label. Ticket arrays arrive
 * as Otto events while the fragment is started; each one becomes a sorted list that updateTickets
 * passes to the adapter, and pull-to-refresh asks the listener for new data. A Handler rebinds all
 * rows every 30 seconds so the elapsed minutes keep moving. sendData must be called before the
 * view is created, because the listener is cast to PullRequestsFragment for the adapter and is
 * also used by refresh and by events.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.os.Bundle;
import android.os.Handler;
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
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RequestedListFragment extends Fragment {
    private static final String TAG = RequestedListFragment.class.getSimpleName();
    /**
     * After onCreateView and updateTickets, the adapter holds this same list, so changes made to
     * it in place show up in the rows.
     */
    private List<TicketInfo> ticketInfoList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tv_ticket_result;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RVRequestedListAdapter mRVRequestedListAdapter;
    private Handler handler;
    private PullRequestsListListener mListener;
    private Runnable runnable;

    public RequestedListFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(List<TicketInfo> list, PullRequestsListListener listener) {
        return new RequestedListFragment();
    }

    public void sendData(List<TicketInfo> list, PullRequestsListListener listener) {
        ticketInfoList = list;
        mListener = listener;
    }


    /**
     * Both handler helpers check for null because handler and runnable exist only between
     * onCreateView and onDestroyView; startHandler posts at once, and the runnable then schedules
     * itself again.
     */
    public void removeHandler() {
        if (handler != null && runnable != null) {
            Log.d(TAG, "removeHandler: start");
            handler.removeCallbacks(runnable);
        }
    }

    public void startHandler() {
        if (handler != null && runnable != null) {
            Log.d(TAG, "startHandler: start");
            handler.post(runnable);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        // Not retained, so on a configuration change the fragment is recreated and has to be given
        // its data again through sendData.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView: start");
        View v = inflater.inflate(R.layout.open_close_ticket_list, container, false);
        Log.d(TAG, "onCreateView: view = " + v);
        recyclerView = v.findViewById(R.id.rv_tickets);
        tv_ticket_result = v.findViewById(R.id.tv_ticket_result);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MposApp.getAppContext());
        // Child views go back to the recycled pool when the RecyclerView is detached from the
        // window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "onRefresh: start");
                // The spinner is dropped at once and the refresh is handed to the listener, tagged
                // with the REQUESTED mode.
                swipeRefreshLayout.setRefreshing(false);
                mListener.listRefresh(RVRequestedListAdapter.REQUESTED);

            }
        });
        // The cast requires the listener to be a PullRequestsFragment, which the adapter then uses
        // as its CallBack and as the source of its colour resources.
        mRVRequestedListAdapter = new RVRequestedListAdapter(ticketInfoList, (PullRequestsFragment) mListener, RVRequestedListAdapter.REQUESTED);
        recyclerView.setAdapter(mRVRequestedListAdapter);
        tv_ticket_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The empty-result label replaces the list when the list is null or has no items.
        if (ticketInfoList == null || ticketInfoList.size() == 0) {
            tv_ticket_result.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        createHandlerAndRunnableForElapsedTimeUpdate();
        Log.d(TAG, "onCreateView: view = " + v);
        return v;
    }

    private void createHandlerAndRunnableForElapsedTimeUpdate() {
        handler = new Handler();
        // Each run rebinds all rows so that elapsed times are worked out again, skipping this
        // while the fragment is hidden, and always schedules the next run 30 seconds later; the
        // loop ends only when its callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isVisible() && recyclerView != null && recyclerView.getAdapter() != null) {
                    Log.d(TAG, "run: Requested");
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                handler.postDelayed(this, 30000);
            }
        };
    }


    @Override
    public void onStart() {
        Log.d(TAG, "onStart: start");
        super.onStart();
        MposApp.getEventBus().register(this);
        // The first tick comes 1 second after start; registering here and unregistering in onStop
        // limits both events and ticks to the time the fragment is started.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: start");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: start");
        super.onStop();
        MposApp.getEventBus().unregister(this);
        // Stops the 30-second loop so no rebinds happen while the fragment is stopped.
        handler.removeCallbacks(runnable);
    }

    public void clearTickets() {
        // Clears in place the list the adapter also holds, so the notify below shows zero rows;
        // the fragment then keeps a new empty list of its own.
        ticketInfoList.clear();
        ticketInfoList = new ArrayList<>();
        if (recyclerView != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        Log.d(TAG, "onAttachFragment: start");
    }


    public void updateTickets(List<TicketInfo> ticketInfoList1, int size) {
        // Does nothing until the view exists; data given before that has to go through sendData
        // instead.
        if (recyclerView != null && mRVRequestedListAdapter != null && tv_ticket_result != null) {
            ticketInfoList = null;
            ticketInfoList = new ArrayList<>();
            // A fresh list is built on each call, sorted oldest first by Utils, and then handed to
            // the adapter.
            ticketInfoList.addAll(Utils.sortOldestFirst(ticketInfoList1));
            mRVRequestedListAdapter.sendList(ticketInfoList);
            mRVRequestedListAdapter.notifyDataSetChanged();
            if (ticketInfoList == null || ticketInfoList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                tv_ticket_result.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                tv_ticket_result.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach: start");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: start");
        super.onDestroyView();
        // Nulling these after the view is destroyed is what lets updateTickets and clearTickets
        // see that no view exists.
        handler = null;
        runnable = null;
        recyclerView = null;
        mRVRequestedListAdapter = null;
        swipeRefreshLayout = null;
        tv_ticket_result = null;
    }

    @Subscribe
    public void getFilteredTickets(TicketInfo[] ticketInfoList) {
        Log.d(TAG, "getFilteredTickets: visible = " + (mListener.getSelectedTabNumber() == 0));
        if (mListener.getSelectedTabNumber() == 0) {
            Log.d(TAG, "getFilteredTickets: size = " + (ticketInfoList == null ? "null" : String.valueOf(ticketInfoList.length)));
            if (ticketInfoList != null) {
                mListener.updateRequestCount(String.valueOf(ticketInfoList.length));
                // A LinkedList copy, unlike the fixed-size Arrays.asList view, allows elements to
                // be added and removed.
                List<TicketInfo> mapList = new LinkedList<>(Arrays.asList(ticketInfoList));
                List<TicketInfo> ticketInfosList = Utils.addRequestedMillis(mapList);
                Log.d(TAG, "getFilteredTickets: size = " + ticketInfosList.size());
                updateTickets(ticketInfosList, ticketInfosList.size());
            }
            // Called even when the array is null, so the tab swipe and progress state are released
            // whatever arrived.
            mListener.enableTabSwipeAndDismissProgress();
        }
    }

}
