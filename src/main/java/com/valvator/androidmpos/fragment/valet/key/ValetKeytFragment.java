/*
 * Hosts the valet key list and acts as the view for a ValetKeyPresenterImpl. Each onCreateView
 * inflates the layout, builds a new presenter registered on the event bus, sets the title bar
 * through the activity callback, starts a ticket fetch once per view, then attaches the layout
 * manager, adapter and pagination listener to the recycler. onDestroyView unregisters the
 * presenter and clears the fetch flag. The host activity must implement MainActivityCallBack,
 * which onAttach casts it to.
 */
package com.valvator.androidmpos.fragment.valet.key;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.databinding.FragmentValetKeyMonitorBinding;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.key.TicketKey;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

public class ValetKeytFragment extends Fragment
        implements ValetKeyPresenter.ValetKeyView {

    private FragmentValetKeyMonitorBinding binding;
    private boolean isAlreadyFetched;
    private ValetKeyPresenterImpl keyPresenter;
    private MainActivityCallBack callBack;
    WeakReference<Context> wekCtx;
    private LinearLayoutManager layoutManager;

    public ValetKeytFragment() {}

    /**
     * Reuses the fragment already added under VALET_KEY_FRAG_TAG if the manager has one, otherwise
     * creates a fresh instance.
     */
    public static ValetKeytFragment newInstance(FragmentManager fm) {
        ValetKeytFragment keytFragment = (ValetKeytFragment) fm
                .findFragmentByTag("VALET_KEY_FRAG_TAG");
        if (keytFragment == null) {
            keytFragment = new ValetKeytFragment();
        }
        return keytFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentValetKeyMonitorBinding.inflate(getLayoutInflater());
        wekCtx = new WeakReference<>(getActivity());
        // A new presenter per view, so its list, paging counters and adapter start empty each time
        // the view is recreated.
        keyPresenter = new ValetKeyPresenterImpl(wekCtx, this);
        // Relies on onAttach having stored the activity callback.
        callBack.updateTitleBar(3,
                Utils.getString(R.string.valet));
        keyPresenter.onCreateView();

        // Fetches once per view. onDestroyView clears the flag, so a view recreated from the back
        // stack fetches again into its new presenter.
        if (!isAlreadyFetched) {
            keyPresenter.updateIndex();
            keyPresenter.getValetTickets();
            isAlreadyFetched = true;
        }
        // Runs after the fetch is posted; the adapter it creates must exist by the time the
        // response is delivered.
        updateListView();

        return binding.getRoot();
    }

    /**
     * The layout manager is stored before enablePagination because the scroll listener reads it
     * back through getLayoutManager.
     */
    private void updateListView() {
        layoutManager = new LinearLayoutManager(wekCtx.get());
        binding.rvKeys.setLayoutManager(layoutManager);
        binding.rvKeys.setAdapter(keyPresenter.getValetKeyAdapter());
        keyPresenter.enablePagination();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment",
                    Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the presenter from the event bus so it stops receiving permit events for a
        // destroyed view.
        keyPresenter.onDestroyView();
        isAlreadyFetched = false;
    }

    @Override
    public String getTicket() {
        return null;
    }

    /**
     * Returns null; the presenter serialises whatever this returns as the search request body.
     */
    @Override
    public SearchTicketRequest getReqObject() {
        return null;
    }

    @Override
    public RecyclerView getRecycler() {
        return binding.rvKeys;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Does nothing with the ticket number derived from a scanned permit.
     */
    @Override
    public void setTicketNum(String ticketNumber) {

    }

    /**
     * Ignores the ticket count reported after a successful fetch.
     */
    @Override
    public void updateCount(int count) {

    }

    /**
     * Ignores row taps forwarded by the presenter.
     */
    @Override
    public void onItemSelected(TicketKey item) {

    }
}
