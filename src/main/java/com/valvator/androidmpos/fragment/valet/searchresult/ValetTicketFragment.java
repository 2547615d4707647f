/*
 * Shows valet tickets in two ViewPager tabs, open (tab 0) and closed (tab 1), with a ticket search
 * field, a sort menu, an optional scan button and a new-ticket button. Every search path (tab
 * change, a pause in typing, the keyboard action, clear, a sort choice, paging) sets the shared
 * fields whichTicket, ticketType, sortBy and skipTicketNum, turns them into a JSON request in
 * getReqObject, and passes it to the presenter. Results come back through UpdateList. It adds them
 * to mTicketInfoList and posts them on the app event bus for the current tab's fragment. For a
 * scanned or manual ticket it opens a pull, start or new-ticket page through the activity callback
 * instead. Event bus registration and the page listener are added in onStart and removed in
 * onStop.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.FragmentValetTicketBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.menu.ToolTipListener;
import com.valvator.androidmpos.menu.ValetWindowMenu;
import com.valvator.androidmpos.model.request.ValidateManualTicketRequest;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, the sort menu's ToolTipListener and the listener for clicks,
 * spinner choices and ticket taps from the child list fragments.
 */
public class ValetTicketFragment extends Fragment implements ToolTipListener, View.OnClickListener, ValetTicketPresenter.ValetTicketView, AdapterView.OnItemSelectedListener, OnListFragmentInteractionListener {

    private static final String TAG = ValetTicketFragment.class.getSimpleName();

    /**
     * Built in updateListView and handed out through getLayoutManager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Runs a fresh search whenever a tab is selected; it is detached in onStop and attached again
     * in onStart.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Set in onAttach only when the host activity implements MainActivityCallBack, so every use
     * checks for null.
     */
    private MainActivityCallBack callBack;
    private WeakReference<Context> weakCtx;
    private ValetTicketPresenter ticketPresenter;

    /**
     * Ticket type codes sent as TicketType: OPEN for tab 0, CLOSED for tab 1, ALL only for manual
     * or scanned lookups.
     */
    private int OPEN = 1, ALL = 0, CLOSED = 2;
    /**
     * Read from the "lot_id" and "lane_id" arguments and passed on to the valet pages; they stay 0
     * when there are no arguments.
     */
    private int lotId, laneId;
    /**
     * Ticket text used as the search filter; getReqObject sends it as Ticket, or an empty string
     * when it is empty.
     */
    private String whichTicket = "";
    //searchReq obj
    private int ticketType = OPEN;
    /**
     * The sortBy values are sent as SortBy in the request; TICKET is the default and the fallback.
     */
    private String TICKET = "Ticket", sortBy = TICKET, DROP_OFF_DATE = "DropOffDate", END_DATE = "EndDate", LAST_NAME = "LastName";
    /**
     * scannedTicket holds a manual or scanned ticket until UpdateList clears it; sortByText is the
     * sort label restored whenever the view is rebuilt.
     */
    private String scannedTicket, sortByText = "Ticket Number";
    /**
     * Set by getManualTicket so that the next results open a page instead of filling the list.
     */
    private boolean isScannedTicket = false;
    /**
     * Paging offset sent as Skip; clearTickets resets it to 0 and setTicketsPagination sets it.
     */
    private int skipTicketNum = 0;
    private ValetWindowMenu mValetWindowMenu = null;

    //tabbed view
    private ViewPager mViewpager;
    private OpenCloseTicketAdapter adapter;
    /**
     * mTicketInfoList grows across pages until clearTickets empties it, and the whole list is
     * posted every time.
     */
    private List<TicketInfo> mTicketInfoList = new ArrayList<>(), mTicketInfoTempList = new ArrayList<>();
    /**
     * Index of the selected tab; upDateFragments uses it to pick the fragment that receives
     * results.
     */
    private int whichFragment = 0;

    FragmentValetTicketBinding binding;

    /**
     * When false, the next addTicketInputListner writes whichTicket back into the field and so
     * starts a search; the new-ticket and scanned flows reset it.
     */
    private boolean isAlreadyFetched;
    private boolean isFragVisible = false;

    /**
     * lastTextEditedTime, etHandler and listner together delay a search until typing pauses.
     */
    private long lastTextEditedTime = 0;
    private Handler etHandler = new Handler();
    private final SearchChangeListner listner = new SearchChangeListner();

