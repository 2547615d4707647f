/*
 * Shows a selected valet ticket and lets the user record where the car was parked. The screen
 * fills the ticket details, builds a lot dropdown sorted from the local database, and asks the
 * server for active attendants. The attendants, the park result and any network errors come back
 * through Otto @Subscribe methods, which receive events only between onStart and onStop. On save
 * it sends a JSON park request and closes itself when the server reports the vehicle parked.
 * onAttach must set callBack before onCreateView runs, because the title bar, dialogs and
 * dropdowns all use it.
 */
package com.valvator.androidmpos.fragment.valet.park;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.FragmentParkVehicleBinding;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.ParkVehicleRequest;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.valet.ActiveJockey;
import com.valvator.androidmpos.model.response.valet.ParkResponse;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ValetNewParkFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ValetNewParkFragment extends Fragment {

    private static final String TAG = "ValetNewParkFragment";

    /**
     * Set in onAttach. It is also cast to Context to host progress dialogs and dropdowns.
     */
    private MainActivityCallBack callBack;

    private FragmentParkVehicleBinding binding;

    private TicketInfo ticketInfo;

    private CustomSpinner<ParkingLot> spinnerParkingLot;
    /**
     * Stays null until the attendant response arrives, so the save handler has to check it.
     */
    private CustomSpinner<ActiveJockey> spinnerParkingAttend;

    private Context mContext;

    private Gson gson;

    /**
     * Limits each request to one error dialog; it is cleared after every request is sent and set
     * by the first error that follows.
     */
    private boolean volleyError;

    public ValetNewParkFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the fragment already registered under the tag if there is one, else a new instance;
     * the caller still has to supply the ticket arguments.
     */
    public static ValetNewParkFragment newInstance(FragmentManager fragmentManager) {
        ValetNewParkFragment fragment = (ValetNewParkFragment) fragmentManager.findFragmentByTag("VALET_NEW_PARK_FRAG_TAG");
        if (fragment==null) fragment = new ValetNewParkFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);

        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentParkVehicleBinding.inflate(getLayoutInflater());

        // Arguments must be present; the ticket may be null, and then no details are shown and the
        // save button is never wired.
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
        mContext = getActivity();

        // Needs callBack, so onAttach must have succeeded first.
        callBack.updateTitleBar(3, getString(R.string.park_title));

        if (ticketInfo!=null) updateValetDetails();

        // Starts the attendant fetch on every view creation; the result arrives in
        // getActiveJockeyResponse.
        getAttendantsList();

        return binding.getRoot();
    }

    private void getAttendantsList() {
        ProgressDialogs.getInstance().show((Context) callBack, "Getting Attendants list....");

        RequestManager.getInstance().getJockeyUsersActive();

        volleyError = false;
    }

    @Subscribe
    public void getActiveJockeyResponse(ActiveJockey[] activeJockeys) {
        Log.d(TAG, "getActiveJockeyResponse: start");
        ProgressDialogs.getInstance().dissmiss();

        try {
            setAttendantSpinner(activeJockeys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateValetDetails() {
        binding.mainContainer.tvTicketNo.setText(ticketInfo.getTicket() != null ? ticketInfo.getTicket() : "");
        // Strips every comma from the name.
        binding.mainContainer.tvUser.setText(ticketInfo.getName().replaceAll("\\,", ""));

        // INVISIBLE keeps the row's space when there is no colour text.
        binding.mainContainer.tvMakeModel.setVisibility(ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty()
                ? View.VISIBLE : View.INVISIBLE);
        binding.mainContainer.tvMakeModel.setText(ticketInfo.getColor());

        // A drop-off that checkIfToday reports as today (0) shows as "Today" plus a 12-hour time;
        // when isDateBeforeToday returns -1 it shows month and date; otherwise the field is
        // hidden.
        if (Utils.checkIfToday(ticketInfo.getDrop_Off()) == 0)
            binding.mainContainer.tvStartDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1)
            binding.mainContainer.tvStartDate.setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
        else
            binding.mainContainer.tvStartDate.setVisibility(View.GONE);

        // The end date follows the same three cases as the drop-off date.
        if (Utils.checkIfToday(ticketInfo.getEndDate()) == 0)
            binding.mainContainer.tvEndDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1)
            binding.mainContainer.tvEndDate.setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
        else
            binding.mainContainer.tvEndDate.setVisibility(View.GONE);

        // Clearing the transformation shows the label text exactly as set.
        binding.mainContainer.tvLicenceTag.setTransformationMethod(null);
        // With no end date the ticket is labelled open on green, otherwise closed on red; with a
        // null state the label shows a blank.
        if (ticketInfo.getEndDate() == null) {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.open) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_green);
        } else {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.closed) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_red);
        }

        binding.mainContainer.tvLot.setVisibility(View.GONE);

        // Glide shows the car placeholder until the vehicle image loads, then cross-fades to it.
        Glide.with(mContext).load(ticketInfo.getVehicleImage())
                .placeholder(R.drawable.ic_directions_car)
                .crossFade().into(binding.mainContainer.imgTicketPic);

        // The lot dropdown is built only when a ticket exists, matching the save handler that
        // reads it.
        setLotSpinner();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is built only when ClickManager reports the button clickable, so rapid
                // repeat taps are dropped.
                if (ClickManager.getInstance().isClickable(1000)) {
                    ProgressDialogs.getInstance().show((Context) callBack, "Saving Park....");

                    ParkVehicleRequest parkVehicleRequest = new ParkVehicleRequest();
                    parkVehicleRequest.setXactionId(ticketInfo.getTicket());
                    parkVehicleRequest.setLotSelected(spinnerParkingLot.getSelectedItem().getLot_id());
                    parkVehicleRequest.setMachineName(PreferenceManager.getMachineName());
                    // If attendants have not arrived yet, -1 is sent, the same id used by the
                    // "none" entry.
                    if (spinnerParkingAttend != null)
                        parkVehicleRequest.setAttendantId(spinnerParkingAttend.getSelectedItem().getZipuser_id());
                    else {
                        parkVehicleRequest.setAttendantId(-1);
                        Log.e(TAG, "onClick: spinnerParkingAttend is null");
                    }
                    // The space is sent as typed, including an empty string.
                    parkVehicleRequest.setSpaces(binding.etSpace.getText().toString());
                    parkVehicleRequest.setKeyReturned(binding.cbKeyReturned.isChecked());

                    // The outcome arrives either in getParkResponse or in getVolleyError.
                    RequestManager.getInstance().parkVehicle(gson.toJson(parkVehicleRequest));
                    volleyError = false;
                }
            }
        });
    }

    @Subscribe
    public void getParkResponse(ParkResponse parkResponse) {
        ProgressDialogs.getInstance().dissmiss();

        if (parkResponse.getHasParked() == 1) {
            // The fragment manager is null once the fragment is detached, so popping is skipped
            // then.
            if (getFragmentManager()!=null) getFragmentManager().popBackStack();
        }
    }

    @Subscribe
    public void getVolleyError(VolleyError error) {
        Log.d(TAG, "getVolleyError: e = " + error.getMessage());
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
     * Reads every lot from the local database, sorts them by name and preselects the first.
     */
    private void setLotSpinner() {
        DBManager dbManager = DBManager.getInstance();
        List<ParkingLot> list = dbManager.getParkingLot();

        Collections.sort(list, new Comparator<ParkingLot>() {
            @Override
            public int compare(ParkingLot o1, ParkingLot o2) {
                // String.compareTo is case-sensitive, so "Lot B" sorts before "lot a".
                return o1.getLot_name().compareTo(o2.getLot_name());
            }
        });

        spinnerParkingLot = new CustomSpinner<ParkingLot>((Context) callBack, list, binding.etLot);
        spinnerParkingLot.setSelectedItemByIndex(0);
    }

    /**
     * Setup attendant drop down
     * @param activeJockeys ActiveJockey
     */
    private void setAttendantSpinner(ActiveJockey[] activeJockeys) throws Exception {
        // A null array gets the "none" entry and then an exception, which the subscriber only
        // prints.
        if (activeJockeys==null) {
            setNoneFieldToSpinnerAttendants();
            throw new Exception("NullPointerException: ActiveJockeyList is null");
        }

        // Preselects the logged-in user's entry; for ids 5, 9, 12 and user 9 the index is 1, and
        // with no match it stays 0.
        int zipUserID = getZipUserId();
        List<ActiveJockey> activeJockeyList = Arrays.asList(activeJockeys);

        int selectedItemByIndex = 0;
        for (int i=0; i< activeJockeyList.size(); i++) {
            if (zipUserID == activeJockeyList.get(i).getZipuser_id()) {
                selectedItemByIndex = i;
                break;
            }
        }

        spinnerParkingAttend = new CustomSpinner<ActiveJockey>((Context) callBack, activeJockeyList, binding.etAttendant);
        spinnerParkingAttend.setSelectedItemByIndex(selectedItemByIndex);
    }

    /**
     * Fills the attendant drop down with a single "none" entry
     */
    private void setNoneFieldToSpinnerAttendants() {
        List<ActiveJockey> attendants = new ArrayList<>();

        ActiveJockey noneAttends = new ActiveJockey();
        noneAttends.setFullName("none");
        noneAttends.setZipuser_id(-1);
        noneAttends.setZipuser_fname("none");

        attendants.add(noneAttends);
        spinnerParkingAttend = new CustomSpinner<ActiveJockey>((Context) callBack, attendants, binding.etAttendant);
    }

    private int getZipUserId() {
        // Parses the stored login JSON on each call and uses the first ZipUser in the list.
        ZipUser zipUser = getLoginResponse().getZipUser().get(0);
        return zipUser.getZipuser_id();
    }

    private LoginResponse getLoginResponse() {
        return MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),   "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering on start and unregistering on stop means responses are delivered only while
        // the fragment is visible.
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
        // Dismisses any progress dialog still showing when the fragment is destroyed.
        ProgressDialogs.getInstance().dissmiss();
    }

    /**
     * Returns null until onCreateView has read the arguments.
     */
    public TicketInfo getTicket() {
        return ticketInfo;
    }
}
