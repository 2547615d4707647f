/*
 * Lists events for a lot and lane passed as arguments and hands a tapped event back to the hosting
 * activity through MainActivityCallBack. onAttach stores the host as that callback; onCreateView
 * then uses it to set the title, and a row click uses it to open the event. Events are loaded from
 * DBManager: either those for the lot alone or all active events, depending on a setting. While
 * the fragment is started, the list reloads whenever InitialApiFinished arrives on the event bus.
 */
package com.valvator.androidmpos.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.EventsAdapter;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EventListFragment extends Fragment {
    /**
     * Set in onAttach. It stays null when the host does not implement MainActivityCallBack, yet
     * onCreateView and the row click call it, so the host must implement it.
     */
    private MainActivityCallBack callBack;
    private ListView eventList;
    private Context mContext;
    private int lot_id;
    private int laneId;
    /**
     * Backing list shared with the adapter; the click handler indexes it by position, so
     * setAdapter always replaces list and adapter together.
     */
    private List<Event> events;

    /**
     * Reuses the fragment already registered under "EVENT_LIST_FRAG_TAG" if there is one,
     * otherwise creates a new one; the caller supplies the arguments.
     */
    public static EventListFragment newInstance(FragmentManager fm) {
        EventListFragment fragment = (EventListFragment) fm.findFragmentByTag("EVENT_LIST_FRAG_TAG");
        if (fragment == null) {
            fragment = new EventListFragment();
        }
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so reloads happen only while started, and
        // always after onCreateView has set eventList.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_event_list, container, false);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so absent "lot_id" or "lane_id" become 0.
            lot_id = getArguments().getInt("lot_id");
            laneId = getArguments().getInt("lane_id");
        }

        mContext = getActivity();
        callBack.updateTitleBar(1, Utils.getString(R.string.events));
        return initilizeView(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the cast fails, the error is logged locally with code 105 and callBack stays
            // null.
            callBack = (MainActivityCallBack) activity;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    private View initilizeView(View view) {
        eventList = view.findViewById(R.id.detaild_listView);
        setAdapter();
        eventList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Event event = events.get(position);
                // Passes the stored lot and lane with the tapped event, so the host gets the same
                // ids this list was opened with.
                callBack.showMainEvent(lot_id, laneId, event);
            }
        });
        return view;
    }

    private void setAdapter() {
        events = new ArrayList<>();
        String lotSpecificEntrance = DBManager.getInstance().getSettingsValue(Constants.LOT_SPECIFIC_ENTRANCES);
        // Only the setting value "1", in any case, filters by lot; null or any other value shows
        // all active events. For example, "1" with lot_id 7 loads only lot 7's events.
        if (lotSpecificEntrance != null && lotSpecificEntrance.equalsIgnoreCase("1")) {
            events = DBManager.getInstance().getEventForLotId(lot_id);
        } else {
            events = DBManager.getInstance().getActiveEvents();
        }
        EventsAdapter adapter = new EventsAdapter(mContext, events);
        eventList.setAdapter(adapter);
    }

    @Subscribe
    public void getLoginResult(InitialApiFinished initialApiFinished) {
        setAdapter();
    }

}//end of fragment
