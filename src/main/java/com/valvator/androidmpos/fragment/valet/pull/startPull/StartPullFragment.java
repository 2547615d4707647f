/*
 * Shows one valet ticket's details and lets the user start a pull for it with a chosen attendant.
 * onCreateView fills the view from the ticket in the arguments and requests the active attendant
 * list; replies come back through the @Subscribe methods on the app event bus, which this fragment
 * listens to only between onStart and onStop. The start button sends a pull request: on success
 * the fragment pops the back stack and hands the ticket to the activity's finish screen, and on an
 * "AlreadyExist" failure the user is offered the oldest requested ticket, whose pull status is
 * checked before it replaces the shown one. volleyError limits error dialogs to one per request,
 * and filteredTicketRequested makes the fragment ignore filtered ticket lists it did not ask for.
 */
package com.valvator.androidmpos.fragment.valet.pull.startPull;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.FragmentStartFinishPullBinding;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.FilterRequest;
import com.valvator.androidmpos.model.request.PullRequestBody;
import com.valvator.androidmpos.model.request.TicketRequest;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.valet.ActiveJockey;
import com.valvator.androidmpos.model.response.valet.PullResponse;
import com.valvator.androidmpos.model.response.valet.PullStartedStatus;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StartPullFragment extends Fragment {

    private static final String TAG = StartPullFragment.class.getSimpleName();

    Group group;

    private TicketInfo ticketInfo;
    private MainActivityCallBack callBack;
    private Gson gson;
    private CustomSpinner<ActiveJockey> spinnerParkingAttend;
    private AlertDialog alert;
    /**
     * Cleared right after each request is sent and set when an error dialog is shown, so later
     * errors before the next request only update the network state and show no dialog.
     */
    private boolean volleyError;
    /**
     * True after a successful start, after an "AlreadyExist" reply, or after a status check that
     * reports a started pull or returns nothing. It is false only when a status check reports the
     * pull as not started. Read through isPullAlreadyStarted.
     */
    private boolean alreadyStarted;

    private FragmentStartFinishPullBinding binding;
    /**
     * Set only by getRequestedPullList and cleared once its reply is handled, so filtered ticket
     * lists posted for other screens are ignored here.
     */
    private boolean filteredTicketRequested;
    /**
     * Static, so every instance shares one value, and each onCreateView overwrites it from its own
     * arguments.
     */
    private static boolean fromPullRequestList;

    /**
     * Returns the fragment already registered under the start pull tag,
     * or a new instance if there is none.
     */
    public static StartPullFragment newInstance(FragmentManager manager) {
        // The lookup only finds an existing fragment if the transaction that added it used this
        // same tag string.
        StartPullFragment fragment = (StartPullFragment) manager.findFragmentByTag("START_PULL_FRAG_TAG");
        if (fragment == null) {
            fragment = new StartPullFragment();
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach: start");
        super.onAttach(context);
        try {
            // The rest of the fragment also casts callBack to Context and Activity, so the host
            // must be an activity that implements MainActivityCallBack.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"105 - Error in attaching fragment", Log.getStackTraceString(e),false);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        this.setRetainInstance(false);
        // Gson escapes characters such as < > & = by default, and turning this off sends them
        // unchanged in the JSON bodies built here.
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: start");
        binding = FragmentStartFinishPullBinding.inflate(getLayoutInflater());
        group = binding.group;
        callBack.updateTitleBar(7, getString(R.string.start_pull));
        // Arguments must be present. A null ticket leaves the details unfilled and the start
        // button without a listener, but the attendant list is still requested.
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
        fromPullRequestList = getArguments().getBoolean("FROM_PULL_REQUEST_LIST");
        if (ticketInfo != null) {
            updateFragment(ticketInfo);
        }
        getAttendantsList();
        return binding.getRoot();
    }

    private void checkPullStatus(TicketInfo ticketInfo) {
        // The ticket is stored before the request goes out because getPullStartedStatus works only
        // with this field when the reply arrives.
        this.ticketInfo = ticketInfo;
        ProgressDialogs.getInstance().show((Context) callBack, "checking Pull Status....");
        TicketRequest request = new TicketRequest();
        request.setTicketId(ticketInfo.getTicket());
        RequestManager.getInstance().checkPullStartedStatus(gson.toJson(request));
        volleyError = false;
    }

    private void getAttendantsList() {
        ProgressDialogs.getInstance().show((Context) callBack, "Getting Attendants list....");
        RequestManager.getInstance().getJockeyUsersActive();
        volleyError = false;
    }

    @Subscribe
    public void getPullStartedStatus(PullStartedStatus[] response) {
        Log.d(TAG, "getPullStartedStatus: start");
        ProgressDialogs.getInstance().dissmiss();
        if (response != null && response.length > 0) {
            if (!response[0].getPullStarted().equalsIgnoreCase("True")) {
                alreadyStarted = false;
                updateFragment(ticketInfo);
            } else {
                alreadyStarted = true;
                showDialogAlreadyStarted(false);
            }
        } else {
            alreadyStarted = true;
            showDialogAlreadyStarted(false);
        }
    }

    /**
     * goBack true means no requested ticket was found, and OK leaves the screen. goBack false
     * means this ticket already has a pull, and OK loads the oldest requested ticket.
     */
    public void showDialogAlreadyStarted(boolean goBack) {
        Log.d(TAG, "showDialogAlreadyStarted: goback = " + goBack);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        if (goBack) {
            Log.d(TAG, "showDialogAlreadyStarted: back");
            builder.setMessage(R.string.no_unattended_ticket)
                    .setCancelable(false)
                    .setTitle("Info")
                    .setPositiveButton(getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    ((Activity) callBack).onBackPressed();
                                    dialog.cancel();
                                }
                            }
                    );
        } else {
            Log.d(TAG, "showDialogAlreadyStarted: load another ticket");
            builder.setMessage(getString(R.string.start_screen_already_opened))
                    .setCancelable(false)
                    .setTitle("Info")
                    .setPositiveButton(getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    getRequestedPullList();
                                    dialog.cancel();
                                }
                            }
                    );

        }
        alert = builder.create();

        // The dialog is built but not shown when the activity is finishing, because a dialog
        // cannot be attached to a window that is going away.
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        alert.show();
        // Buttons can be looked up only after show() because the dialog creates them then. All
        // three are recolored even though only a positive button is set here.
        final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(getResources().getColor(R.color.dark_blue));
        final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.dark_blue));

        final Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setTextColor(getResources().getColor(R.color.dark_blue));
    }

    private void getRequestedPullList() {
        Log.d(TAG, "getRequestedPullList: start");
        ProgressDialogs.getInstance().show((Context) callBack, "Opening the oldest Ticket....");

        FilterRequest filterRequest = new FilterRequest();
        // Lot "0" becomes -1. The stored lot is used only when the screen was opened from the pull
        // request list. For example, lot "12" with that flag set filters on 12, and without it on
        // -1. A non-numeric lot id makes Integer.valueOf throw NumberFormatException.
        String lotId = PreferenceManager.getSelectedLotId();
        int lotIdInt;
        if (lotId.equalsIgnoreCase("0")) {
            lotIdInt = -1;
        } else {
            lotIdInt = Integer.valueOf(lotId);
        }
        filterRequest.setLotId(fromPullRequestList ? lotIdInt : -1);
        filterRequest.setStatus("Requested");
        RequestManager.getInstance().getFilteredTickets(gson.toJson(filterRequest));
        volleyError = false;
        filteredTicketRequested = true;
    }

    @Subscribe
    public void getFilteredTickets(TicketInfo[] response) {
        if (filteredTicketRequested) {
            Log.d(TAG, "getFilteredTickets: size = " + response.length);
            if (alert != null) {
                alert.dismiss();
            }
            callBack.isNetWorkAvailable(true);
            if (response != null && response.length > 0) {
                // Arrays.asList gives a fixed-size list backed by the response array. The Utils
                // calls return lists that replace it.
                List<TicketInfo> tickets = Arrays.asList(response);
                tickets = Utils.addRequestedMillis(tickets);
                tickets = Utils.sortOldestFirst(tickets);
                checkPullStatus(tickets.get(0));
            } else {
                showDialogAlreadyStarted(true);
            }
            filteredTicketRequested = false;
        }
    }

    /**
     * Also closes the progress dialog opened by checkPullStatus or getAttendantsList, whichever is
     * still showing.
     */
    private void updateFragment(final TicketInfo ticket) {
        ticketInfo = ticket;
        updateValetDetails();
        initBody();
        ProgressDialogs.getInstance().dissmiss();
    }

    @Subscribe
    public void getActiveJockeyResponse(ActiveJockey[] activeJockeys) {
        Log.d(TAG, "getActiveJockeyResponse: start");
        callBack.isNetWorkAvailable(true);
        ProgressDialogs.getInstance().dissmiss();
        try {
            setAttendantSpinner(activeJockeys);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void initBody() {
        // The server time has a 'T' separator, which is replaced with a space to match the parse
        // pattern. A parse failure leaves the requested field as it was laid out.
        String reqTimeStr = ticketInfo.getPullRequestTime();
        Log.d(TAG, "initBody: reqTimeStr = " + reqTimeStr);
        if (reqTimeStr != null) {
            reqTimeStr = reqTimeStr.replace("T", " ");
            Date reqDate = null;
            try {
                reqDate = Utils.getDate(reqTimeStr, "yyyy-MM-dd HH:mm:ss");
                if (binding.ctvRequestedVal != null) {
                    String data = getRequestedFieldData(reqDate);
                    binding.ctvRequestedVal.setText(Utils.checkStringNull(data));
                }
            } catch (ParseException e) {
                Log.d(TAG, "initBody: " + e.getMessage());
                e.printStackTrace();
            }
        }

        if (binding.ctvFromVal != null) {
            String from = Utils.getLotSpaceFormatted(ticketInfo);
            binding.ctvFromVal.setText(from);
            // An empty "from" text hides the value together with its label and the view next to
            // it, instead of leaving an empty row.
            if (from.trim().isEmpty()) {
                binding.ctvFromVal.setVisibility(View.GONE);
                binding.customTextView4.setVisibility(View.GONE);
                binding.ctvFrom.setVisibility(View.GONE);
            }
        }

        // A null delivery location becomes "", which hides the whole "to" row.
        String to = String.valueOf((ticketInfo.getDeliveryLocationName() != null) ? ticketInfo.getDeliveryLocationName() : "");
        if (!to.trim().isEmpty()) {
            binding.ctvToVal.setText(to);
        } else {
            binding.ctvTo.setVisibility(View.GONE);
            binding.ctvToVal.setVisibility(View.GONE);
            binding.customTextView6.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the server request time to device time, then builds "h:mm a (elapsed)" using the
     * largest whole unit. For example, 125000 ms gives 125 s and 2 min, so "2:05 mins ago". 45000
     * ms gives "0:45 secs ago". Two and a half hours gives "2 hour/s ago", and 30 hours gives "1
     * day/s ago".
     */
    private String getRequestedFieldData(Date reqDate) {
        Log.d(TAG, "getRequestedFieldData: reqDate = " + reqDate);
        // Treats server time as local time plus getServerTimeDiff, so the offset is subtracted
        // here. getCurrentTimeWithFormat adds it to go the other way.
        Date localTime = new Date(reqDate.getTime() - PreferenceManager.getServerTimeDiff());
        long diffInMiliSeconds = Utils.getCurrentDiffInmiliSeconds(localTime.getTime());
        Log.d(TAG, "getRequestedFieldData: serverDiff = " + PreferenceManager.getServerTimeDiff());

        long diffInSec = diffInMiliSeconds / 1000;
        long diffInMin = diffInSec / 60;
        long diffInHour = diffInMin / 60;
        long diffInDays = diffInHour / 24;
        String timeDiff;
        StringBuilder diffTime = new StringBuilder(" (");
        if (diffInDays > 0) {
            timeDiff = diffInDays + " day/s ago";
            diffTime.append(timeDiff);
        } else if (diffInHour > 0) {
            timeDiff = diffInHour + " hour/s ago";
            diffTime.append(timeDiff);
        } else {
            timeDiff = diffInMin + ":" + String.format(Locale.US, "%02d", diffInSec % 60) + (diffInMin == 0 ? " secs ago" : " mins ago");
            diffTime.append(timeDiff);
        }
        diffTime.append(")");

        Log.d(TAG, "getRequestedFieldData: returns = " + Utils.getDateString(new Date(localTime.getTime()), "h:mm a") + diffTime.toString());
        return Utils.getDateString(new Date(localTime.getTime()), "h:mm a") + diffTime.toString();
    }

    /**
     * Fills the ticket card and attaches the start button's listener, so the button does nothing
     * until a ticket has been shown.
     */
    private void updateValetDetails() {
        binding.mainContainer.tvLot.setVisibility(View.GONE);
        binding.mainContainer.tvTicketNo.setText(ticketInfo.getTicket() != null ? ticketInfo.getTicket() : "");
        // Commas are removed from the name before it is displayed.
        binding.mainContainer.tvUser.setText(Utils.checkNull(ticketInfo.getName()).replaceAll("\\,", ""));
        binding.mainContainer.tvMakeModel.setVisibility(ticketInfo.getColor() == null || ticketInfo.getColor().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.mainContainer.tvMakeModel.setText(ticketInfo.getColor());

        // A checkIfToday result of 0 shows "Today" and the time. Otherwise an isDateBeforeToday
        // result of -1 shows month and date, and any other result hides the field. The end date
        // below follows the same rules.
        if (Utils.checkIfToday(ticketInfo.getDrop_Off()) == 0) {
            binding.mainContainer.tvStartDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1) {
            binding.mainContainer.tvStartDate.setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
        } else {
            binding.mainContainer.tvStartDate.setVisibility(View.GONE);
        }

        if (Utils.checkIfToday(ticketInfo.getEndDate()) == 0) {
            binding.mainContainer.tvEndDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1) {
            binding.mainContainer.tvEndDate.setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
        } else {
            binding.mainContainer.tvEndDate.setVisibility(View.GONE);
        }
        // Removing the transformation method makes the tag text show exactly as set, with no case
        // or character mapping.
        binding.mainContainer.tvLicenceTag.setTransformationMethod(null);

        // No end date means open (green), otherwise closed (red). A null state blanks the text but
        // keeps the colored background.
        if (ticketInfo.getEndDate() == null) {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.open) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_green);
        } else {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.closed) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_red);
        }

        Glide.with((Context) callBack)
                .load(Utils.checkStringNull(ticketInfo.getVehicleImage()))
                .placeholder(R.drawable.ic_directions_car)
                .crossFade()
                .into(binding.mainContainer.imgTicketPic);

        binding.btnStartFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps go through only when ClickManager.isClickable(1000) allows, which keeps
                // quick repeat taps from sending duplicate start requests.
                if (ClickManager.getInstance().isClickable(1000)) {
                    ProgressDialogs.getInstance().show((Context) callBack, "Starting Pull....");
                    PullRequestBody request = new PullRequestBody();
                    request.setXactionId(ticketInfo.getTicket());
                    // The spinner exists only after getActiveJockeyResponse has run, so a tap
                    // before then sends -1.
                    if (spinnerParkingAttend != null) {
                        request.setAttendantId(spinnerParkingAttend.getSelectedItem().getZipuser_id());
                    } else {
                        Log.e(TAG, "onClick: spinnerParkingAttend is null");
                        request.setAttendantId(-1); //-1 for None
                    }

                    RequestManager.getInstance().startPull(gson.toJson(request));
                    volleyError = false;
                }
            }
        });


        group.setVisibility(View.GONE);
    }

    /**
     * Preselects the logged-in user when that user is in the list, otherwise index 0. For example,
     * ids [5, 9, 12] with user 9 select index 1. A null list installs the "none" entry first and
     * then throws, so the spinner is never left unset.
     */
    private void setAttendantSpinner(ActiveJockey[] activeJockeyResponse) throws Exception {
        if (activeJockeyResponse == null) {
            setNoneFieldToSpinnerAttendants();
            throw new Exception("NullPointerException: ActiveJockeyList is null");
        }
        int zipUserId = getZipUserId();
        int selectedPos = 0;
        List<ActiveJockey> activeJockeys = Arrays.asList(activeJockeyResponse);
        for (int i = 0; i < activeJockeys.size(); i++) {
            if (zipUserId == activeJockeys.get(i).getZipuser_id()) {
                selectedPos = i;
                break;
            }
        }
        spinnerParkingAttend = new CustomSpinner<>((Context) callBack, activeJockeys, binding.etAttendant);
        spinnerParkingAttend.setSelectedItemByIndex(selectedPos);

    }

    /**
     * The id -1 matches the value sent when no spinner exists, so "none" and the case with no
     * spinner send the same attendant id.
     */
    private void setNoneFieldToSpinnerAttendants() {
        List<ActiveJockey> activeJockeyList = new ArrayList<>();
        ActiveJockey none = new ActiveJockey();
        none.setFullName("none");
        none.setZipuser_id(-1);
        none.setZipuser_fname("none");
        activeJockeyList.add(none);
        spinnerParkingAttend = new CustomSpinner<>((Context) callBack, activeJockeyList, binding.etAttendant);
    }

    @Subscribe
    public void getStartPullResponse(PullResponse response) {
        callBack.isNetWorkAvailable(true);
        ProgressDialogs.getInstance().dissmiss();
        if (response.getResult().equalsIgnoreCase(getString(R.string.zebra_success))) {
            ticketInfo.setFetchUserId(spinnerParkingAttend != null ? spinnerParkingAttend.getSelectedItem().getZipuser_id() : -1);
            Log.d(TAG, "getStartPullResponse: pullStartTime = " + getCurrentTimeWithFormat());
            ticketInfo.setPullStartedTime(getCurrentTimeWithFormat());
            alreadyStarted = true;
            getFragmentManager().popBackStack();
            callBack.showFinishPull(ticketInfo, fromPullRequestList);
        } else if (response.getResult().equalsIgnoreCase(getString(R.string.failed))) {
            if (response.getStatus().equalsIgnoreCase("AlreadyExist")) {
                alreadyStarted = true;
                showDialogAlreadyStarted(false);
            }
        } else {
            Utils.showDialogTitle(getActivity(), "Error", Utils.getString(R.string.server_error));
        }
    }

    /**
     * Formats the current time shifted into server time as "yyyy-MM-ddTHH:mm:ss". Both formatters
     * use the device's default time zone and locale.
     */
    private String getCurrentTimeWithFormat() {
        DateFormat dateOnly = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        Date currentTime = Calendar.getInstance().getTime();

        Date localTime = new Date(currentTime.getTime() + PreferenceManager.getServerTimeDiff());
        String Date = dateOnly.format(localTime);
        String Time = timeFormat.format(localTime);
        return Date + "T" + Time;
    }

    @Subscribe
    public void getVolleyError(VolleyError error) {
        Log.d(TAG, "getVolleyError: e = " + error.getMessage());
        callBack.isNetWorkAvailable(false);
        ProgressDialogs.getInstance().dissmiss();
        if (!volleyError) {
            volleyError = true;
            if (error instanceof NetworkError) {
                Utils.showDialogTitle(getActivity(), "Network Error", Utils.getString(R.string.settings_response_error));
            } else if (error instanceof ServerError) {
                Utils.showDialogTitle(getActivity(), "Server Error", Utils.getString(R.string.settings_response_error));
            } else {
                Utils.showDialogTitle(getActivity(), "Error", error.getMessage());
            }
        }
    }

    /**
     * Parses the stored login JSON on each call and uses the first zip user. Stored login details
     * with at least one zip user are required.
     */
    private int getZipUserId() {
        return getLoginResponse().getZipUser().get(0).getZipuser_id();
    }

    private LoginResponse getLoginResponse() {
        return MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
    }

    public TicketInfo getTicket() {
        return ticketInfo;
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart: start");
        super.onStart();
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: start");
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        super.onDestroy();
        // Closes any progress dialog still open from a request that never got a reply.
        ProgressDialogs.getInstance().dissmiss();
    }

    /**
     * Returns the shared static value, which is the one set by the instance whose view was created
     * most recently.
     */
    public boolean fromPullRequestList() {
        Log.d(TAG, "fromPullRequestList: " + fromPullRequestList);
        return fromPullRequestList;
    }

    public boolean isPullAlreadyStarted() {
        Log.d(TAG, "isPullAlreadyStarted: alreadyStarted = " + alreadyStarted);
        return alreadyStarted;
    }
}
