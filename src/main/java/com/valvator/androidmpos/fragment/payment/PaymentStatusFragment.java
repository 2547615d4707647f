/*
 * Shows a payment status screen with three actions: device status and transaction status are
 * requested from DeviceManager, and the log upload is handed to a presenter. The fragment is
 * registered with the app event bus only between onStart and onStop. onTransactionStatus and
 * onDeviceStatus render a status map into the same text view, so the last call wins. The presenter
 * calls back into showToast after each upload attempt, and showToast also closes the progress
 * dialog opened by the upload click.
 */
package com.valvator.androidmpos.fragment.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.FragmentPaymentStatusBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class PaymentStatusFragment extends Fragment implements
        PaymentStatusPresenter.PaymentSettingsView, View.OnClickListener {

    private PaymentStatusPresenter presenter;
    private MainActivityCallBack callBack;
    private FragmentPaymentStatusBinding binding;


    /**
     * Reuses a fragment already registered under this tag in the given manager, otherwise creates
     * a new one. The tag must match the one used when the fragment is added, or a fresh instance
     * is returned every time.
     */
    public static PaymentStatusFragment newInstance(FragmentManager fragmentManager) {
        PaymentStatusFragment fragment = (PaymentStatusFragment) fragmentManager.findFragmentByTag("PAYMENT_STATUS_FRAG_TAG");

        if (fragment == null) {
            fragment = new PaymentStatusFragment();
        }

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment stays on the bus only while it is
        // visible.
        MposApp.getEventBus().register(this);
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
            // If the host does not implement MainActivityCallBack, the error is logged and
            // recorded and callBack stays null, while onCreateView calls updateTitleBar on it.
            callBack = (MainActivityCallBack) context;
        } catch (final ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentStatusBinding.inflate(getLayoutInflater());
        inflater.inflate(R.layout.fragment_payment_status, container, false);
        // A new presenter is built each time the view is created, and it holds this fragment as
        // its view.
        presenter = new PaymentStatusPresenterImpl(this);
        callBack.updateTitleBar(15, Utils.getString(R.string.payment_device_status));
        binding.btnDeviceStatus.setOnClickListener(this);
        binding.btnTxnStatus.setOnClickListener(this);
        binding.btnUploadLog.setOnClickListener(this);
        return binding.getRoot();
    }




    @Override
    public Context getFragmentContext() {
        return getActivity();
    }


    @Override
    public void popBackStack() {

        // Skips navigation when the host activity is finishing or gone.
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        getActivity().onBackPressed();
    }


    @Override
    public void showToast(final boolean isSuccess) {
        // Dismissal comes before the finishing check, so the upload progress dialog is closed even
        // when the toast cannot be shown.
        ProgressDialogs.getInstance().dissmiss();

        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }

        Toast.makeText(getActivity(), isSuccess ? "Uploaded successfully" : "Upload failed", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onClick(View view) {

        // Each click is first checked against ClickManager with 1000; a rejected click does
        // nothing.
        if (!ClickManager.getInstance().isClickable(1000)) {
            return;
        }

        final int viewId = view.getId();
        if (viewId == R.id.btnDeviceStatus) {
            DeviceManager.getInstance().checkDeviceStatus();
        } else if (viewId == R.id.btnTxnStatus) {
            DeviceManager.getInstance().checkTxnStatus();
        } else if (viewId == R.id.btnUploadLog) {
            // The dialog opened here is closed in showToast, which the presenter calls on each
            // upload outcome: missing file, server response or network error.
            ProgressDialogs.getInstance().show(getActivity(), "Upload in progress...");
            presenter.uploadLogFile(getActivity());
        }
    }


    /**
     * Replaces the status text with one "key : value" line per map entry.
     */
    public void onTransactionStatus(final HashMap<String, String> txnStatusMap) {

        binding.tvStatusText.setText(extractData(txnStatusMap));
    }


    /**
     * Iterates a HashMap, so line order is not defined. Example: {state=ok} gives "state : ok\n".
     * An empty map gives an empty string.
     */
    private String extractData(HashMap<String, String> stringMap) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> stringStringEntry : stringMap.entrySet()) {
            Map.Entry pair = stringStringEntry;
            builder.append(pair.getKey()).append(" : ").append(pair.getValue()).append("\n");
        }

        return builder.toString();
    }


    /**
     * Uses the same rendering and the same text view as onTransactionStatus.
     */
    public void onDeviceStatus(final HashMap<String, String> txnStatusMap) {
        binding.tvStatusText.setText(extractData(txnStatusMap));
    }
}
