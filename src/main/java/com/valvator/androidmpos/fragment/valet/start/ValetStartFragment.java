/*
 * Shows the action buttons for one selected valet ticket and sends each tap to the host activity
 * through MainActivityCallBack. onCreateView reads the lot, lane and ticket from the fragment
 * arguments, fills in the ticket summary, and sets which buttons are visible from the user's
 * active roles and the ticket's end date and pull status. Request Pull is decided in two steps: it
 * is hidden when the view is created, then recomputed in onStart from stub settings stored in
 * preferences and again whenever a Stub array arrives on the event bus. onAttach must set the
 * callback before onCreateView runs, because the title bar update goes through it.
 */
package com.valvator.androidmpos.fragment.valet.start;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.ValetStartNewBinding;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Stub;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ValetStartFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = ValetStartFragment.class.getSimpleName();

    private WeakReference<Context> wekCtx;
    private MainActivityCallBack callBack;
    private Context mContext;
    private ValetStartNewBinding binding;
    private TicketInfo ticketInfo;
    private int lotId;
    private int laneId;
    private Gson gson;
    private boolean isFragVisible;
    private boolean shouldShowRequestPull;

    /**
     * Returns the fragment already added under this tag if there is one, so repeated navigation
     * reuses it; a newly created instance gets no arguments here.
     */
    public static ValetStartFragment newInstance(FragmentManager fragmentManager) {
        ValetStartFragment frag = (ValetStartFragment) fragmentManager.findFragmentByTag("VALET_START_FRAG_TAG");
        if (frag == null) {
            return new ValetStartFragment();
        } else {
            return frag;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ValetStartNewBinding.inflate(getLayoutInflater());
        if (getArguments() != null) {
            lotId = getArguments().getInt("lot_id");
            laneId = getArguments().getInt("lane_id");
        }
        wekCtx = new WeakReference<Context>(getActivity());
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
        mContext = getActivity();
        callBack.updateTitleBar(82, getString(R.string.actions));
        llEditVisibilityLogic();
        binding.llKeyInOut.setOnClickListener(this);
        binding.llRequestDelivary.setOnClickListener(this);
        binding.llParkPull.setOnClickListener(this);
        binding.llPark.setOnClickListener(this);
        // Role checks run before the ticket details are filled in, so updateValetDetails can still
        // hide Pay and Close for a closed ticket.
        payCloseVisibilityLogic();
        binding.llRequestPull.setOnClickListener(this);
        binding.llStartPull.setOnClickListener(this);
        binding.llFinishPull.setOnClickListener(this);

        if (ticketInfo != null) {
            updateValetDetails();
            // Passing false hides Request Pull for an open ticket whose pull status is blank,
            // Delivered or Parked; onStart then recomputes it from the stub settings.
            buttonVisibilityLogic(false);
        }
        return binding.getRoot();
    }

    /**
     * Pay and Close is visible and gets a click listener only for the Cashier role; otherwise it
     * gets no listener at all.
     */
    private void payCloseVisibilityLogic() {
        if (Utils.checkRoleActive("Cashier")) {
            binding.llPayClose.setVisibility(View.VISIBLE);
            binding.llPayClose.setOnClickListener(this);
        } else {
            binding.llPayClose.setVisibility(View.GONE);
        }
    }

    /**
     * Edit is shown and wired only for the Entry role.
     */
    private void llEditVisibilityLogic() {
        if (Utils.checkRoleActive("Entry")) {
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.llEdit.setOnClickListener(this);
        } else {
            binding.llEdit.setVisibility(View.GONE);
        }
    }

    /**
     * An open ticket, meaning one with no end date, shows Park and whichever pull buttons its
     * status allows; a closed ticket hides Park and all pull buttons.
     */
    private void buttonVisibilityLogic(boolean shouldShowRequestPull) {
        if (ticketInfo.getEndDate() == null) {
            binding.llPark.setVisibility(View.VISIBLE);
            showRequestPull(shouldShowRequestPull);
            startFinishLogic();
        } else {
            hideAllButtons();
        }
    }

    /**
     * Sets Request Pull visibility only when the ticket is open and its pull status is blank,
     * Delivered or Parked; for any other status, such as Requested, the button keeps the
     * visibility it already had. When the rule applies, the button shows only if the caller allows
     * it and the VehicleRequest role is active.
     */
    private void showRequestPull(boolean shouldShowRequestPull) {
        Log.d(TAG, "showRequestPull: shouldShowRequestPull = " + shouldShowRequestPull);

        // Needed because onStart reaches this method through the stub handler even when no ticket
        // was passed in.
        if (ticketInfo == null) {
            return;
        }
        String pullStatus = Utils.checkStringNull(ticketInfo.getPullStatus());
        // Delivered and Parked are matched without regard to case, and a status made only of
        // spaces counts as blank after trim.
        if (ticketInfo.getEndDate() == null && (pullStatus.trim().isEmpty() || pullStatus.equalsIgnoreCase("Delivered") || pullStatus.equalsIgnoreCase("Parked"))) {
            Log.d(TAG, "showRequestPull: " + shouldShowRequestPull);

            boolean activeVehicleRequestRole = Utils.checkRoleActive("VehicleRequest");
            Log.d(TAG, "showRequestPull: activeVehicleRequestRole = " + activeVehicleRequestRole);

            binding.llRequestPull.setVisibility(shouldShowRequestPull && activeVehicleRequestRole ? View.VISIBLE : View.GONE);
        } else {
            Log.d(TAG, "showRequestPull: false");
        }
    }

    /**
     * Leaves Edit, Pay and Close, Key In/Out and delivery untouched.
     */
    private void hideAllButtons() {
        binding.llPark.setVisibility(View.GONE);
        binding.llRequestPull.setVisibility(View.GONE);
        binding.llStartPull.setVisibility(View.GONE);
        binding.llFinishPull.setVisibility(View.GONE);
    }

    /**
     * Only a Jockey sees a pull step button: Requested shows Start Pull, Started shows Finish
     * Pull, and any other status, including null, hides both. Matching ignores case, so "started"
     * behaves like "Started".
     */
    private void startFinishLogic() {

        Log.d(TAG, "startFinishLogic: ticket pullStatus = " + ticketInfo.getPullStatus());
        if (Utils.checkRoleActive("Jockey")) {
            if (ticketInfo.getPullStatus() != null) {
                if (ticketInfo.getPullStatus().equalsIgnoreCase("Requested")) {
                    binding.llStartPull.setVisibility(View.VISIBLE);
                    binding.llFinishPull.setVisibility(View.GONE);
                } else if (ticketInfo.getPullStatus().equalsIgnoreCase("Started")) {
                    binding.llStartPull.setVisibility(View.GONE);
                    binding.llFinishPull.setVisibility(View.VISIBLE);
                } else if (ticketInfo.getPullStatus().equalsIgnoreCase("Delivered")) {
                    hideStartFinish();
                } else if (ticketInfo.getPullStatus().equalsIgnoreCase("Parked")) {
                    hideStartFinish();
                } else {
                    hideStartFinish();
                }
            } else {
                hideStartFinish();
            }
        } else {
            hideStartFinish();
        }
    }

    private void hideStartFinish() {
        binding.llStartPull.setVisibility(View.GONE);
        binding.llFinishPull.setVisibility(View.GONE);
    }

    private boolean isVehicleRetrievalOrPrintRunnerStubOn() {
        String RUNNER_STUB = "RunnerStub";
        if (checkStubActive(RUNNER_STUB)) {
            String VEHICLE_STUB = "VehicleStub";
            return checkStubActive(VEHICLE_STUB);
        } else {
            return false;
        }
    }

    private boolean checkStubActive(String pattern) {
        String login = PreferenceManager.getLoginDetails();
        LoginResponse loginResponse = MposApp.getGson().fromJson(login, LoginResponse.class);
        List<Stub> list = Coollection.from(loginResponse.getStub()).where("getStub_name", Coollection.eq(pattern)).all();
        if (list.size() > 0) {
            Stub stub = list.get(0);
            return stub.getStub_active() == 1;
        }
        return false;
    }

    /**
     * Fills the ticket summary card and is called only with a non-null ticket. The ticket number
     * falls back to an empty string, commas are removed from the name, and make/model becomes
     * invisible rather than gone when the colour is null or empty, so the layout keeps its space.
     */
    private void updateValetDetails() {
        binding.mainContainer.tvTicketNo.setText(ticketInfo.getTicket() != null ? ticketInfo.getTicket() : "");
        binding.mainContainer.tvUser.setText(ticketInfo.getName().replaceAll("\\,", ""));
        binding.mainContainer.tvMakeModel.setVisibility(ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        binding.mainContainer.tvMakeModel.setText(ticketInfo.getColor());

        // A drop-off today shows "Today" plus the time converted from the yyyy-MM-dd'T'HH:mm:ss
        // pattern to h:mm a, so 14:05:00 becomes 2:05 PM. When Utils.isDateBeforeToday returns -1,
        // the month and date are shown. In any other case the field is hidden.
        if (Utils.checkIfToday(ticketInfo.getDrop_Off()) == 0) {
            binding.mainContainer.tvStartDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1) {
            binding.mainContainer.tvStartDate.setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
        } else {
            binding.mainContainer.tvStartDate.setVisibility(View.GONE);
        }

        // The end date follows the same three cases as the drop-off time.
        if (Utils.checkIfToday(ticketInfo.getEndDate()) == 0) {
            binding.mainContainer.tvEndDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        } else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1) {
            binding.mainContainer.tvEndDate.setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
        } else {
            binding.mainContainer.tvEndDate.setVisibility(View.GONE);
        }

        binding.mainContainer.tvLicenceTag.setTransformationMethod(null);
        // The status tag reads Open on green for a ticket without an end date and Closed on red
        // otherwise, but it is a single space when the state field is null.
        if (ticketInfo.getEndDate() == null) {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.open) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_green);
        } else {
            binding.mainContainer.tvLicenceTag.setText(ticketInfo.getState() != null ? Utils.getString(R.string.closed) : " ");
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_red);
        }
        // The lot id string is parsed as an integer and looked up in the local database to show
        // the lot name; a null or empty id hides the lot field.
        if (ticketInfo.getLotId() != null && !ticketInfo.getLotId().isEmpty()) {
            binding.mainContainer.tvLot.setText(DBManager.getInstance().getParkLotName(Integer.parseInt(ticketInfo.getLotId())).getLot_name());
        } else {
            binding.mainContainer.tvLot.setVisibility(View.GONE);
        }

        // Loads the vehicle image with a car placeholder; both listener methods return false, so
        // Glide still handles errors and display itself and only logging is added.
        Glide.with(mContext).load(ticketInfo.getVehicleImage())
                .placeholder(R.drawable.ic_directions_car).crossFade()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.e(TAG, "onException: ", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.d(TAG, "onResourceReady: ");
                        return false;
                    }
                })
                .into(binding.mainContainer.imgTicketPic);

        // A closed ticket relabels Edit as View and hides Pay and Close even for a cashier,
        // overriding payCloseVisibilityLogic.
        if (ticketInfo.getEndDate() != null) {
            binding.tvEditView.setText(R.string.view);
            binding.llPayClose.setVisibility(View.GONE);
        }
    }


    /**
     * If the host activity does not implement MainActivityCallBack, the cast error is logged
     * through Utils and LogUtil and callBack stays unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_park_pull) {
            callBack.showValetPark(ticketInfo);
        } else if (v.getId() == R.id.ll_edit) {
            getFragmentManager().popBackStack();
            // A ticket with an end date opens the valet page in CLOSED_TICKET mode, and any other
            // ticket opens it in EDIT_TICKET mode; both pass the lot and lane from the arguments.
            if (ticketInfo.getEndDate() != null) {
                callBack.showValetPage("CLOSED_TICKET", "", lotId, laneId, ticketInfo);
            } else {
                callBack.showValetPage("EDIT_TICKET", "", lotId, laneId, ticketInfo);
            }
        } else if (v.getId() == R.id.ll_request_delivary) {
            callBack.showValetDelivery(ticketInfo);
        } else if (v.getId() == R.id.ll_pay_close) {
            getFragmentManager().popBackStack();
            // Stores the current date under the pay close time preference before payment opens,
            // with ACTIONS as the source label.
            Utils.setPrefData(Utils.getString(R.string.pay_close_time), Utils.getCurrentDate());
            callBack.showValetPayment(lotId, laneId, ticketInfo, "ACTIONS");
        } else if (v.getId() == R.id.ll_key_in_out) {
            getFragmentManager().popBackStack();
            callBack.showValetKeyInOut();
        } else if (v.getId() == R.id.ll_park) {
            getFragmentManager().popBackStack();
            callBack.showNewValetPark(ticketInfo);
        } else if (v.getId() == R.id.ll_request_pull) {
            getFragmentManager().popBackStack();
            callBack.showRequestPull(ticketInfo);
        } else if (v.getId() == R.id.ll_start_pull) {
            callBack.showStartPull(ticketInfo, false);
        } else if (v.getId() == R.id.ll_finish_pull) {
            getFragmentManager().popBackStack();
            callBack.showFinishPull(ticketInfo, false);
        }
    }

    /**
     * Parses the stub settings saved in preferences as a Stub array and feeds them to the same
     * handler the event bus uses, so visibility is set at start even without a new event.
     */
    private void getHHDataLoadResponse() {
        String hhDataDetails = PreferenceManager.getHHDataDetails();
        Stub[] stubs = MposApp.getGson().fromJson(hhDataDetails, Stub[].class);
        onHHDataLoadResponse(stubs);
    }

    /**
     * Sets shouldShowRequestPull when either VehicleStub or RunnerStub has stub_active equal to 1
     * and stops at the first match; for example, an inactive VehicleStub followed by an active
     * RunnerStub still turns it on. Nothing here sets the flag back to false, so it stays true for
     * the rest of this fragment instance.
     */
    @Subscribe
    public void onHHDataLoadResponse(Stub[] stubs) {
        for (Stub st : stubs) {
            if (st.getStub_name().equalsIgnoreCase("VehicleStub"))
                Log.d(TAG, "m = " + (st.getStub_active() == 1));
            if (st.getStub_name().equalsIgnoreCase("VehicleStub") || st.getStub_name().equalsIgnoreCase("RunnerStub")) {
                if (st.getStub_active() == 1) {
                    Log.d(TAG, "onHHDataLoadResponse: stub on");
                    shouldShowRequestPull = true;
                    break;
                }
            }
        }
        // Re-evaluated after every stub list, under the same open-ticket and pull status
        // conditions as at view creation.
        showRequestPull(shouldShowRequestPull);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps bus events away from a stopped
        // fragment.
        isFragVisible = true;
        MposApp.getEventBus().register(this);
        getHHDataLoadResponse();
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragVisible = false;
        MposApp.getEventBus().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing from the shared ProgressDialogs instance.
        ProgressDialogs.getInstance().dissmiss();
    }

}