    public static ValetTicketFragment newInstance(FragmentManager fm) {
        return new ValetTicketFragment();
    }

    // strips a leading "y", then "z", then "r" (case-insensitive) from a scanned ticket
    public static String stripYZR(String scannedTicket) {
        // The order matters: "YZR123" becomes "ZR123", then "R123", then "123", while "zy5" only
        // loses the z and stays "y5".
        String ticket = removeStaringChar("y", scannedTicket);
        ticket = removeStaringChar("z", ticket);
        ticket = removeStaringChar("r", ticket);
        return ticket;
    }

    /**
     * Only the lowercased text is tested, so removeChar must be lowercase to match. One character
     * is removed even if removeChar is longer. Null or empty input is returned unchanged.
     */
    public static String removeStaringChar(String removeChar, String stringToFix) {
        if (!TextUtils.isEmpty(stringToFix) && stringToFix.toLowerCase().startsWith(removeChar)) {
            stringToFix = stringToFix.substring(1);
        }
        return stringToFix;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        // The instance is not retained across configuration changes, so all the search state above
        // starts again from its defaults.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: start");
        // Inflates without a parent; the root view is returned at the end of this method.
        binding=  binding.inflate(this.getLayoutInflater());
        weakCtx = new WeakReference<Context>(getActivity());
        // The presenter must exist before the steps below, which call it.
        ticketPresenter = new ValetTicketPresenterImpl(weakCtx, this);

        if (getArguments() != null) {
            lotId = getArguments().getInt("lot_id");
            laneId = getArguments().getInt("lane_id");
        }
        // The menu gets this fragment as its listener, so a choice comes back through
        // ToolTipFunction.
        mValetWindowMenu = new ValetWindowMenu(getActivity(), this);

        DBManager.getInstance().getSettingsValue(Constants.MANUAL_TICKET).equalsIgnoreCase("1");


        // Must run after inflation because it uses binding.fabValet.
        fabNewValetVisibilityLogic();

        if (callBack != null) {
            callBack.updateTitleBar(3, Utils.getString(R.string.valet));
        }

        ticketPresenter.onCreateView();
        // Creates the layout manager and turns on paging in the presenter.
        updateListView();


        binding.ivScan.setVisibility(View.GONE);
        // The scan button is hidden unless the presenter reports the camera button as enabled, and
        // it only gets a click listener when shown.
        if (ticketPresenter.isCameraBtnEnable()) {
            binding.ivScan.setVisibility(View.VISIBLE);
            binding.ivScan.setOnClickListener(this);
        }

        binding.tvSortType.setOnClickListener(this);
        binding.tvSortType.setText(getString(R.string.valet_ticket_number));
        binding.ivClear.setOnClickListener(this);
        // Replaces the default label just set with the last chosen sort label, so the choice shows
        // again after the view is rebuilt.
        binding.tvSortType.setText(sortByText);
        mViewpager = binding.viewPager;
        // The tabs are read by index: 0 is cast to OpenTicketFragment and 1 to CloseTicketFragment
        // in clearTickets.
        adapter = new OpenCloseTicketAdapter(getChildFragmentManager(), mTicketInfoTempList, this);
        mViewpager.setAdapter(adapter);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        binding.tabLayout.setupWithViewPager(mViewpager);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each tab change records the tab, sets the matching ticket type, resets paging
                // and fetches from offset 0.
                whichFragment = position;
                if (position == 0) {
                    //open tickets
                    ticketType = OPEN;
                    clearTickets();
                    ticketPresenter.getValetTickets(getReqObject());
                } else {
                    //close tickets
                    ticketType = CLOSED;
                    clearTickets();
                    ticketPresenter.getValetTickets(getReqObject());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        };
        mViewpager.addOnPageChangeListener(pageChangeListener);

        // The listener is called by hand for the current item, after layout, so the first tab
        // loads. The check skips this if the presenter reports its view destroyed before the
        // runnable runs.
        mViewpager.post(new Runnable() {
            @Override
            public void run() {
                if (!ticketPresenter.isViewDestroyed()) {
                    pageChangeListener.onPageSelected(mViewpager.getCurrentItem());
                }
            }
        });

        return binding.getRoot();
    }

