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

/**
 * Shows in-progress pull requests for list number 1. While started, it refreshes the elapsed-time
 * labels every 30 seconds.
 */
public class InProgressListFragment extends Fragment {

    private static final String TAG = "InProgressListFragment";

    private RecyclerView recyclerView;
    private List<TicketInfo> ticketInfoList = new ArrayList<>();
    private RVRequestedListAdapter mRVRequestedListAdapter;
    private TextView tv_ticket_result;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PullRequestsListListener mListener;

    private Handler handler;
    private Runnable runnable;

    public static Fragment newInstance() {

        return new InProgressListFragment();
    }

    /**
     * sets up the data and the listener
     * for this list fragment
     * @param ticketInfoList the inprogress list
     * @param mListener the pull request fragment for this request queue
     */
    public void sendData(List<TicketInfo> ticketInfoList,
                         PullRequestsListListener mListener) {

      /* init ticket info list */
        this.ticketInfoList = ticketInfoList;
        // Must run before onCreateView. The adapter, the refresh handler and the event handler use
        // this listener without a null check.
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        setRetainInstance(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: start");
        View view = inflater.inflate(R.layout.open_close_ticket_list, container, false);

        recyclerView = view.findViewById(R.id.rv_tickets);
        tv_ticket_result = view.findViewById(R.id.tv_ticket_result);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        /* define the layout that the recyclerview will use */
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MposApp.getAppContext());
        mLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(mLayoutManager);

        /* create new adapter with the ticket info list */
        mRVRequestedListAdapter = new RVRequestedListAdapter(ticketInfoList, (PullRequestsFragment) mListener, RVRequestedListAdapter.IN_PROGRESS);
        // The listener is cast to PullRequestsFragment, so only that class may be passed to
        // sendData. IN_PROGRESS is the same list number used for listRefresh and
        // getSelectedTabNumber.
        recyclerView.setAdapter(mRVRequestedListAdapter);

        /* set a new OnRefreshListener */
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.d(TAG, "onRefresh: start");
                        // The spinner stops at once; progress for the reload is dismissed later
                        // through enableTabSwipeAndDismissProgress.
                        swipeRefreshLayout.setRefreshing(false);
                        /* ask the listener to refresh the in progress list */
                        mListener.listRefresh(RVRequestedListAdapter.IN_PROGRESS);
                    }
                }
        );

        /* show/hide the ticket result textview */
        tv_ticket_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (ticketInfoList == null || ticketInfoList.size() == 0) {

            tv_ticket_result.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        /* create the handler and runnable */
        createHandlerAndRunnerForElapsedTimeUpdate();

        Log.d(TAG, "onCreateView: view = " + view);
        /* return the view */
        return view;
    }

    /**
     * Only builds the handler and runnable; nothing is scheduled until onStart or startHandler.
     * This runs in onCreateView, and onStart dereferences handler, so the view must exist before
     * the fragment starts.
     */
    private void createHandlerAndRunnerForElapsedTimeUpdate() {

        /* Every 30 seconds notify the adapter of changes
           so the elapsed time labels are updated
        */
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                // Rebinding every row redraws the elapsed times. It is skipped while hidden or
                // without a view, but the next run is still scheduled, so updates resume once the
                // fragment is visible.
                if (isVisible()
                        && recyclerView != null
                        && recyclerView.getAdapter() != null) {

                    Log.d(TAG, "run: InProgress");
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Reposting itself keeps the 30-second chain alive until removeCallbacks is
                // called.
                handler.postDelayed(this, 30000L);
            }
        };
    }

    /**
     * The current list is emptied in place before the field is replaced, so any holder of that
     * same instance also sees no rows.
     */
    public void clearTickets() {

        /* reset the ticket info list */
        ticketInfoList.clear();
        ticketInfoList = new ArrayList<>();
        if (recyclerView != null) {

            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void updateTickets(List<TicketInfo> ticketInfoList, int size) {

        Log.d(TAG, "updateTickets: recyclerView = " + recyclerView + ", mRVRequestedListAdapter = " + mRVRequestedListAdapter);
        // Only runs while the view exists. Tickets arriving before onCreateView or after
        // onDestroyView are dropped, not kept for later.
        if (recyclerView != null
                && mRVRequestedListAdapter != null
                && tv_ticket_result != null) {

            /* reset the ticketInfoList */
            this.ticketInfoList = null;
            /* create a new ticketInfoList */
            this.ticketInfoList = new ArrayList<>();
            // Order comes from Utils.sortOldestFirst. Unlike the finished list, no time filter is
            // applied here.
            this.ticketInfoList.addAll(Utils.sortOldestFirst(ticketInfoList));
            /* update the dataset of the adapter */
            mRVRequestedListAdapter.sendList(this.ticketInfoList);
            /* notify the adapter of the dataset changes */
            mRVRequestedListAdapter.notifyDataSetChanged();

            /* show/hide the ticket result textview */
            if (this.ticketInfoList == null || this.ticketInfoList.size() == 0) {

                recyclerView.setVisibility(View.GONE);
                tv_ticket_result.setVisibility(View.VISIBLE);
            }
            else {

                recyclerView.setVisibility(View.VISIBLE);
                tv_ticket_result.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {

        super.onAttachFragment(childFragment);
        Log.d(TAG, "onAttachFragment: start");
    }

    /**
     * register the class on the event bus
     * and start the elapsed time updater
     */
    @Override
    public void onStart() {

        Log.d(TAG, "onStart: start");
        super.onStart();
        MposApp.getEventBus().register(this);
        // The first label refresh comes one second after start, then every 30 seconds.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onPause() {

        super.onPause();
        Log.d(TAG, "onPause: start");
    }

    /**
     * unregister the class from the event bus
     * and stop the elapsed time updater
     */
    @Override
    public void onStop() {

        Log.d(TAG, "onStop: start");
        super.onStop();
        MposApp.getEventBus().unregister(this);
        // Removes every pending post of this runnable, so the chain stops even if startHandler
        // added another.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void onDestroyView() {

        Log.d(TAG, "onDestroyView: start");
        super.onDestroyView();
        /* remove references */
        handler = null;
        runnable = null;
        recyclerView = null;
        mRVRequestedListAdapter = null;
        swipeRefreshLayout = null;
        tv_ticket_result = null;
    }

    /* entry point to stop the elapsed time updater,
        whether this fragment is visible or hidden
     */
    public void removeHandler() {

        // Does nothing before onCreateView or after onDestroyView.
        if (handler != null
                && runnable != null) {

            Log.d(TAG, "removeHandler: start");
            handler.removeCallbacks(runnable);
        }
    }

    public void startHandler() {

        if (handler != null
                && runnable != null) {

            Log.d(TAG, "startHandler: start");
            // Posts immediately. If the chain is already scheduled, this starts a second one;
            // removeCallbacks clears both.
            handler.post(runnable);
        }
    }

    /* Otto subscriber for filtered tickets */
    @Subscribe
    public void getFilteredTickets(TicketInfo[] ticketInfoArray) {

        Log.d(TAG, "getFilteredTickets: visible = " + (mListener.getSelectedTabNumber() == 1));
        // Both list fragments receive the same TicketInfo[] event, and only the one matching the
        // selected tab applies it.
        if (mListener.getSelectedTabNumber() == 1) {

            Log.d(TAG, "getFilteredTickets: size = " + ticketInfoArray.length);
            if (ticketInfoArray != null) {

                // Arrays.asList is fixed-size, so it is copied into a modifiable LinkedList before
                // further processing.
                List<TicketInfo> ticketInfoList = new LinkedList<>(Arrays.asList(ticketInfoArray));
                ticketInfoList = Utils.addRequestedMillis(ticketInfoList);
                Log.d(TAG, "getFilteredTickets: size = " + ticketInfoList.size());
                updateTickets(ticketInfoList, ticketInfoList.size());
            }
            mListener.enableTabSwipeAndDismissProgress();
        }
    }
}
