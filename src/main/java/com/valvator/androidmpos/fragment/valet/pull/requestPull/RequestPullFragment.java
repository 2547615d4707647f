package com.valvator.androidmpos.fragment.valet.pull.requestPull;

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
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.databinding.FragmentRequestPullBinding;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.ReqPullRequest;
import com.valvator.androidmpos.model.response.valet.DeliveryLocation;
import com.valvator.androidmpos.model.response.valet.PullResponse;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the selected valet ticket and sends a pull request. Responses and errors arrive as Otto
 * events while the view exists.
 */
public class RequestPullFragment extends Fragment {

    private static final String TAG = "RequestPullFragment";
    //Flag for volley request
    private boolean volleyError;

    private MainActivityCallBack callBack;
    private Gson gson;
    private TicketInfo ticketInfo;
    //DataBinding
    private FragmentRequestPullBinding binding;
    //Spinner
    private CustomSpinner<DeliveryLocation> spinnerParkingAttend;

    /**
     * A new instance has no arguments. The caller must set "selected_valet_ticket" before the view
     * is created, because onCreateView reads it.
     */
    public static RequestPullFragment newInstance(FragmentManager fragmentManager) {

        //Check if instance already present , then return that instance
        RequestPullFragment instance =
                (RequestPullFragment) fragmentManager.findFragmentByTag("REQUEST_PULL_FRAG_TAG");
        /*
        If instance is not present than create new
         */
        if (instance == null)
            instance = new RequestPullFragment();

        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // callBack is also used below as the Context and cast to MainActivity, so the host
            // activity must be a MainActivity.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        // The fragment is not retained, so a configuration change recreates it and runs onCreate
        // again.
        setRetainInstance(false);
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: start");
        binding = FragmentRequestPullBinding.inflate(getLayoutInflater());

        //Data on ticket info from valet_frag bundle
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");

        //Call for updateTitleBar
        callBack.updateTitleBar(
                7,
                getString(R.string.request_pull));

        //Register otto
        MposApp.getEventBus().register(this);

        //Code performed on valet fragment created
        if (ticketInfo != null) {
            updateValetDetails();
        }

        return binding.getRoot();
    }

    /**
     * On Valet Fragment add details to UI
     */
    private void updateValetDetails() {
        //Hide lot
        binding.mainContainer.tvLot.setVisibility(View.GONE);
        //Set ticket parameter
        binding.mainContainer.tvTicketNo.setText(ticketInfo.getTicket() != null ?
                ticketInfo.getTicket() : "");
        //Remove ',' from string
        binding.mainContainer.tvUser.setText(Utils.checkNull(ticketInfo.getName()).replaceAll("\\,", ""));
        //Show color only if present
        binding.mainContainer.tvMakeModel.setVisibility((ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the row's space when there is no colour.
        binding.mainContainer.tvMakeModel.setText(ticketInfo.getColor());

        //Show drop-off date
        //Today date
        if (Utils.checkIfToday(ticketInfo.getDrop_Off()) == 0) {
            // Example: a drop-off of "...T14:05:00" today is shown as "Today 2:05 PM".
            binding.mainContainer.tvStartDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getDrop_Off(),
                    "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        }
        //Past date
        else if (Utils.isDateBeforeToday(ticketInfo.getDrop_Off()) == -1) {
            binding.mainContainer.tvStartDate.setText(Utils.createMonthandDate(ticketInfo.getDrop_Off()));
        }
        //Future Date
        else {
            // A date that is neither today nor before today hides the field instead of showing it.
            binding.mainContainer.tvStartDate.setVisibility(View.GONE);
        }

        //Show end date
        //Today's Date
        if (Utils.checkIfToday(ticketInfo.getEndDate()) == 0) {
            binding.mainContainer.tvEndDate.setText("Today " + Utils.createOnlyTime(ticketInfo.getEndDate(),
                    "yyyy-MM-dd'T'HH:mm:ss", "h:mm a"));
        }
        //Past date
        else if (Utils.isDateBeforeToday(ticketInfo.getEndDate()) == -1) {
            binding.mainContainer.tvEndDate.setText(Utils.createMonthandDate(ticketInfo.getEndDate()));
        }
        //Future Date
        else {
            binding.mainContainer.tvEndDate.setVisibility(View.GONE);
        }

        //Disable transformation method to keep state as original string
        binding.mainContainer.tvLicenceTag.setTransformationMethod(null);

        //Ticket is open if it has no end date
        if (ticketInfo.getEndDate() == null) {
            //Condition for open Ticket
            binding.mainContainer.tvLicenceTag.setText((ticketInfo.getState() != null ? Utils.getString(R.string.open) : " "));
            // Open or closed depends only on the end date. A null state blanks the label text but
            // keeps the colour.
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_green);
        } else {
            //Condition for closed Ticket
            binding.mainContainer.tvLicenceTag.setText((ticketInfo.getState() != null ? Utils.getString(R.string.closed) : " "));
            binding.mainContainer.tvLicenceTag.setBackgroundResource(R.drawable.round_corner_red);
        }

        //Glide to set valet_frag image
        Glide.with((Context) callBack)
                .load(ticketInfo.getVehicleImage())
                .placeholder(R.drawable.ic_directions_car)
                .crossFade()
                .into(binding.mainContainer.imgTicketPic);

        //Request Pull on valet on click of button
        binding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Check for click manager
                if (ClickManager.getInstance().isClickable(1000)) {
                    //Show dialog on click
                    ProgressDialogs.getInstance().show((Context) callBack, "Requesting Pull....");
                    //Set value to request object
                    ReqPullRequest reqPullRequest = new ReqPullRequest();
                    reqPullRequest.setXactionId(ticketInfo.getTicket());

                    //Check if spinner locations available
                    if (binding.textInputLayout.isShown() && spinnerParkingAttend != null) {
                        // isShown() is true only when the field and all its parents are visible.
                        // The field also stays visible when the location load fails, so the
                        // spinner exists only if a non-empty list reached setLocationsSpinner.
                        reqPullRequest.setDeliveryLocationId(spinnerParkingAttend.getSelectedItem().getMultipleDeliveryLocationId());
                    }

                    reqPullRequest.setMachineName(Utils.getDeviceName());
                    RequestManager.getInstance().requestPull(gson.toJson(reqPullRequest));
                    // Reset for each new request, so the first Volley error after it shows one
                    // dialog and any further errors are silent until the next request resets the
                    // flag.
                    volleyError = false;
                }
            }
        });

