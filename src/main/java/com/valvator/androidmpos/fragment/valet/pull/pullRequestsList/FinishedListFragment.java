/*
 * Shows finished pull-request tickets in a swipe-to-refresh list, keeping only tickets whose
 * finish time is at most 30 minutes old and ordering them by ticket number. A parent listener
 * passed to sendData supplies the first list and handles refresh requests. sendData must be called
 * before onCreateView, because the adapter is built from that list and both the refresh callback
 * and the bus handler call the listener with no null check. While the fragment is started, new
 * TicketInfo arrays come in over the Otto event bus. They are applied only when the listener
 * reports tab 2 as selected, and updateTickets then filters, sorts, feeds the adapter and toggles
 * the empty-result text.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.content.Context;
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
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FinishedListFragment extends Fragment {

    private static final String TAG = "FinishedListFragment";

    public RecyclerView recyclerView;
    /**
     * Starts empty, but sendData replaces it with the caller's own list object, which may be null;
     * onCreateView checks for that.
     */
    private List<TicketInfo> ticketInfoList = new ArrayList<>();
    private RVRequestedListAdapter mRVRequestedListAdapter;
    TextView tv_ticket_result;
    SwipeRefreshLayout swipeRefreshLayout;
    private PullRequestsListListener mListener;

    public static Fragment newInstance() {

        return new FinishedListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        // The instance is not retained across configuration changes, so the list and listener set
        // by sendData exist only on this instance and are not saved.
        setRetainInstance(false);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        getArguments();
    }

    public void sendData(List<TicketInfo> ticketInfoList,
                         PullRequestsListListener mListener) {

        /* init ticket info list */
        this.ticketInfoList = ticketInfoList;
        this.mListener = mListener;
    }

    @Override
    public View onCreateView (LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: start");
        /* inflate view */
        View view = inflater.inflate(R.layout.open_close_ticket_list, container, false);

        /* wire views */
        recyclerView = view.findViewById(R.id.rv_tickets);
        tv_ticket_result = view.findViewById(R.id.tv_ticket_result);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        /* define the layout that the recyclerview will use */
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MposApp.getAppContext());
        mLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(mLayoutManager);

        /* create new adapter with the ticket info list */
        mRVRequestedListAdapter = new RVRequestedListAdapter(ticketInfoList, (PullRequestsFragment) mListener,
                RVRequestedListAdapter.FINISHED);
        // The listener is cast to PullRequestsFragment, so only that class may be passed to
        // sendData. FINISHED is the same list number used for listRefresh and
        // getSelectedTabNumber.
        recyclerView.setAdapter(mRVRequestedListAdapter);

        /* set a new OnRefreshListener */
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.d(TAG, "onRefresh: start");
                        // The spinner is cleared at once instead of waiting for new data to
                        // arrive.
                        swipeRefreshLayout.setRefreshing(false);
                        /* ask the listener to refresh the finished list */
                        mListener.listRefresh(RVRequestedListAdapter.FINISHED);
                    }
                }
        );

        /* show/hide the ticket result textview */
        tv_ticket_result.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty list shows the empty-result text in place of the list.
        if (ticketInfoList == null || ticketInfoList.size() == 0) {

            tv_ticket_result.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        Log.d(TAG, "onCreateView: view = " + view);
        /* return the view */
        return view;
    }

    public void clearTickets() {

        /* reset the ticket info list */
        ticketInfoList.clear();
        // The new list is not handed to the adapter, so the notify below redraws whatever list the
        // adapter already holds. The clear() above empties the list object itself, which after
        // sendData is the caller's own list.
        ticketInfoList = new ArrayList<>();
        if (recyclerView != null) {

            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void updateTickets(List<TicketInfo> ticketInfoList, int size) {

        // With no view, between onDestroyView and the next onCreateView, the update is dropped
        // rather than stored.
        if (recyclerView != null
                && mRVRequestedListAdapter != null
                && tv_ticket_result != null) {

            /* reset the ticketInfoList */
            this.ticketInfoList = null;
            // A new list is filled with a filtered, sorted copy each time, so the list passed in
            // is never modified.
            this.ticketInfoList = new ArrayList<>();
            /* create a new ticketInfoList with only completed
            tickets less than 30 mins
             */
            this.ticketInfoList.addAll(sortByTicketNumAndFilterByFinishTime(ticketInfoList));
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

    /**
     * create a sorted copy based on the ticket field - smallest value first
     * also filter out tickets finished more than 30 mins ago
     * @return list of tickets filtered by finished time
     * sorted by ticket number
     */
    private List<TicketInfo> sortByTicketNumAndFilterByFinishTime(List<TicketInfo> ticketInfoList) {

        List<TicketInfo> copyList = new ArrayList<>();
        for (TicketInfo ticket : ticketInfoList) {

            // A null or unparseable finish time yields 0 minutes, so that ticket is kept. Exactly
            // 30 minutes passes and 31 does not. Because the minutes are truncated, 30 min 59 s
            // still counts as 30 and is kept.
            if (getMinsFromDelivery(ticket.getPullFinishedTime()) <= 30L) {

                copyList.add(ticket);
            }
        }

        Collections.sort(copyList,
                new Comparator<TicketInfo>() {
                    @Override
                    public int compare(TicketInfo ticketInfo1, TicketInfo ticketInfo2) {

                        // Tickets are compared as integers, ascending, so "12" comes before "105"
                        // (12 − 105 = −93), unlike string order. A ticket that isn't numeric
                        // throws NumberFormatException.
                        return Integer.valueOf(ticketInfo1.getTicket()) -
                                Integer.valueOf(ticketInfo2.getTicket());
                    }
                });
        return copyList;
    }

    /**
     * calculate minutes elapsed from pullFinishedTime
     * timestamp strings
     * @param pullFinishedTime timestamp string of finished time
     * @return mins as long integer
     */
    private long getMinsFromDelivery(String pullFinishedTime) {

        long minsFromDelivery = 0;
        if (pullFinishedTime != null) {

            // Swaps the ISO date/time separator for a space so the string matches the pattern
            // below.
            pullFinishedTime = pullFinishedTime.replace("T", " ");

            try {

                Date date = Utils.getDate(pullFinishedTime, "yyyy-MM-dd HH:mm:ss");
                // Elapsed ms = now − finish time + server time difference, divided by 60000 and
                // truncated. For example, 1,500,000 ms elapsed plus a difference of 300,000 gives
                // 1,800,000 / 60000 = 30 minutes, which is kept. A finish time in the future gives
                // a negative value, which is also kept.
                minsFromDelivery = (Calendar.getInstance().getTime().getTime()
                        - date.getTime()
                        + PreferenceManager.getServerTimeDiff())
                        / 60000L;
            } catch (ParseException e) {
                // On a parse failure the result stays 0, so the ticket is treated as just
                // finished.
                e.printStackTrace();
            }
        }
        return minsFromDelivery;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {

        super.onAttachFragment(childFragment);
        Log.d(TAG, "onAttachFragment: start");
    }

    @Override
    public void onStart() {

        Log.d(TAG, "onStart: start");
        super.onStart();
        // The fragment receives bus events only between onStart and onStop.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {

        Log.d(TAG, "onStop: start");
        super.onStop();
        MposApp.getEventBus().unregister(this);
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
        mRVRequestedListAdapter = null;
        recyclerView = null;
        swipeRefreshLayout = null;
        tv_ticket_result = null;
    }

    /* Otto subscriber for filtered tickets */
    @Subscribe
    public void getFilteredTickets(TicketInfo[] ticketInfoArray) {

        Log.d(TAG, "getFilteredTickets: visible = " + (mListener.getSelectedTabNumber() == 2));
        // Every registered list fragment receives the same array event. Only the one whose tab
        // number is selected applies it (2 here, 1 for the in-progress list).
        if (mListener.getSelectedTabNumber() == 2) {

            Log.d(TAG, "getFilteredTickets: size = " + ticketInfoArray.length);
            if (ticketInfoArray != null) {

                // Copies into a LinkedList because Arrays.asList gives a fixed-size, array-backed
                // list, and addRequestedMillis gets a list it can change.
                List<TicketInfo> ticketInfoList = new LinkedList<>(Arrays.asList(ticketInfoArray));
                ticketInfoList = Utils.addRequestedMillis(ticketInfoList);
                Log.d(TAG, "getFilteredTickets: size = " + ticketInfoList.size());
                updateTickets(ticketInfoList, ticketInfoList.size());
            }
            // Runs whenever tab 2 is selected, even if the array was null, so the tab swipe and
            // progress state are always released.
            mListener.enableTabSwipeAndDismissProgress();
        }
    }
}
