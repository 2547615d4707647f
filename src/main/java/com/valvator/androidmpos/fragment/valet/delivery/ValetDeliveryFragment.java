/*
 * Displays one valet ticket's number, name and vehicle colour. onCreateView inflates the layout,
 * reads the ticket from the fragment arguments, binds the views and then fills them through
 * updateValetDetails.
 */
package com.valvator.androidmpos.fragment.valet.delivery;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

public class ValetDeliveryFragment extends Fragment {

    private MainActivityCallBack callBack;

    private Context mContext;

    private TicketInfo ticketInfo;

    @BindView(R.id.tvTicketNo)
    TextView tvTicketNo;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvVehSpec)
    TextView tvVehSpec;

    public static ValetDeliveryFragment newInstance(FragmentManager manager) {
        // Reuses a fragment already added under this tag, which keeps its arguments; a new one
        // needs arguments set by the caller before its view is created.
        ValetDeliveryFragment fragment = (ValetDeliveryFragment) manager.findFragmentByTag("VALET_DELIVERY_FRAG_TAG");
        if (fragment == null) {
            fragment = new ValetDeliveryFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.valet_delivery, container, false);
        // Requires an arguments bundle holding a Serializable TicketInfo under
        // selected_valet_ticket; a missing entry leaves the fields with their layout text.
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");

        // Binding comes before updateValetDetails because that method writes to the bound fields.
        ButterKnife.bind(this, view);

        if (ticketInfo != null)
            updateValetDetails();

        return view;
    }

    private void updateValetDetails() {
        tvTicketNo.setText(ticketInfo.getTicket());
        // Strips every comma from the name, so a value like A, B shows as A B.
        tvName.setText(ticketInfo.getName().replaceAll("\\,", ""));
        // The colour line is hidden when the colour is null or empty and shown otherwise.
        tvVehSpec.setVisibility(ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty()? View.VISIBLE : View.GONE);
        tvVehSpec.setText(ticketInfo.getColor());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // On a host without MainActivityCallBack, the error is stored locally and logged, and
            // callBack is left null.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(),"105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener",
                    e);
        }
    }
}
