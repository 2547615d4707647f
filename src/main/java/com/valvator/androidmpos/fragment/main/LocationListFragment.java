/*
 * Builds an expandable list of the parking lots the logged-in user may see, each with its lanes as
 * child rows, and reports a chosen lot and lane to the host activity. buildLocationData filters
 * the DBManager lots using the first ZipUser from the login details and sorts them with
 * NameComparator. setListView then installs the adapter and listeners. Tapping a lane, or a lot
 * with no lanes (sent as lane id 0), calls showEventList on MainActivityCallBack. Only one group
 * stays expanded at a time. While started, the fragment rebuilds the list on InitialApiFinished as
 * long as its view still exists.
 */
package com.valvator.androidmpos.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.LocationListAdapter;
import com.valvator.androidmpos.comparator.NameComparator;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.defaults.LocationParent;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationListFragment extends Fragment {

    private static final String TAG = "LocationListFragment";

    /**
     * Groups in display order; click listeners index it by group position, so it is rebuilt
     * together with the adapter.
     */
    private ArrayList<LocationParent> locationDataList;
    private ExpandableListView expandableList;
    private MainActivityCallBack callBack;
    private Context mContext;

    //To hold the previous position
    private int lastExpandedPosition = -1;

    /**
     * Reuses the fragment already registered under "LOCATION_FRAG_TAG" if present, otherwise
     * creates a new one.
     */
    public static LocationListFragment newInstance(FragmentManager fm) {
        Log.d(TAG,"newInstance: start");
        LocationListFragment fragment = (LocationListFragment) fm.findFragmentByTag("LOCATION_FRAG_TAG");
        if (fragment == null) {
            fragment = new LocationListFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView: start");
        mContext = getActivity();

        View view = inflater.inflate(R.layout.activity_locationlist, container, false);
        expandableList = view.findViewById(R.id.expandableList);
        // Builds the data and installs the adapter synchronously, so mContext and expandableList
        // must be assigned before this call.
        buildLocationData();

        return view;
    }

    @Override
    public void onStart() {
        Log.d(TAG,"onStart: start");
        super.onStart();
        // Subscribing only between onStart and onStop limits rebuilds to when the fragment is
        // started.
        MposApp.getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume: start");
        // The title is reset on every resume, so it is restored after returning from the event
        // list.
        callBack.updateTitleBar(0, Utils.getString(R.string.location));
    }

    @Override
    public void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that getLoginResult and the expand listener skip work once the view is gone.
        expandableList = null;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Re-applies the location title whenever a child fragment attaches.
        callBack.updateTitleBar(0, Utils.getString(R.string.location));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the cast fails, the error is logged locally with code 105 and callBack stays
            // null, although the title and click handlers call it.
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    //set the list
    private void setListView() {
        // A new adapter is created on each build, so a rebuilt list replaces the old groups
        // entirely.
        LocationListAdapter adapter = new LocationListAdapter(mContext, locationDataList);
        expandableList.setAdapter(adapter);
        expandableList.setDivider(null);

        // This listener will collapse other expanded parent groups
        // when the a parent group is expanded.
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // -1 means nothing has been expanded yet. Example: group 2 is open and group 5 is
                // expanded, so group 2 is collapsed and 5 is recorded.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    if (expandableList != null)
                        expandableList.collapseGroup(lastExpandedPosition);

                }
                lastExpandedPosition = groupPosition;
            }
        });

        //Called when a child item is clicked
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // A lane tap sends the group's lot id and the child lane's id, both looked up in
            // locationDataList at the tapped positions.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
                //Show event list fragment with child info
                callBack.showEventList(locationDataList.get(groupPosition).getParkingLot().getLot_id(), locationDataList.get(groupPosition).getLane().get(childPosition).getLaneId());
                // Returning false leaves the click unconsumed, so the list's default handling
                // still runs.
                return false;
            }

        });

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A lot with no lanes has no child to tap, so the group tap itself opens the event
                // list with lane id 0; returning false still lets the group toggle.
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                    callBack.showEventList(locationDataList.get(groupPosition).getParkingLot().getLot_id(), 0);
                }
                return false;
            }
        });
    }

    //build location data source
    private void buildLocationData() {
        // Starts from an empty list on each build, so repeated rebuilds never duplicate groups.
        locationDataList = new ArrayList<>();
        List<ParkingLot> parkingLot = DBManager.getInstance().getParkingLot();
        LoginResponse loginResponse = Utils.getLoginDetails();
        List<String> allowedLots = new ArrayList<>();
        ZipUser zipUser = null;
        // Only the first ZipUser counts. With no login details or an empty user list, zipUser
        // stays null, no lot passes the filter, and the list is empty.
        if (loginResponse != null && loginResponse.getZipUser() != null && !loginResponse.getZipUser().isEmpty()) {
            zipUser = loginResponse.getZipUser().get(0);
            if (zipUser.getUserAllowedLots() != null) {
                // Allowed lots arrive as a comma-separated id string; for example "3, 7" becomes
                // "3" and "7", so lot 7 matches through Integer.toString(7).
                String[] lotIds = zipUser.getUserAllowedLots().split(",");
                for (int i = 0; i < lotIds.length; i++) {
                    allowedLots.add(lotIds[i].trim());
                }
            }
        }
        for (ParkingLot p : parkingLot) {
            // getAllLots() equal to 1 admits every lot regardless of the allowed-lot list.
            if (zipUser != null && (zipUser.getAllLots() == 1 || allowedLots.contains(Integer.toString(p.getLot_id())))) {
                LocationParent parent = new LocationParent();
                parent.setParkingLot(p);
                List<Lane> laneList = DBManager.getInstance().getAllLane(p.getLot_id());
                parent.setLane(laneList);
                locationDataList.add(parent);
            }
        }
        // Sorting happens before display, so every group position used by the listeners refers to
        // the sorted order.
        Collections.sort(locationDataList, new NameComparator());
        setListView();
    }


    @Subscribe
    public void getLoginResult(InitialApiFinished initialApiFinished) {
        // Rebuilding needs the list view, so events arriving after onDestroyView are ignored.
        if (expandableList != null) {
            buildLocationData();
        }

    }
}
