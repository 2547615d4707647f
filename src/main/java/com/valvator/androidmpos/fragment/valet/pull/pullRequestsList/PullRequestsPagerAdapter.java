/*
 * Supplies the three pull request tabs, Requested, In Progress and Finished, to the ViewPager in
 * PullRequestsFragment. Each child is created once, given the shared ticket list and the parent
 * fragment, and registered with the parent through provideChildFragment so the parent can update
 * it directly. createdFragMap caches the instances, so repeated getItem calls for a position
 * return the same fragment.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.TicketInfo;

import java.util.HashMap;
import java.util.List;

public class PullRequestsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Sets the page count and the tab labels; its order must match the REQUESTED, INPROGRESS and
     * FINISHED indexes.
     */
    private String[] title = {"Requested", "In Progress", "Finished"};
    static final String TICKET_INFO_LIST = "TICKET_INFO_LIST";
    /**
     * The same list object the parent passes in, given to every child.
     */
    private List<TicketInfo> ticketInfoList;
    private static final String TAG = PullRequestsPagerAdapter.class.getSimpleName();
    /**
     * Maps each page position to the fragment made for it, so the parent's stored child references
     * stay the ones the pager shows.
     */
    private HashMap<Integer, Fragment> createdFragMap = new HashMap<>();
    private final PullRequestsFragment pullRequestsFragment;

    public PullRequestsPagerAdapter(FragmentManager supportFragmentManager, List<TicketInfo> ticketInfoList, MainActivityCallBack callBack, PullRequestsFragment pullRequestsFragment) {
        super(supportFragmentManager);

        this.ticketInfoList = ticketInfoList;
        this.pullRequestsFragment = pullRequestsFragment;
    }

    @Override
    public Fragment getItem(int position) {
       // A cached null entry is dropped and creation is tried again.
       if (createdFragMap.containsKey(position)){
           Fragment fragment = createdFragMap.get(position);
           Log.d(TAG, "getItem: viewpager frag = " + fragment);
           if (fragment != null){
               return fragment;
           }
           else {
               createdFragMap.remove(position);
               return createNewFragment(position);
           }
       }
       else {
           return createNewFragment(position);
       }
    }

        /**
         * Each branch hands the child its data and registers it with the parent before caching it.
         * A position outside 0..2 caches and returns null.
         */
        private Fragment createNewFragment(int position){
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = RequestedListFragment.newInstance(ticketInfoList, pullRequestsFragment);
                ((RequestedListFragment)fragment).sendData(ticketInfoList, pullRequestsFragment);
                pullRequestsFragment.provideChildFragment(fragment, 0);
                break;

            case 1:
                fragment = InProgressListFragment.newInstance();
                ((InProgressListFragment)fragment).sendData(ticketInfoList, pullRequestsFragment);
                pullRequestsFragment.provideChildFragment(fragment, 1);
                break;

            case 2:
                fragment = FinishedListFragment.newInstance();
                ((FinishedListFragment) fragment).sendData(ticketInfoList, pullRequestsFragment);
                pullRequestsFragment.provideChildFragment(fragment, 2);
                break;
        }
        createdFragMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Always three pages, one per title.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

}
