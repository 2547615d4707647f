/*
 * Fragment that shows a valet ticket search form: state, make and color spinners filled from
 * DBManager, a ticket text field, and open/closed toggle buttons. Pressing search hands control to
 * a ValetSearchImpl, which reads the form back through this fragment's ValetSearchView getters and
 * passes the built SearchTicketRequest to onSubmit. The fragment is on the event bus from
 * onCreateView to onDestroyView, and in that window each PermitResponse fills the ticket field.
 * The spinners are created in onViewCreated, so getState, getColor and getMake work only after
 * that has run.
 */
package com.valvator.androidmpos.fragment.valet.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.ValetTicketSearchBinding;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ValetSearchFragment extends Fragment implements View.OnClickListener, ValetSearchView {
    private CustomSpinner<String> spinnerLPState, spinnerVehMake, spinnerVehColor;
    private Context mContext;
    private ValetTicketSearchBinding binding;
    private ArrayList<String> stateList, makeList, colorList;

    Button btnSearch;

    private WeakReference<Context> weakCtx;
    private MainActivityCallBack callBack;
    private ValetSearch valetSearch;

    public ValetSearchFragment() {
    }

    /**
     * Returns the instance the given manager already holds under this tag, so repeated calls do
     * not create a second copy; otherwise returns a new, not yet added fragment.
     */
    public static ValetSearchFragment newInstance(FragmentManager fragmentManager) {
        ValetSearchFragment fragment =
                (ValetSearchFragment) fragmentManager.findFragmentByTag("VALET_SEARCH_FRAG_TAG");
        if (fragment == null)
            fragment = new ValetSearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain off, the fragment is rebuilt with its activity on a configuration change, so
        // the binding and spinners are recreated each time.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ValetTicketSearchBinding.inflate(getLayoutInflater());
        btnSearch = binding.btnSearch;
        // The search logic gets this fragment as its view, so it reads the form fields and calls
        // back onSubmit on the same object.
        valetSearch = new ValetSearchImpl(this);
        binding.btClosed.setOnClickListener(this);
        binding.btOpen.setOnClickListener(this);
        // Keeps the activity only weakly; the spinners built in onViewCreated take their context
        // from it.
        weakCtx = new WeakReference<>(getActivity());
        btnSearch.setOnClickListener(this);

        // This registration is paired with the unregister in onDestroyView, so bus events reach
        // getValetTicket only while the view and binding exist.
        MposApp.getEventBus().register(this);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MposApp.getEventBus().unregister(this);
    }

    @Subscribe
    public void getValetTicket(PermitResponse response) {
        // Maps the permit from the event to a barcode pattern through DBManager and replaces
        // whatever is in the ticket field.
        String barcodePattearn= DBManager.getInstance().getMatchBarcodePattern(response.getPermit());
        binding.mainContainer.ticketEditText.setText(barcodePattearn);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinners look up their TextViews through getView(), which is set only after
        // onCreateView has returned, so they are built here and not earlier.
        setLicencePlate();
        setVehicleMake();
        setVehicleColor();
    }

    public void setLicencePlate() {
        stateList = DBManager.getInstance().getAllLicenseName();
        // Binds the DB list of license states to the spnrState TextView; getState later reads the
        // selection back from this spinner.
        spinnerLPState = new CustomSpinner<>(weakCtx.get(), stateList, (TextView) getView().findViewById(R.id.spnrState));
    }

    public void setVehicleColor() {
        colorList = DBManager.getInstance().getVehicleColor();
        spinnerVehColor = new CustomSpinner<>(weakCtx.get(), colorList, (TextView) getView().findViewById(R.id.spnrColor));

    }

    public void setVehicleModel() {
        colorList = DBManager.getInstance().getVehicleColor();
        spinnerVehColor = new CustomSpinner<>(weakCtx.get(), colorList, (TextView) getView().findViewById(R.id.spnrColor));

    }


    public void setVehicleMake() {
        makeList = DBManager.getInstance().getVehicleMake();
        spinnerVehMake = new CustomSpinner<>(weakCtx.get(), makeList, (TextView) getView().findViewById(R.id.spnrMake));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host activity does not implement MainActivityCallBack, the exception is
            // written to the local table and the log instead of crashing, and callBack stays null.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment",
                    Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onClick(View v) {
        // The open and closed buttons act as a pair that cannot both end unchecked: if a tap
        // leaves closed unchecked while open is also unchecked, closed is checked again, and the
        // same holds for open.
        if (v.getId() == R.id.bt_closed) {
            if (!checkedOpen()) {
                binding.btClosed.setChecked(true);
            }
        } else if (v.getId() == R.id.bt_open) {
            if (!checkedClosed()) {
                binding.btOpen.setChecked(true);
            }
        } else if (v.getId() == R.id.btn_search) {
            // The request is built from the form's state at the moment of the click.
            valetSearch.createRequest();
        }
    }

    @Override
    public void onSubmit(SearchTicketRequest request) {
    }

    @Override
    public String getState() {
        // The selected state's display text; ValetSearchImpl turns empty text into "0" and any
        // other value into a DB id.
        return spinnerLPState.getSelectedItem();
    }

    @Override
    public String getColor() {
        return spinnerVehColor.getSelectedItem();
    }

    @Override
    public String getMake() {
        return spinnerVehMake.getSelectedItem();
    }

    @Override
    public String getTicket() {
        // Trimmed, so surrounding spaces in the ticket field are not sent in the request.
        return binding.mainContainer.ticketEditText.getText().toString().trim();
    }

    @Override
    public boolean checkedOpen() {
        return binding.btOpen.isChecked();
    }

    @Override
    public boolean checkedClosed() {
        return binding.btClosed.isChecked();
    }
}
