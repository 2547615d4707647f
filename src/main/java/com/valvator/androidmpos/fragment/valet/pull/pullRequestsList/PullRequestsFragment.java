/*
 * Shows valet pull tickets in three tabs (requested, in progress, finished) inside a ViewPager,
 * with a dialog for picking which parking lot to show. Creating the view reads the warning and
 * critical thresholds from the database and asks for the current tab's tickets. Each fetch posts a
 * filter request through RequestManager. Replies come back on the Otto event bus, which is
 * registered in onStart and unregistered in onStop, as a ticket array or a VolleyError. The shared
 * isRunning flag stops fetches from overlapping; the reply handlers and the lifecycle callbacks
 * clear it. The chosen lot is stored in PreferenceManager as a lot id string, with "0" meaning all
 * lots.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.FragmentPullRequestsBinding;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.FilterRequest;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PullRequestsFragment extends Fragment implements RVRequestedListAdapter.CallBack, PullRequestsListListener, RvRadioButtonAdapter.RvRadioButtonInterface {
    private static final String TAG = PullRequestsFragment.class.getSimpleName();
    /**
     * Holds the sorted list last handed to a child tab; clearTickets empties it whenever the tab
     * changes or a refresh starts.
     */
    private List<TicketInfo> mTicketInfoList = new ArrayList<>();
    /**
     * The list handed to every child fragment through the pager adapter's sendData.
     */
    private List<TicketInfo> mTicketInfoTempList = new ArrayList<>();
    /**
     * Tab indexes, which match the pager positions and the positions used by provideChildFragment.
     */
    static final int REQUESTED = 0;
    static final int INPROGRESS = 1;
    static final int FINISHED = 2;
    /**
     * The page last reported to onPageSelected; getSelectedTabNumber returns it and
     * upDateFragments uses it to pick a child.
     */
    private int whichFragment = 0;
    private PullRequestsPagerAdapter pagerAdapter;
    /**
     * Package-visible statics holding the ValetWarningSeconds and ValetCriticalSeconds settings,
     * filled by onHHDataLoadResponse.
     */
    static String warningSecs,criticalSecs;
    private LinearLayoutManager layoutManager;
    private RequestedListFragment requestedListFragment;
    private InProgressListFragment inprogressListFragment;
    private FinishedListFragment finishedListFragment;
    /**
     * Set while a fetch is outstanding so a second fetch is skipped until a reply, an error or a
     * lifecycle callback clears it.
     */
    private boolean isRunning = false;
    private transient MainActivityCallBack callBack;

    private List<ParkingLot> lotLists;
    private RvRadioButtonAdapter rbAdapter;
    private AlertDialog dialog;
    private ArrayAdapter<ParkingLot> spnrAdapter;
    /**
     * Dialog row last tapped; it starts at 0, the "All Locations" entry, unless setLotSpinner
     * finds a stored lot.
     */
    private int spnr_rb_btn_selected;
    TextView spnrLots;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private FragmentPullRequestsBinding binding;
    private Gson gson;
    /**
     * Reuses the fragment already registered under "PULL_REQUESTS_FRAG_TAG" in the given manager
     * and only creates a new one when none is found.
     */
    public static PullRequestsFragment newInstance(FragmentManager manager) {
        Log.d(TAG, "newInstance: start");
        PullRequestsFragment fragment = (PullRequestsFragment)manager.findFragmentByTag("PULL_REQUESTS_FRAG_TAG");
        fragment = fragment == null ? new PullRequestsFragment() : fragment;
        return fragment;
    }

    /**
     * Reloads only while the Requested tab is showing; on any other tab the call does nothing.
     */
    public void makeRequestedPullListReload(){
        if (binding.viewPager != null && binding.viewPager.getCurrentItem() == REQUESTED){
            listRefresh(REQUESTED);
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach: start");
        super.onAttach(context);
        try {
            // If the host activity does not implement MainActivityCallBack, the exception is
            // logged and callBack stays null.
            callBack = (MainActivityCallBack) context;
        }catch (ClassCastException e){
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,  "onCreate: start");
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG,  "onCreateView: start");
        // setLotSpinner and initSpinnerDialog below use spnrLots, so it must be bound before they
        // run.
        binding = FragmentPullRequestsBinding.inflate(getLayoutInflater());
        spnrLots = binding.tvSpnrLot;
        new WeakReference<>(getActivity());
        int lot_id = 0;
        int lane_id = 0;
        if (getArguments() != null) {
            lot_id = getArguments().getInt("lot_id");
            lane_id = getArguments().getInt("lane_id");
        }
        // isVisible() is false while the view is still being built, so the fetch started through
        // getHHDataLoadResponse sends no request but leaves isRunning set. onResume clears the
        // flag before the fetch posted from onStart runs.
        callBack.updateTitleBar(6, Utils.getString(R.string.pull_requests));
        onCreateView();
        getHHDataLoadResponse();
        updateListView();

        // ViewPager.getCurrentItem() is 0 until this adapter is set, so the earlier calls act on
        // the Requested tab.
        pagerAdapter = new PullRequestsPagerAdapter(getChildFragmentManager(),mTicketInfoTempList, callBack, this);
        binding.viewPager.setAdapter(pagerAdapter);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setLotSpinner must run first because initSpinnerDialog hands lotLists to the radio
        // button adapter.
        setLotSpinner();
        initSpinnerDialog();
        spnrLots.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = true;
                // Only ACTION_DOWN opens the lot dialog, but every other action is consumed too.
                // The listener returns false, without showing the dialog, when the activity is
                // finishing.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.d(TAG, "onTouch: ");
                    if (Utils.isActivityFinishing(getActivity())) {
                        return false;
                    }
                    dialog.show();
                }
                return handled;
            }
        });
        // Built here but only attached in onStart and removed in onStop, so it is never attached
        // twice.
        pageChangeListener = createPageChangeListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = false;
    }

    /**
     * Each page change empties every tab and fetches that tab's tickets. It keeps the periodic
     * handler running only in the visible child: the Requested and In Progress tabs start their
     * own handler and stop the other one, and the Finished tab stops both.
     */
    private ViewPager.OnPageChangeListener createPageChangeListener(){
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                whichFragment = position;
                if (position == REQUESTED) {
                    clearTickets();
                    getFilteredTickets(REQUESTED);
                    if (inprogressListFragment != null){
                        inprogressListFragment.removeHandler();
                    }
                    if (requestedListFragment != null){
                        requestedListFragment.startHandler();
                    }
                } else if (position == INPROGRESS) {
                    clearTickets();
                    getFilteredTickets(INPROGRESS);
                    if (inprogressListFragment != null){
                        inprogressListFragment.startHandler();
                    }
                    if (requestedListFragment != null){
                        requestedListFragment.removeHandler();
                    }
                } else {
                    clearTickets();
                    getFilteredTickets(FINISHED);
                    if (inprogressListFragment != null){
                        inprogressListFragment.removeHandler();
                    }
                    if (requestedListFragment != null){
                        requestedListFragment.removeHandler();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Child 0 of the TabLayout is the strip that holds the tab views. A listener that returns true
     * consumes the touch and blocks tab taps, and false lets the taps through.
     */
    private void setEnableTabLayoutTouch(boolean enable){
        Log.d(TAG, "setEnableTabLayoutTouch: mTablayout = " + binding.tabLayout);
        if (binding.tabLayout != null) {
            LinearLayout tabStrip = ((LinearLayout)binding.tabLayout.getChildAt(0));
            for(int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return enable ? false : true;
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart: start");
        super.onStart();
        MposApp.getEventBus().register(this);
        // ViewPager does not call onPageSelected for the page it starts on, so the call is posted
        // to run once the pager has been laid out; this fetches the first tab's tickets.
        initViewPagerWithChangeListener();
    }

    private void initViewPagerWithChangeListener(){
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.viewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.d(TAG, "onAttachFragment: start");

        super.onAttachFragment(childFragment);
        callBack.updateTitleBar(6, Utils.getString(R.string.pull_requests));
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach: start");
        super.onDetach();
        isRunning = false;
        // Later callbacks that reach callBack after detach would find it null.
        callBack = null;
    }

    @Override
    public void onPause(){
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: start");
        super.onStop();
        isRunning = false;
        MposApp.getEventBus().unregister(this);
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    private void initSpinnerDialog() {
        View spnrView = LayoutInflater.from(getContext()).inflate(R.layout.spnr_popup_list, null);
        // Not cancelable, so the dialog closes only through the Cancel or OK buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)callBack).setCancelable(false)
                .setView(spnrView);

        dialog = builder.create();
        RecyclerView recyclerView = spnrView.findViewById(R.id.rv_rb_lots);
        layoutManager = new LinearLayoutManager((Context)callBack, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        rbAdapter = new RvRadioButtonAdapter((Context)callBack, lotLists, this);
        recyclerView.setAdapter(rbAdapter);
        Button cancelBtn = spnrView.findViewById(R.id.btn_cancel);
        Button okBtn = spnrView.findViewById(R.id.btn_ok);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the last tapped row. For example, a lot with id 12 stores "12", while
                // "All Locations" (id -1) stores "0". The current tab is then refetched for the
                // new lot.
                spnrLots.setText(spnrAdapter.getItem(spnr_rb_btn_selected).toString());
                Log.d(TAG, "onClick: " + spnr_rb_btn_selected);
                int lot_id = spnrAdapter.getItem(spnr_rb_btn_selected).getLot_id();
                PreferenceManager.setSelectedLotId(lot_id == -1 ? "0" : String.valueOf(lot_id));
                listRefresh(binding.viewPager.getCurrentItem());
                dialog.dismiss();
            }
        });
    }

    private void setLotSpinner(){
        lotLists = DBManager.getInstance().getParkingLot();
        // Sorts by lot name before "All Locations" is inserted, so that entry always stays at
        // index 0 whatever its name would sort to.
        Collections.sort(lotLists, new Comparator<ParkingLot>() {
            @Override
            public int compare(ParkingLot p1, ParkingLot p2) {
                return p1.getLot_name().compareTo(p2.getLot_name()); // To compare string values
            }
        });
        ParkingLot allLot = new ParkingLot();
        allLot.setLot_name("All Locations");
        allLot.setLot_id(-1);
        lotLists.add(0,allLot);
        // The spinner adapter, the dialog adapter and lotLists all use this one list, and the
        // adapter positions match lotLists indexes.
        spnrAdapter = new ArrayAdapter<ParkingLot>((Context) callBack, android.R.layout.simple_spinner_dropdown_item, lotLists);

        String lotId = PreferenceManager.getSelectedLotId();
        // "0" means all lots, so row 0 is marked. Any other id is looked up with
        // Utils.findPosInList to mark its row.
        if (lotId.equalsIgnoreCase("0")){
            spnrLots.setText(spnrAdapter.getItem(0).toString());
            lotLists.get(0).setRb_selected(true);
        }
        else {
            int selectedPos = Utils.findPosInList(lotId, lotLists);
            spnr_rb_btn_selected = selectedPos;
            spnrLots.setText(spnrAdapter.getItem(selectedPos).toString());
            lotLists.get(selectedPos).setRb_selected(true);
        }
    }


    private void updateListView() {
        layoutManager = new LinearLayoutManager((Context) callBack, RecyclerView.VERTICAL, false);
    }

    public void onCreateView() {
    }

    /**
     * Does nothing if a fetch is already running or the fragment is not visible. The stored "0"
     * becomes lot id -1, for example "0" becomes -1 and "7" becomes 7. Tabs map to the statuses
     * "Requested", "Started" and "Delivered".
     */
    private void getFilteredTickets(int position) {
        Log.d(TAG, "getFilteredTickets: tab = " + position + ", isRunning = " + isRunning);
        if (!isRunning) {
            isRunning = true;
            if (isVisible()) {
                ProgressDialogs.getInstance().show((Context) callBack, "Fetching Tickets List...");
                String lot = PreferenceManager.getSelectedLotId();
                int lotId = lot.equalsIgnoreCase("0") ? -1 : Integer.valueOf(lot);
                if (position == REQUESTED) {
                    callFilteredListAPI(lotId, "Requested");
                }
                else if (position == INPROGRESS) {
                    callFilteredListAPI(lotId, "Started");
                }
                else if (position == FINISHED) {
                    callFilteredListAPI(lotId, "Delivered");
                }

            }
        }
    }

    /**
     * Bus reply to the request sent by callFilteredListAPI. It copies the array into a mutable
     * list for Utils.addRequestedMillis, then clears isRunning and unlocks the tabs.
     */
    @Subscribe
    public void getFilteredTickets(TicketInfo[] ticketInfos){
        Log.d(TAG, "getFilteredTickets: size = " + ticketInfos.length);
        isNetWorkAvailable(true);
        if(ticketInfos != null) {
            List<TicketInfo> currentTicketsList = new LinkedList<TicketInfo>(Arrays.asList(ticketInfos));
            Utils.addRequestedMillis(currentTicketsList);
        }
        enableTabSwipeAndDismissProgress();
    }

    @Override
    public void enableTabSwipeAndDismissProgress() {
        ProgressDialogs.getInstance().dissmiss();
        isRunning = false;
        if (binding.viewPager != null)
            binding.viewPager.setPagingEnabled(true);
        setEnableTabLayoutTouch(true);
    }

    @Override
    public void updateRequestCount(String size) {
        callBack.updateRequestCount(size);
    }

    @Subscribe
    public void getVolleyError(VolleyError volleyError){
        // Bus reply for a failed request; it marks the network as unavailable and then unlocks the
        // UI.
        callBack.isNetWorkAvailable(false);
        onErrorResponse(volleyError);
    }

    private void callFilteredListAPI(int lotId, String status){
        Log.d(TAG, "callFilteredListAPI: start");
        FilterRequest request = new FilterRequest();
        request.setLotId(lotId);
        request.setStatus(status);
        // The request JSON is built by the Gson from onCreate, which has HTML escaping turned off.
        // The reply arrives later on the event bus, not as a return value.
        RequestManager.getInstance().getFilteredTickets(gson.toJson(request));
    }

    /**
     * Shows a progress dialog and then loads the settings at once, so onHHDataLoadResponse closes
     * the dialog in the same call.
     */
    private void getHHDataLoadResponse() {
        if (!isRunning) {
            isRunning = true;
            ProgressDialogs.getInstance().show((Context) callBack, "Accessing console settings....");
            onHHDataLoadResponse();
        }
    }

    public void onHHDataLoadResponse() {
        Log.d(TAG, "onHHDataLoadResponse: start");
        isRunning = false;
        if (binding.viewPager != null) {
            binding.viewPager.setPagingEnabled(true);
            isNetWorkAvailable(true);
            setEnableTabLayoutTouch(true);
            warningSecs = DBManager.getInstance().getSettingsValue("ValetWarningSeconds");
            criticalSecs = DBManager.getInstance().getSettingsValue("ValetCriticalSeconds");
        }
        ProgressDialogs.getInstance().dissmiss();
        // Runs even when viewPager is null, and uses the current item, which is 0 before the
        // adapter is set.
        getFilteredTickets(binding.viewPager.getCurrentItem());
    }

    /**
     * Empties the parent list and each child that has registered through provideChildFragment;
     * children not yet created are skipped.
     */
    public void clearTickets(){
        Log.d(TAG, "clearTickets: mTicketInfoList = " + mTicketInfoList);
        mTicketInfoList.clear();
        if (finishedListFragment != null) finishedListFragment.clearTickets();
        if (inprogressListFragment != null) inprogressListFragment.clearTickets();
        if (requestedListFragment != null) requestedListFragment.clearTickets();
    }

    @Override
    public void setTicketsPagination(int page) {
    }

    /**
     * Resets the same state as enableTabSwipeAndDismissProgress, and also reports the network as
     * unavailable.
     */
    public void onErrorResponse(VolleyError error) {
        isRunning = false;
        isNetWorkAvailable(false);
        if (binding.viewPager != null)
            binding.viewPager.setPagingEnabled(true);
        setEnableTabLayoutTouch(true);
        ProgressDialogs.getInstance().dissmiss();
    }

    public void isNetWorkAvailable(Boolean enableQuickActions){
        callBack.isNetWorkAvailable(enableQuickActions);
    }

    /**
     * Picks the child for the current page from the pager adapter, which returns its cached
     * instance or creates one. Only the Requested tab also pushes its count to the activity. The
     * Finished tab uses the 30-minute filter instead of the oldest-first order.
     */
    private void upDateFragments(List<TicketInfo> ticketInfoList) {
        Fragment fragment = pagerAdapter.getItem(whichFragment);
        if (fragment instanceof RequestedListFragment) {
            callBack.updateRequestCount(String.valueOf(ticketInfoList.size()));
            mTicketInfoList = Utils.sortOldestFirst(ticketInfoList);
            requestedListFragment.updateTickets(mTicketInfoList, mTicketInfoList.size());
        } else if (fragment instanceof InProgressListFragment) {
            mTicketInfoList = Utils.sortOldestFirst(ticketInfoList);
            inprogressListFragment.updateTickets(mTicketInfoList, mTicketInfoList.size());
        } else if (fragment instanceof FinishedListFragment){
            mTicketInfoList = sortByTicketNumAndFilterByFinishTime(ticketInfoList);
            finishedListFragment.updateTickets(mTicketInfoList, mTicketInfoList.size());
        }
    }

    /**
     * Keeps tickets finished at most 30 minutes ago and sorts them by ticket number. Getting a
     * count of 0 for a missing or unreadable finish time keeps those tickets. Ticket numbers must
     * parse as integers; for example "105" and "42" give 63, so 42 comes first.
     */
    private List<TicketInfo> sortByTicketNumAndFilterByFinishTime(List<TicketInfo> ticketsList){
        List<TicketInfo> newList = new ArrayList<>();
        for (TicketInfo tickets : ticketsList){
            if (getMinsFromDelivery(tickets.getPullFinishedTime()) <= 30){
                newList.add(tickets);
            }
        }
        Collections.sort(newList, new Comparator<TicketInfo>() {
            @Override
            public int compare(TicketInfo p1, TicketInfo p2) {
               int ticket1 = Integer.valueOf(p1.getTicket());
               int  ticket2 = Integer.valueOf(p2.getTicket());
               return ticket1 - ticket2;
            }
        });
        return newList;
    }

    /**
     * The 'T' between date and time is replaced so the text matches "yyyy-MM-dd HH:mm:ss".
     * PreferenceManager.getServerTimeDiff() is added before whole minutes are taken, for example
     * 600000 ms plus 0 gives 10 and 89999 ms gives 1. A null or unparseable time returns 0.
     */
    private long getMinsFromDelivery(String finishTimes) {
        if (finishTimes != null){
            finishTimes = finishTimes.replace("T", " ");
            try {
                Date finishTimeStamp = Utils.getDate(finishTimes, "yyyy-MM-dd HH:mm:ss");
                Date currenttimeStamp2 = Calendar.getInstance().getTime();
                long finishTimeInmillisec = finishTimeStamp.getTime();
                long currenttimeInmillisec2 = currenttimeStamp2.getTime();
                long finishedtimeDifferenceInmillisec = currenttimeInmillisec2 - finishTimeInmillisec;
                return (finishedtimeDifferenceInmillisec + PreferenceManager.getServerTimeDiff())/60000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void listRefresh(int pos) {
        // Tab taps and swiping stay locked until a reply or an error unlocks them, so the user
        // cannot switch tabs during a fetch. A pos outside 0..2 matches no case and fetches
        // nothing.
        setEnableTabLayoutTouch(false);
        if (binding.viewPager != null)
            binding.viewPager.setPagingEnabled(false);
        switch (pos) {
            case REQUESTED:
                clearTickets();
                getFilteredTickets(REQUESTED);
                break;

            case INPROGRESS:
                clearTickets();
                getFilteredTickets(INPROGRESS);
                break;

            case FINISHED:
                clearTickets();
                getFilteredTickets(FINISHED);
                break;
        }

    }

    @Override
    public int getSelectedTabNumber() {
        Log.d(TAG, "getSelectedTabNumber: whichFragment = " + whichFragment);
        return whichFragment;
    }

    /**
     * btn_pos REQUESTED starts a pull and INPROGRESS finishes one; other values are ignored.
     */
    @Override
    public void onItemSelected(TicketInfo ticketInfo, int btn_pos) {
        switch (btn_pos){
            case REQUESTED:
                callBack.showStartPull(ticketInfo, true);
                break;
            case INPROGRESS:
                callBack.showFinishPull(ticketInfo, true);
                break;
        }
    }

    /**
     * Called by PullRequestsPagerAdapter when it creates each child. The casts rely on position 0,
     * 1 and 2 holding the Requested, In Progress and Finished fragments.
     */
    public void provideChildFragment(Fragment fragment, int pos) {
        if (pos == 0)
        {
            requestedListFragment = (RequestedListFragment) fragment;
        }
        else if (pos == 1){
            inprogressListFragment = (InProgressListFragment) fragment;

        }
        else if (pos == 2){
            finishedListFragment = (FinishedListFragment) fragment;
        }
    }

    @Override
    public void radioButtonClick(int btn_pos, List<ParkingLot> mItemList) {
        Log.d(TAG, "radioButtonClick: pos = " + btn_pos);
        this.lotLists = mItemList;
        rbAdapter.notifyDataSetChanged();
        spnr_rb_btn_selected = btn_pos;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: pullRequestsFrag");
}

}
