/*
 * Shows a valet ticket whose pull is under way, times it from the pull's start, and lets the user
 * pick an attendant and finish the pull. onCreateView reads the ticket and a flag from the
 * arguments, fills the ticket card and time rows, starts the chronometer and asks for the list of
 * active attendants. Replies come back as event-bus events to the @Subscribe methods, which only
 * get them between onStart and onStop. The finish button posts a JSON request body, and a success
 * reply stops the timer and goes back.
 */
package com.valvator.androidmpos.fragment.valet.pull.finishPull;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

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
import com.valvator.androidmpos.model.request.PullRequestBody;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.valet.ActiveJockey;
import com.valvator.androidmpos.model.response.valet.PullResponse;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FinishPullFragment extends Fragment {
  private static final String TAG = "FinishedListFragment";

  private MainActivityCallBack callBack;
  private FragmentStartFinishPullBinding binding;
  Chronometer chronometer;
  private Gson gson;
  private TicketInfo ticketInfo;
  /**
   * Set to false after each request is sent and to true by the first error, so each request shows
   * at most one error dialog.
   */
  private boolean volleyError;
  private CustomSpinner<ActiveJockey> spinnerParkingAttend;
  /**
   * Static, so every instance shares one value, which is whatever the last onCreateView read from
   * its arguments.
   */
  private static boolean fromPullRequestList;

  public FinishPullFragment() {
    // Required empty public constructor
  }
  
  /**
   * Returns the fragment already held by fm under the tag, or a new one. It does not add the
   * fragment or set arguments, so the caller must supply "selected_valet_ticket" and
   * "FROM_PULL_REQUEST_LIST" before the view is created, because onCreateView reads getArguments()
   * without a null check.
   */
  public static FinishPullFragment newInstance(FragmentManager fm) {
    final String TAG = "FINISH_PULL_FRAG_TAG";
    FinishPullFragment finishPullFragment = (FinishPullFragment) fm.findFragmentByTag(TAG);
    if (finishPullFragment == null)
      finishPullFragment = new FinishPullFragment();
    return finishPullFragment;
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement the interface, the cast error is logged and callBack stays
      // null.
      callBack = (MainActivityCallBack) context;
    } catch (ClassCastException e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
      LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
    }
  }
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(false);
    // Used only to serialize the finish request body.
    gson = new GsonBuilder().disableHtmlEscaping().create();
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentStartFinishPullBinding.inflate(getLayoutInflater());
    chronometer = binding.chronometer;
    callBack.updateTitleBar(7, getString(R.string.finish_pull));
    ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
    
    fromPullRequestList = getArguments().getBoolean("FROM_PULL_REQUEST_LIST");
    Log.d(TAG, "onCreateView: fromPullRequestList = " + fromPullRequestList);

    // With no ticket, the card, times, chronometer and finish button listener are never set up,
    // but the attendant list is still requested.
    if (ticketInfo != null) {
      updateValetDetails();
      initBody();
    }
    getAttendantsList();
    return binding.getRoot();
  }

  private void getAttendantsList() {
    // The cast works because callBack was assigned from the attach context. The reply arrives
    // later as an ActiveJockey[] event or a VolleyError event.
    ProgressDialogs.getInstance().show((Context) callBack, "Getting Attendants list....");
    RequestManager.getInstance().getJockeyUsersActive();
    volleyError = false;
  }
  
  /**
   * Any exception from setAttendantSpinner is caught and printed here, including the one it throws
   * on a null list, so the "none" fallback spinner it set up stays in place.
   */
  @Subscribe
  public void getActiveJockeyResponse(ActiveJockey[] jockeyResponse){
    Log.d(TAG, "getActiveJockeyResponse: start");
    callBack.isNetWorkAvailable(true);
    ProgressDialogs.getInstance().dissmiss();
    try{
      setAttendantSpinner(jockeyResponse);      
    }catch(Exception e) {
      e.printStackTrace();      
    }
  }

  private void initBody() {

    String reqTimeStr = ticketInfo.getPullRequestTime();
    Log.d(TAG, "initBody: reqTimeStr = " + reqTimeStr);
    // Both pull times are shown as device-local h:mm a, or as empty text when missing or
    // unparseable.
    binding.ctvRequestedVal.setText(Utils.checkStringNull(getFormattedDate(reqTimeStr)));

    String startTimeStr = ticketInfo.getPullStartedTime();
    binding.ctvStartedVal.setText(Utils.checkStringNull(getFormattedDate(startTimeStr)));
    
    if (binding.ctvFromVal != null) {
      String lotspaceFormatted = Utils.getLotSpaceFormatted(ticketInfo);
      
      binding.ctvFromVal.setText(lotspaceFormatted);
      // A blank lot and space hides the value, its label and the separator view together.
      if (lotspaceFormatted.trim().isEmpty()) {
        binding.ctvFromVal.setVisibility(View.GONE);
        binding.ctvFrom.setVisibility(View.GONE);
        binding.customTextView4.setVisibility(View.GONE);
      }
    }
    
    String deviveryLocName = ticketInfo.getDeliveryLocationName() != null ?ticketInfo.getDeliveryLocationName() : "";
    // A null delivery location name counts as empty, and then the whole "To" row is hidden.
    if (!deviveryLocName.trim().isEmpty()) {
      binding.ctvToVal.setText(deviveryLocName);
    } else {
      binding.ctvTo.setVisibility(View.GONE);
      binding.ctvToVal.setVisibility(View.GONE);
      binding.customTextView6.setVisibility(View.GONE);
    }
  }

  /**
   * Turns a server timestamp such as "10:05:00" with a 'T' separator into device time. It replaces
   * 'T' with a space, parses, subtracts the stored server time offset and formats as h:mm a. With
   * an offset of 60000 ms, 10:05:00 gives "10:04 AM". It returns "" when the input is null or
   * cannot be parsed.
   */
  private String getFormattedDate(String date) {
    Log.d(TAG, "getFormattedDate: date = " + date + ", fromPullRequestList = " + fromPullRequestList);
    String output = "";
    if (date != null) {
      date = date.replace("T", " ");
      try {    
        Date reqDate = Utils.getDate(date, "yyyy-MM-dd HH:mm:ss");

        ///to get the difference between the time recorded in the server and the deviceTime          

        Date returnDate = new Date(reqDate.getTime() - PreferenceManager.getServerTimeDiff());
        Log.d(TAG, "getFormattedDate: returns = " + Utils.getDateString(returnDate, "h:mm a"));
        output = Utils.getDateString(returnDate, "h:mm a");
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return output;
  }
  
  private void updateValetDetails() {

    // Fills the ticket card, starts the elapsed-time chronometer and wires up the finish button.
    binding.mainContainer.tvLot.setVisibility(View.GONE);
    binding.mainContainer.tvTicketNo.setText((ticketInfo.getTicket() != null ? ticketInfo.getTicket() : ""));

    // Commas are stripped from the customer name.
    binding.mainContainer.tvUser.setText(Utils.checkNull(ticketInfo.getName()).replaceAll("\\,", ""));

    // INVISIBLE rather than GONE keeps the row's space when there is no color.
    binding.mainContainer.tvMakeModel.setVisibility(ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty() ? View.VISIBLE : View.INVISIBLE);
    binding.mainContainer.tvMakeModel.setText(ticketInfo.getColor());

    ///if its today then say today with the time, else show month and date for earlier days
    if (Utils.checkIfToday(ticketInfo.getDrop_Off()) == 0) {
      // checkIfToday returning 0 means the drop-off is today and shows "Today" plus the time.
      // isDateBeforeToday returning -1 shows month and day for earlier dates. Any other case hides
      // the field.
      binding.mainContainer.tvStartDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
    } else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1) {
      binding.mainContainer.tvStartDate.setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
    } else {
      binding.mainContainer.tvStartDate.setVisibility(View.GONE);
    }

    // Same three-way choice as the drop-off, applied to the end date.
    if (Utils.checkIfToday(ticketInfo.getEndDate()) == 0) {
      binding.mainContainer.tvEndDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
    } else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1) {
      binding.mainContainer.tvEndDate.setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
    } else {
      binding.mainContainer.tvEndDate.setVisibility(View.GONE);
    }

    binding.mainContainer.tvLicenceTag.setTransformationMethod(null);
    // An open ticket shows green and a closed one red. A null state leaves the tag blank but still
    // sets the color.
    if (ticketInfo.getEndDate() == null) { // means opened
      binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.open) : " ");
      binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_green);
    } else {
      binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.closed) : " ");
      binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_red);
    }

    // The car icon is shown while the image loads and when the URL is empty.
    Glide.with((Context) callBack)
        .load(Utils.checkStringNull(ticketInfo.getVehicleImage()))
        .placeholder(R.drawable.ic_directions_car)
        .crossFade()
        .into(binding.mainContainer.imgTicketPic);

    String starteDate = ticketInfo.getPullStartedTime();
    if (starteDate != null) {
      starteDate = starteDate.replace("T", " ");
      try {
        Date date = Utils.getDate(starteDate, "yyyy-MM-dd HH:mm:ss");
        Log.d(TAG, "updateValetDetails: starteDate = " + starteDate);
        long dateDiff = Utils.getCurrentDiffInmiliSeconds(date.getTime());
        Log.d(TAG, "updateValetDetails: diff = " + (dateDiff + PreferenceManager.getServerTimeDiff()));

        // The server time offset is added to the measured gap, the reverse of getFormattedDate's
        // subtraction, which puts the server-side start onto the device clock.
        long diff = dateDiff + PreferenceManager.getServerTimeDiff();

        // Clamped so the timer never starts from a point in the future.
        if (diff <= 0) {
          diff = 0;
        }
        Log.d(TAG, "updateValetDetails: diff = " + diff);
        // The base is on the elapsedRealtime clock. A diff of 90000 ms sets the base 90 s back, so
        // the display starts at 01:30.
        chronometer.setBase(SystemClock.elapsedRealtime() - diff);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
      public void onChronometerTick(Chronometer tickingChronometer) {
        CharSequence text = tickingChronometer.getText();
        // Drops a single leading zero on each tick, so "01:30" shows as "1:30" and "00:45" as
        // "0:45".
        CharSequence s = text.toString().replaceFirst("^0", "");
        tickingChronometer.setText(s);
      }
    });
    chronometer.start();

    binding.btnStartFinish.setText(Utils.getString(R.string.finish));
    binding.btnStartFinish.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Only taps that ClickManager accepts for the 1000 argument send a request.
        if (ClickManager.getInstance().isClickable(1000)) {
          ProgressDialogs.getInstance().show((Context) callBack, "Finishing Pull....");
          PullRequestBody body = new PullRequestBody();
          body.setXactionId(ticketInfo.getTicket());
          // The spinner is null until the attendant reply arrives. In that case -1 is sent, the
          // same id as the "none" placeholder.
          if (spinnerParkingAttend != null) {
            body.setAttendantId(spinnerParkingAttend.getSelectedItem().getZipuser_id());
          } else {
            Log.e(TAG, "onClick: spinnerParkingAttend is null");
            body.setAttendantId(-1);
          }
          RequestManager.getInstance().finishPull(gson.toJson(body));
          // Lets the first error for this finish request show its dialog.
          volleyError = false;
        }
      }
    });
  }

  @Subscribe
  public void getFinishPullResponse(PullResponse response) {

    Log.d(TAG, "getFinishPullResponse: start");
    callBack.isNetWorkAvailable(true);
    ProgressDialogs.getInstance().dissmiss();
    // The result is compared case-insensitively with the success string resource. On success the
    // timer stops and the host's back action leaves the screen. Any other result shows a server
    // error dialog.
    if (response.getResult().equalsIgnoreCase(getString(R.string.zebra_success))) {
      chronometer.stop();
      ((Activity) callBack).onBackPressed();
    } else {
      Utils.showDialogTitle(getActivity(), "Error", Utils.getString(R.string.server_error));
    }
  }

  @Subscribe
  public void getVolleyError(VolleyError error) {
    Log.d(TAG, "getVolleyError: start");
    callBack.isNetWorkAvailable(false);
    ProgressDialogs.getInstance().dissmiss();
    if (volleyError == false) {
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
   * The preselected attendant is chosen by scanning from index 1, so index 0 is never matched. The
   * first jockey whose id equals the ticket's fetch user wins and ends the scan. Failing that, the
   * last jockey matching the logged-in user is used, and failing both, index 0. For example, in
   * [A, B, C], a fetch match on C gives 2, and with no fetch match a user match on B gives 1.
   */
  private void setAttendantSpinner(ActiveJockey[]activeJockeyList) throws Exception {
    
    if (activeJockeyList != null) {
      int zipUserId = getZipUserId();
    
      // Arrays.asList gives a fixed-size list backed by the array.
      List<ActiveJockey> activeJockeyListtemp = Arrays.asList(activeJockeyList);
      int selAttendIndex = -1;
      int savedIndex = 0 ;
    
      for(int i = 1; i < activeJockeyListtemp.size(); i ++) {
        ActiveJockey jockey = activeJockeyListtemp.get(i);
        Log.d(TAG, "setAttendantSpinner: fetchId = " + (ticketInfo != null ? ticketInfo.getFetchUserId() : "null") + ", userID = " + zipUserId);
        if (ticketInfo != null && ticketInfo.getFetchUserId() == jockey.getZipuser_id()) {
          selAttendIndex = i;
          break;
        }
        
        if (zipUserId == jockey.getZipuser_id()){
          savedIndex = i;
        }
      }
      selAttendIndex = selAttendIndex == -1 ? savedIndex : selAttendIndex;
        
      spinnerParkingAttend = new CustomSpinner<>((Context) callBack, activeJockeyListtemp, binding.etAttendant);
      spinnerParkingAttend.setSelectedItemByIndex(selAttendIndex);  
    } else {
      
      // The placeholder spinner is built before throwing, so the screen still has an attendant
      // field.
      setNoneFieldToSpinnerAttendants();
      throw new Exception("NullPointerException: ActiveJockeyList is null");
    }
  }
  
  /**
   * A single "none" entry with id -1, which is the value the finish request sends when no real
   * attendant is known.
   */
  private void setNoneFieldToSpinnerAttendants() {
    List<ActiveJockey> noneAttendants = new ArrayList<>();
    ActiveJockey activeJockey = new ActiveJockey();
    activeJockey.setFullName("none");
    activeJockey.setZipuser_id(-1);    
    activeJockey.setZipuser_fname("none");    
    noneAttendants.add(activeJockey);
    spinnerParkingAttend = new CustomSpinner<>((Context) callBack, noneAttendants, binding.etAttendant);
  }
  
  private int getZipUserId() {
    LoginResponse response = getLoginResponse();
    // Takes the id of the first ZipUser in the stored login response.
    return response.getZipUser().get(0).getZipuser_id();
  }
  
  private LoginResponse getLoginResponse() {
    String loginResponse = PreferenceManager.getLoginDetails();
    // Parses the login details saved in preferences with the app-wide Gson.
    return MposApp.getGson().fromJson(loginResponse , LoginResponse.class);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means replies that arrive while the fragment is
    // stopped are not delivered to it.
    MposApp.getEventBus().register(this);
  }
  
  @Override
  public void onStop() {
    super.onStop();
    MposApp.getEventBus().unregister(this);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes a progress dialog left open by a request still pending when the fragment is
    // destroyed.
    ProgressDialogs.getInstance().dissmiss();
  }

  /**
   * Returns the ticket read in onCreateView, or null before then.
   */
  public TicketInfo getTicket() {
    return ticketInfo;
  }
  
  /**
   * Returns the shared static flag, not a value kept per instance.
   */
  public boolean fromPullRequestList() {
    return fromPullRequestList;
  }
}