    private void fabNewValetVisibilityLogic() {
        //only users with the entry role get the new valet button
        boolean isJockeyUser = Utils.checkRoleActive("Entry");
        Log.d(TAG, "onCreateView: entry role = " + isJockeyUser);
        if (isJockeyUser) {
            binding.fabValet.show();
            binding.fabValet.setOnClickListener(this);
        } else {
            binding.fabValet.hide();
        }
    }

    public void setAlphaNumericOnly() {
        //allow only letters and numbers, shown in upper case
        ArrayList<InputFilter> filters =
                new ArrayList<>(Arrays.asList(binding.ticketEditText.getFilters()));
        // Inserted at indexes 0 and 1 so these filters run before any filters already on the
        // field.
        filters.add(0, new Utils.AlphaNumericInputFilter());
        filters.add(1, new InputFilter.AllCaps());
        InputFilter[] newFilters = new InputFilter[filters.size()];
        filters.toArray(newFilters);
        binding.ticketEditText.setFilters(newFilters);
    }


    @Override
    public void ToolTipFunction(int which) {
        Log.d(TAG, "ToolTipFunction: which = " + which);
        // The menu's index selects the sort: 0 ticket, 1 drop-off date, 2 end date, 3 last name;
        // any other value is ignored.
        switch (which) {
            case 0:
                sortBy = TICKET;
                loadSortData(Utils.getString(R.string.ticket_number));
                break;

            case 1:
                sortBy = DROP_OFF_DATE;
                loadSortData(Utils.getString(R.string.start_date));

                break;

            case 2:
                sortBy = END_DATE;
                loadSortData(Utils.getString(R.string.end_date));

                break;

            case 3:
                sortBy = LAST_NAME;
                loadSortData(Utils.getString(R.string.last_name));
                break;
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm;
        // Skipped when nothing has focus, because the window token comes from the focused view.
        if (getActivity().getCurrentFocus() != null) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void clearTickets() {
        // Resets paging and the accumulated list so the next fetch starts at offset 0, then
        // empties both tab lists.
        skipTicketNum = 0;
        mTicketInfoList.clear();

        //use this to clear ticket list recyclerviews.
        if (adapter != null) {
            ((OpenTicketFragment) adapter.getItem(0)).clearTickets();
            ((CloseTicketFragment) adapter.getItem(1)).clearTickets();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: start");
        super.onResume();

        if (callBack != null) {
            callBack.updateTitleBar(81, Utils.getString(R.string.valet));
        }

        // Attached on every resume; the method removes the watcher first so it is not added twice.
        addTicketInputListner();

        // A hardware scanner is given request code 1235 only when the camera scanner preference is
        // off.
        if(DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()){
            DeviceManager.getScanner().setRequestCode(1235);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragVisible = true;
        // Registered in onStart and unregistered in onStop, so events are handled only while
        // started.
        MposApp.getEventBus().register(this);
        // Removing before adding keeps a single copy of the listener attached.
        mViewpager.removeOnPageChangeListener(pageChangeListener);
        mViewpager.addOnPageChangeListener(pageChangeListener);
    }

    private void addTicketInputListner() {
        Log.d(TAG, "addTicketInputListner: start");

        binding.ticketEditText.removeTextChangedListener(listner);
        binding.ticketEditText.addTextChangedListener(listner);
        // The first time only, the index is updated and whichTicket is written back into the
        // field. That text change starts the delayed search through the watcher.
        if (!isAlreadyFetched) {
            ticketPresenter.updateIndex();
            binding.ticketEditText.setText(whichTicket);
            isAlreadyFetched = true;
        }
        binding.ticketEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles DONE or an unspecified action (0): clears the list, searches at once and
                // toggles the soft keyboard.
                if (EditorInfo.IME_ACTION_DONE == actionId || actionId == 0) {
                    clearTickets();
                    ticketPresenter.getValetTickets(getReqObject());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds on the "REQ_TICKET_PARAM" request from the arguments, so arguments must be present.
     * Machine and zip user ids come from the first entries of the stored login details. Example:
     * closed tab, LastName sort, skip 0 gives SortBy "Ticket", Skip 0, Take 100, TicketType 2.
     */
    public String getReqObject() {
        SearchTicketRequest reqBody = (SearchTicketRequest) getArguments().getSerializable("REQ_TICKET_PARAM");
        if (reqBody == null) {
            reqBody = new SearchTicketRequest();
        }

        if (!TextUtils.isEmpty(whichTicket)) {
            reqBody.setTicket(whichTicket);
        } else {
            reqBody.setTicket("");

        }

        int zipUserId;
        LoginResponse loginDetails = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
        int machineId = loginDetails.getMachine().get(0).getMachine_id();
        zipUserId = loginDetails.getZipUser().get(0).getZipuser_id();
        reqBody.setMachineID(machineId);
        reqBody.setZipUserID(zipUserId);

        // Closed tickets sorted by last name and open tickets sorted by end date are forced back
        // to the Ticket sort. This changes the shared sortBy and the label, but not sortByText.
        if ((ticketType == CLOSED && sortBy.equals(LAST_NAME)) || (ticketType == OPEN && sortBy.equals(END_DATE))) {
            sortBy = TICKET;
            binding.tvSortType.setText(getString(R.string.valet_ticket_number));
        }

        reqBody.setSortBy(sortBy);
        reqBody.setSkip(skipTicketNum);
        // Page size is fixed at 100 tickets.
        reqBody.setTake(100);
        reqBody.setTicketType(ticketType);

        return MposApp.getGson().toJson(reqBody);
    }

    private void updateListView() {
        layoutManager = new LinearLayoutManager(weakCtx.get());
        layoutManager.setRecycleChildrenOnDetach(true);

        ticketPresenter.enablePagination();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's text becomes the label; positions 0 to 3 map as in ToolTipFunction
        // and other positions keep the current sort.
        binding.tvSortType.setText(parent.getSelectedItem().toString());
        if (position == 0) {
            sortBy = TICKET;
        } else if (position == 1) {
            sortBy = DROP_OFF_DATE;
        } else if (position == 2) {
            sortBy = END_DATE;
        } else if (position == 3) {
            sortBy = LAST_NAME;
        }
        ticketPresenter.getValetTickets(getReqObject());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the callback, the cast error is logged to the
            // local table and callBack stays null.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 " + "- Error in attaching fragment", Log.getStackTraceString(e), true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter the view is gone; the posted first-tab load checks this through
        // isViewDestroyed.
        ticketPresenter.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_valet:
                // Resets the search state so the list is fetched again on return, then opens the
                // new-ticket page with no ticket.
                clearTickets();
                whichTicket = "";
                isAlreadyFetched = false;
                if (callBack != null) {
                    callBack.showValetPage("NEW_TICKET", "", lotId, laneId, null);
                }
                break;
            case R.id.btn_search:
                ticketPresenter.updateIndex();
                ticketPresenter.getValetTickets(getReqObject());
                break;
            case R.id.iv_clear:
                binding.ticketEditText.setText("");
                whichTicket = "";
                clearTickets();
                ticketPresenter.getValetTickets(getReqObject());
                break;
            case R.id.iv_scan:
                DeviceManager.getInstance().startScan();
                break;
            case R.id.tv_sort_type:
                // Clicks within 1000 ms are ignored. The menu shows layout 3 for closed and 2 for
                // open, and none is chosen for ALL.
                if (ClickManager.getInstance().isClickable(1000)) {
                    if (ticketType == CLOSED) {
                        mValetWindowMenu.setToolTipUi(3);
                    } else if (ticketType == OPEN) {
                        mValetWindowMenu.setToolTipUi(2);
                    }
                    mValetWindowMenu.showToolTip(v);
                }
                break;
            case R.id.bt_closed:
                isOpenCloseAll(CLOSED);
                break;
            case R.id.bt_open:
                isOpenCloseAll(OPEN);
                break;
            default:
                break;
        }
    }

    public void isOpenCloseAll(int type) {
        // Clears before changing the type so the new type is fetched from offset 0.
        clearTickets();
        ticketType = type;
        ticketPresenter.getValetTickets(getReqObject());
    }

    @Override
    public void setTicketsPagination(int skip) {
        // The list is not cleared here, so the next page is added to the tickets already loaded.
        skipTicketNum = skip;
        ticketPresenter.getValetTickets(getReqObject());
    }

    @Override
    public void UpdateList(List<TicketInfo> ticketInfos) {
        if (ticketInfos != null) {
            int size = ticketInfos.size();

            // No results for a scanned ticket opens a new ticket prefilled with it, for Entry
            // users only; a normal search posts the list it already has with size 0.
            if (ticketInfos.size() == 0) {
                if (isScannedTicket) {
                    isScannedTicket = false;
                    isAlreadyFetched = false;
                    whichTicket = "";
                    ticketType = OPEN;
                    sortBy = TICKET;
                    boolean isJockeyUser = Utils.checkRoleActive("Entry");
                    if (isJockeyUser) {
                        if (callBack != null) {
                            callBack.showValetPage("NEW_TICKET", scannedTicket, lotId, laneId, null);
                        }
                    }
                } else {
                    upDateFragments(size);
                }
            } else if (ticketInfos.size() > 1) {
                isScannedTicket = false;
                mTicketInfoList.addAll(ticketInfos);
                upDateFragments(size);
            } else if (ticketInfos.size() == 1) {
                //single open ticket, open the ticket for pickup
                if (isScannedTicket) {
                    singleTicket(ticketInfos.get(0));
                } else {
                    mTicketInfoList.addAll(ticketInfos);
                    upDateFragments(size);
                }
            }

            // count requested tickets of the selected lot (-1 means all lots); stops at the first ticket with an end date
            String selectedLot_ = PreferenceManager.getSelectedLotId();
            Log.d(TAG, "UpdateList: strLotId = " + selectedLot_);
            // A stored lot of "0" means all lots (-1). Example: lot "12" with requested tickets in
            // lots 12 and 7 gives a count of 1.
            int selectedLotId = selectedLot_.equalsIgnoreCase("0") ? -1 : Integer.parseInt(selectedLot_);
            int requestedTicketCount = 0;
            boolean isTicketsListOpen = false;
            for (TicketInfo ticketInfo : ticketInfos) {
                Log.d(TAG, "UpdateList: " + ticketInfo.getTicket() + ", " + ticketInfo.getLotId());
                if (ticketInfo.getPullStatus() != null && ticketInfo.getPullStatus().equalsIgnoreCase("Requested")) {
                    Log.d(TAG, "UpdateList: requested");
                    if (selectedLotId == -1
                            || (ticketInfo.getLotId() != null && ticketInfo.getLotId().equalsIgnoreCase(selectedLot_))) {
                        requestedTicketCount++;
                    }
                }

                // The count includes the ticket that stops the loop, because it is checked first.
                // isTicketsListOpen ends true only when the first ticket has no end date.
                if (ticketInfo.getEndDate() != null && !ticketInfo.getEndDate().equalsIgnoreCase("")) {
                    break;
                }
                isTicketsListOpen = true;
            }
            Log.d(TAG, "UpdateList: isTicketsListOpen = " + isTicketsListOpen);
            Log.d(TAG, "UpdateList: count = " + requestedTicketCount);
        }
        // Cleared after every callback, including a null list.
        scannedTicket = "";
    }

    private void upDateFragments(int size) {
        Log.d(TAG, "upDateFragments: size = " + size);
        // Sends the whole list and the size of the last batch to the selected tab's fragment, and
        // sets ticketType to match that tab.
        Fragment fragment = adapter.getItem(whichFragment);
        if (fragment instanceof OpenTicketFragment) {
            ticketType = OPEN;
            Log.d(TAG, "upDateFragments: rv & ad = " + ((OpenTicketFragment) fragment).recyclerView);
            MposApp.getEventBus().post(new OpenTicketData(mTicketInfoList, size));
        } else if (fragment instanceof CloseTicketFragment) {
            ticketType = CLOSED;
            Log.d(TAG, "upDateFragments: rv & ad = " + ((CloseTicketFragment) fragment).recyclerView);
            MposApp.getEventBus().post(new CloseTicketData(mTicketInfoList, size));
        }
    }

    private void loadSortData(String ticketNumber) {
        // Keeps the label in sortByText so onCreateView can show it again, then refetches from
        // offset 0.
        sortByText = ticketNumber;
        clearTickets();
        binding.tvSortType.setText(ticketNumber);
        ticketPresenter.getValetTickets(getReqObject());
    }

    @Override
    public void singleTicket(TicketInfo ticketInfo) {
        Log.d(TAG, "singleTicket: start");
        // Does nothing unless a scan is pending. It resets the search state so the list starts
        // fresh on return.
        if (isScannedTicket) {
            isScannedTicket = false;
            whichTicket = "";
            ticketType = OPEN;
            sortBy = TICKET;
            isAlreadyFetched = false;
            String pullStatus = Utils.checkStringNull(ticketInfo.getPullStatus());
            // A ticket with no end date and a Jockey user goes to the pull screen for its status:
            // "started" opens finish-pull and "requested" opens start-pull. Every other case opens
            // the valet start page.
            if (ticketInfo.getEndDate() == null) {
                if (Utils.checkRoleActive("Jockey")) {
                    if (pullStatus.trim().equalsIgnoreCase("started")) {
                        if (callBack != null) {
                            callBack.showFinishPull(ticketInfo, false);
                        }
                    } else if (pullStatus.trim().equalsIgnoreCase("requested")) {
                        if (callBack != null) {
                            callBack.showStartPull(ticketInfo, false);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.showValetStart(lotId, laneId, ticketInfo);
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.showValetStart(lotId, laneId, ticketInfo);
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.showValetStart(lotId, laneId, ticketInfo);
                }
            }
        }
    }

    @Override
    public void onItemSelected(TicketInfo ticketInfo) {
        // A ticket tapped in either tab's list always opens the valet start page.
        if (callBack != null) {
            callBack.showValetStart(lotId, laneId, ticketInfo);
        }
    }

    @Override
    public void isNetWorkAvailable(Boolean isConnected) {
        if (callBack != null) {
            callBack.isNetWorkAvailable(isConnected);
        }
    }

    @Override
    public void getManualTicket(String ticket) {
        Log.d(TAG, "getManualTicket: " + ticket);
        // A null or empty ticket only shows the invalid-format dialog.
        if (ticket == null || ticket.isEmpty()) {
            Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.invalid_ticket_format));
        } else {
            // Marks a scan and searches all ticket types by ticket number. Putting the text in the
            // field starts the delayed search through the watcher.
            isScannedTicket = true;
            clearTickets();
            ticketType = ALL;
            sortBy = TICKET;

            whichTicket = ticket;
            scannedTicket = ticket;
            binding.ticketEditText.setText(scannedTicket);
            // Moves the cursor to the end of the inserted ticket.
            binding.ticketEditText.setSelection(binding.ticketEditText.getText().length());
        }
    }

    @Override
    public void setTicketNum(String ticketNum) {
        Log.d(TAG, "setTicketNum: scanned = " + ticketNum);
        ValidateManualTicketRequest req = new ValidateManualTicketRequest();
        // Strips the leading y, z and r before the ticket is sent for validation as a non-unique
        // lookup.
        String ticketStrippedOfRZ = ValetTicketFragment.stripYZR(ticketNum);
        Log.d(TAG, "setTicketNum: ticketStrippedOfRZ = " + ticketStrippedOfRZ);
        req.setAsTicketId(ticketStrippedOfRZ);
        req.setLfOnlyUnique(false);
        ticketPresenter.getValidateManualTicket(MposApp.getGson().toJson(req));
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragVisible = false;
        // Drops any pending delayed search so it cannot run after the fragment stops.
        if (etHandler != null && input_finish_checker != null)
            etHandler.removeCallbacks(input_finish_checker);
        MposApp.getEventBus().unregister(this);


        mViewpager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public String getTicket() {
        return null;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Each edit cancels the pending search, then posts a new one for 1 second after the latest
     * change.
     */
    class SearchChangeListner implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etHandler.removeCallbacks(input_finish_checker);
        }

        @Override
        public void afterTextChanged(Editable s) {
            lastTextEditedTime = System.currentTimeMillis();
            etHandler.postDelayed(input_finish_checker, 1000);
        }
    }

    // searches with the typed ticket once typing has paused
    private Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {
            // Each edit cancels the earlier post, so a run always comes about 1000 ms after the
            // last edit and passes this check. Example: last edit at 10,000 ms, run at about
            // 11,000 ms, which is later than 10,500.
            if (System.currentTimeMillis() > (lastTextEditedTime + 500)) {
                // The trimmed field text becomes the search ticket, and paging restarts at 0
                // before the fetch.
                whichTicket = binding.ticketEditText.getText().toString().trim();
                clearTickets();
                ticketPresenter.getValetTickets(getReqObject());
                hideSoftKeyboard();
            }
        }
    };

}
