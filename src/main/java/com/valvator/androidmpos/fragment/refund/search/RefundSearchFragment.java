/*
 * Lets the user find a ticket to refund, either by typing machine id and sequence or by scanning a
 * barcode. Each text edit stores its field value and asks RefundSearchPresenter to enable or
 * disable the search button, which stays enabled only while both fields have text. Search and scan
 * results both call refundSearchPresenter.searchTicket. On success the fields are cleared and the
 * activity opens the refund screen, and on failure a dialog shows the server message. The fragment
 * takes PermitResponse scan events from the app bus only while started.
 */
package com.valvator.androidmpos.fragment.refund.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.FragmentRefundSearchBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class RefundSearchFragment extends Fragment implements RefundSearchPresenter.RefundSearchView, View.OnClickListener {

    private MainActivityCallBack callBack;
    private FragmentRefundSearchBinding binding;
    private RefundSearchPresenter refundSearchPresenter;
    /**
     * These two mirror the text fields and are set only by the watchers, so they are null before
     * the first edit.
     */
    private String machineIdValue;
    private String machineSeqNumberValue;

    /**
     * Reuses the fragment registered under REFUND_SEARCH_FRAG_TAG, otherwise creates a new one.
     */
    public static RefundSearchFragment newInstance(FragmentManager fm) {
        RefundSearchFragment fragment = (RefundSearchFragment) fm.findFragmentByTag("REFUND_SEARCH_FRAG_TAG");
        return (fragment != null) ? fragment : new RefundSearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, and only when a scanner device exists and the camera barcode
        // scanner preference is off.
        if(DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
            DeviceManager.getScanner().setRequestCode(1235);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRefundSearchBinding.inflate(getLayoutInflater());
        callBack.updateTitleBar(14, Utils.getString(R.string.refund));
        addClickListeners();
        // The presenter is created before the text watchers are added, because every watcher
        // callback calls it.
        refundSearchPresenter = new RefundSearchPresenterImpl(this);
        addEditTextListeners();
        return binding.getRoot();
    }

    private void addClickListeners() {
        binding.btnSearch.setOnClickListener(this);
        binding.btnScan.setOnClickListener(this);
    }

    private void resetViews() {
        binding.machineId.setText("");
        binding.machineSeqNumber.setText("");
    }

    private void addEditTextListeners() {
        binding.machineId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes both stored values, so the button reflects the pair. If the
                // other field has not been edited yet, its value is still null.
                machineIdValue = s.toString();
                refundSearchPresenter.checkValues(machineIdValue, machineSeqNumberValue);
            }
        });
        binding.machineSeqNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                machineSeqNumberValue = s.toString();
                refundSearchPresenter.checkValues(machineIdValue, machineSeqNumberValue);
            }
        });
    }

    @Override
    public void disableSearchButton() {
        binding.btnSearch.setEnabled(false);
    }

    @Override
    public void enableSearchButton() {
        binding.btnSearch.setEnabled(true);
    }

    @Override
    public Context getFragmentContext() {
        return getActivity();
    }

    @Override
    public void showSearchFailedMessage(String message) {
        if(!Utils.isActivityFinishing(getActivity())){
            Utils.showDialogTitle(getActivity(), null, message);
        }
    }

    @Override
    public void loadRefundScreen(TicketDetails ticketDetails) {
        if(!Utils.isActivityFinishing(getActivity())){
            // Clearing the fields fires both watchers, which store empty strings and so disable
            // the search button before the refund screen opens.
            resetViews();
            callBack.showRefundScreen(ticketDetails);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Searching uses the stored field values, not a fresh read of the views.
                if (ClickManager.getInstance().isClickable(1000)) {
                    Utils.hideKeyboard(getActivity());
                    refundSearchPresenter.searchTicket(machineIdValue, machineSeqNumberValue);
                }
                break;
            case R.id.btnScan:
                // Scan starts without the ClickManager guard that the search button uses.
                DeviceManager.getInstance().startScan();
                break;
        }
    }

    @Subscribe
    public void onBarcodeScan(PermitResponse permitNumber){
        // getTicketInfo returns null for input shorter than 8 characters, which leaves the fields
        // untouched. Otherwise setText fires the watchers, and the parsed values are searched at
        // once without waiting for the button. For example, "M001000123" fills "1" and "123".
        String[] ticketInfo = refundSearchPresenter.getTicketInfo(permitNumber.getPermit());
        if(ticketInfo != null && ticketInfo.length > 1){
            binding.machineId.setText(ticketInfo[0]);
            binding.machineSeqNumber.setText(ticketInfo[1]);
            refundSearchPresenter.searchTicket(ticketInfo[0], ticketInfo[1]);
        }
    }
}
