/*
 * Pager adapter with two tabs, OPEN and CLOSED. Position 0 gets an OpenTicketFragment and position
 * 1 a CloseTicketFragment. Each is handed the same ticket list and the parent ValetTicketFragment
 * through sendData. Created fragments are cached by position, so repeated getItem calls return the
 * same instance instead of a new one.
 */
package com.valvator.androidmpos.fragment.valet.searchresult;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OpenCloseTicketAdapter extends FragmentStatePagerAdapter implements Serializable {

    private static final String TAG = "OpenCloseTicketAdapter";
    private static final String VALET_TICKET_FRAGMENT = "VALET_TICKET_FRAGMENT";


    /**
     * Its length sets getCount to 2, and each index is also the tab position used in
     * createNewFragment.
     */
    private String[] title = {"OPEN", "CLOSED"};

    /**
     * Keyed by page position; an entry is removed only when its value is null.
     */
    private HashMap<Integer, Fragment> createdFragMap = new HashMap<>();
    private List<TicketInfo> ticketInfoList;
    private final ValetTicketFragment valetTicketFragment;

    OpenCloseTicketAdapter(FragmentManager fm, List<TicketInfo> ticketInfoList, ValetTicketFragment finalValetTicketFragment) {
        super(fm);
        this.ticketInfoList = ticketInfoList;
        this.valetTicketFragment = finalValetTicketFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "getItem: createdFragMap.size = " + createdFragMap.size());
        // Check to see if this fragment is already instantiated or not
        if (createdFragMap.containsKey(position)) {
            // If so, grab a reference to it, instead of creating a new one.

            Fragment viewpagerfrag = createdFragMap.get(position);
            Log.d(TAG, "getItem: viewpager frag = " + viewpagerfrag);
            // A cached null is dropped and replaced with a newly built fragment.
            if (viewpagerfrag != null)
                return viewpagerfrag;
            else {
                createdFragMap.remove(position);
                return createNewFragment(position);
            }
        } else {
            return createNewFragment(position);
        }
    }

    private Fragment createNewFragment(int position) {
        Fragment currentFragment = null;
        // getCount limits positions to 0 and 1, which are the two cases handled here; the result
        // is cached before it is returned.
        switch (position) {
            case 0:
                currentFragment = OpenTicketFragment.newInstance();
                OpenTicketFragment openTicketFragment = (OpenTicketFragment) currentFragment;
                openTicketFragment.sendData(ticketInfoList, valetTicketFragment);
                break;

            case 1:
                currentFragment = CloseTicketFragment.newInstance();
                CloseTicketFragment closeTicketFragment = (CloseTicketFragment) currentFragment;
                closeTicketFragment.sendData(ticketInfoList, valetTicketFragment);
                break;
        }
        createdFragMap.put(position, currentFragment);
        return currentFragment;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so position must be 0 or 1.
        return title[position];
    }
}