        //Load delivery locations if enabled
        Log.d(TAG, "updateValetDetails: isDeliveryLocationOn = " + ((MainActivity) callBack).isDeliveryLocationOn);
        // When delivery locations are off, the field is hidden, and the click handler then leaves
        // the location id unset.
        if (((MainActivity) callBack).isDeliveryLocationOn) {
            accessDeliveryLocationAPI();
        } else {
            binding.textInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Access Delivery Location API
     */
    private void accessDeliveryLocationAPI() {
        ProgressDialogs.getInstance().show((Context) callBack, "Accessing Delivery Locations...");
        RequestManager.getInstance().deliveryLocationAccess();
        // Same reset as for the pull request. The location load and a pull share this one flag.
        volleyError = false;
    }

    //Get response from request pull
    @Subscribe
    public void getRequestPullResponse(PullResponse pullResponse) {
        //Dismiss dialog on response
        ProgressDialogs.getInstance().dissmiss();
        //Checking result form call
        if (pullResponse.getResult().equalsIgnoreCase(getString(R.string.zebra_success))) {
            //Back stack popup on success response from request pull
            getFragmentManager().popBackStack();
        } else {
            //Showing error message on Failure response from request pull
            Utils.showDialogTitle(getActivity(), "Error", Utils.getString(R.string.server_error));
        }
    }

    /**
     * Get locations from server
     *
     * @param response delivery location from access API
     */
    @Subscribe
    public void getDeliveryLocations(DeliveryLocation[] response) {
        //Dismiss progress dialog
        ProgressDialogs.getInstance().dissmiss();

        //Set locations
        if (response != null && response.length > 0 && response[0] != null) {
            //Set locations to spinner
            setLocationsSpinner(response);
        } else {
            // A null, empty or null-first response hides the field, so the pull request is sent
            // without a delivery location id.
            binding.textInputLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Error response from volley
     *
     * @param error error from volley request
     */
    @Subscribe
    public void getVolleyError(VolleyError error) {
        Log.d(TAG, "getVolleyError: start");
        //Dismiss progress progress dialog on volley error
        ProgressDialogs.getInstance().dissmiss();

        //Check if any error is available before
        if (!volleyError) {
            //Set volley error to true , so that only one error dialog is shown
            volleyError = true;

            // Network and server errors share one message and differ only in title. Any other
            // error shows Volley's own message.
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
     * Set value to spinner
     *
     * @param locations delivery location from access api
     */
    private void setLocationsSpinner(DeliveryLocation[] locations) {
        // Arrays.asList is backed by the response array, so the sort reorders that array too.
        // String.compareTo is case-sensitive, so "Zone" sorts before "lobby".
        List<DeliveryLocation> locationList = Arrays.asList(locations);
        Collections.sort(locationList, new Comparator<DeliveryLocation>() {
            public int compare(DeliveryLocation o1, DeliveryLocation o2) {
                return o1.getDescription().compareTo(o2.getDescription());
            }
        });
        spinnerParkingAttend = new CustomSpinner<>((Context) callBack, locationList, binding.etDelivery);
        // Preselects the first location in sorted order, so a visible field always has a selected
        // item when the pull is sent.
        spinnerParkingAttend.setSelectedItemByIndex(0);
    }


    /**
     * Pairs with the register in onCreateView, so Otto events reach this fragment only while its
     * view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: start");
        //Unregister otto
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        super.onDestroy();
        // Dismisses any dialog still showing, so it does not outlive the fragment when no response
        // or error arrives.
        ProgressDialogs.getInstance().dissmiss();
    }

    /**
     * Returns the ticket read from the arguments. It is null until onCreateView has run.
     */
    public TicketInfo getTicket() {
        return ticketInfo;
    }
}
