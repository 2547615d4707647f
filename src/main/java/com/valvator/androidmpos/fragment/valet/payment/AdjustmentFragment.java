/*
 * Screen for entering a price adjustment and its reason; other code reads both through static
 * getters, not through an instance. Each change to the amount field is parsed, rounded and pushed
 * to the host activity through MainActivityCallBack. Static fields hold the amount, an applied
 * flag and the reason field. Creating a view resets that shared state, and destroying it saves the
 * typed reason so getAdjustmentReason still answers afterwards.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

public class AdjustmentFragment extends Fragment {

    /**
     * Static so the getters work without an instance; every new view of any instance resets these
     * values.
     */
    private static boolean isAdjustmentApplied;
    private static double adjustmentAmount;
    private Context mContext;
    private EditText etAdjustmentAmount;

    private MainActivityCallBack callBack;
    /**
     * Static view reference read by getAdjustmentReason; onDestroyView clears it after saving its
     * text to lastAdjustmentReason.
     */
    private static EditText etAdjustmentReason;
    private static String lastAdjustmentReason;

    protected WeakReference<Context> weakCtx;

    public static AdjustmentFragment newInstance() {
        // Reset here as well as in onCreateView, so a fresh fragment reports no adjustment even
        // before its view exists.
        isAdjustmentApplied = false;
        return new AdjustmentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.valet_adjustment_layout, container, false);
        mContext = getActivity();
        weakCtx = new WeakReference<Context>(getActivity());

        etAdjustmentAmount = (EditText) rootView.findViewById(R.id.et_adjust_amount);
        isAdjustmentApplied = false;
        adjustmentAmount = 0;
        etAdjustmentReason = (EditText) rootView.findViewById(R.id.et_adjustment_reason);
        lastAdjustmentReason = null;
        etAdjustmentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: the text is converted, rounded to two decimals and sent
                // to the host. Any non-zero result, negative included, marks the adjustment as
                // applied, and zero clears the flag.
                adjustmentAmount = Utils.convertStringToDouble(s.toString());
                adjustmentAmount = Utils.roundDecimal(adjustmentAmount,2);
                if (adjustmentAmount == 0) {
                    callBack.setAdjustAmount(adjustmentAmount);
                    isAdjustmentApplied = false;
                } else {
                    callBack.setAdjustAmount(adjustmentAmount);
                    isAdjustmentApplied = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return rootView;
    }

    //Used to retrieve adjustment amount details
    public static double getAdjustmentAmount() {
        return adjustmentAmount;
    }


    //Used to retrieve adjustment reason details
    public static String getAdjustmentReason() {
        // Uses the live field's text first, then the text saved when the view was destroyed, and
        // returns an empty string rather than null when neither exists.
        String adjustmentReason = lastAdjustmentReason;
        if (etAdjustmentReason != null) {
            adjustmentReason = etAdjustmentReason.getText().toString();
        }
        if (adjustmentReason == null) {
            adjustmentReason = "";
        }

        return adjustmentReason;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
        }
    }


    //Check if adjustment applied
    public static boolean isAdjustmentApplied() {
        return isAdjustmentApplied;
    }

    @Override
    public void onDestroyView() {
        View rootView = getView();
        // The identity check saves and clears the static field only when it still points at this
        // fragment's own reason field, so destroying an older view leaves a newer instance's field
        // alone.
        if (etAdjustmentReason != null && rootView != null
                && rootView.findViewById(R.id.et_adjustment_reason) == etAdjustmentReason) {
            lastAdjustmentReason = etAdjustmentReason.getText().toString();
            etAdjustmentReason = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so bus registration holds only while the fragment is started.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }
}
