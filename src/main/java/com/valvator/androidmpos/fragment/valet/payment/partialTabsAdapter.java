/*
 * Supplies the three pages of a tabbed payment pager and records the fragment last created for
 * each position, so callers can reach a page's fragment by its index.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

/**
 * Adapter for handling tab switching between Cash, Credit and Receipt
 */
public class partialTabsAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager mFm;
    /*
     * THis 'title' provides the tab names, 3 tabs
     * */
    String title[] = {"CASH", "CREDIT", "RECEIPT"};
    /**
     * Filled by getItem; getRegisteredFragment returns null for a position whose fragment has not
     * been created yet.
     */
    HashMap<Integer, Fragment> registeredFragments = new HashMap<>();

    public partialTabsAdapter(FragmentManager fm) {
        super(fm);
        this.mFm = fm;
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = CashFragment.newInstance();
                registeredFragments.put(position, fragment);
                break;
            case 1:
                fragment = CreditFragment.newInstance();
                registeredFragments.put(position, fragment);
                break;
            case 2:
                fragment = ReceiptFragmentValet.newInstance();
                registeredFragments.put(position, fragment);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from title, so title and the getItem cases must stay in step.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }


}
