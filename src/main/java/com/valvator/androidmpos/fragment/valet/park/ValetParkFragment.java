/*
 * Shows a read-only summary of a selected valet ticket. onCreateView reads the ticket from the
 * arguments and, when one is present, fills in the ticket number, the name and the vehicle colour
 * line.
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

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.ValetParkBinding;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ValetParkFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ValetParkFragment extends Fragment {

    private MainActivityCallBack callBack;

    private ValetParkBinding binding;

    private TicketInfo ticketInfo;

    private Context mContext;

    public ValetParkFragment() {
        // Required empty public constructor
    }

    /**
     * Reuses the fragment already registered under the tag, or creates one; the caller has to set
     * the arguments.
     */
    public static ValetParkFragment newInstance(FragmentManager fragmentManager) {
        ValetParkFragment fragment = (ValetParkFragment) fragmentManager.findFragmentByTag("VALET_PARK_FRAG_TAG");
        if (fragment==null) fragment = new ValetParkFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ValetParkBinding.inflate(getLayoutInflater());

        // Arguments must be present, since they are read without a check; a null ticket leaves the
        // view unfilled.
        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");

        if (ticketInfo!=null) updateValetDetails();

        return binding.getRoot();
    }

    private void updateValetDetails() {
        // The ticket number goes into the R.string.ticket format string.
        binding.mainContainer.tvTicketNo.setText(Utils.getString(R.string.ticket, ticketInfo.getTicket()));
        binding.mainContainer.tvName.setText(ticketInfo.getName().replaceAll("\\,", ""));
        // Unlike INVISIBLE, GONE collapses the colour row's space when it is empty.
        binding.mainContainer.tvVehSpec.setVisibility(ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty()
                ? View.VISIBLE : View.GONE);
        binding.mainContainer.tvVehSpec.setText(ticketInfo.getColor());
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
}
