/*
 * Supplies a two-page pager, with a ValetFragment at position 0 and a ReceiptFragment at position
 * 1, titled from the title array. It keeps a position-to-fragment map so callers can reach the
 * live page through getRegisteredFragment.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvator.androidmpos.fragment.events.fragments.ReceiptFragment;

import java.util.HashMap;

public class TicketAndReceiptAdapter extends FragmentStatePagerAdapter {
    String[] title = {"TICKET", "RECEIPT"};
    /**
     * Entries are written in getItem and instantiateItem, so getRegisteredFragment returns null for a page the
     * pager has not yet asked for.
     */
    HashMap<Integer, Fragment> registeredFragments = new HashMap<>();
    private final FragmentManager mFm;

    public TicketAndReceiptAdapter(FragmentManager fm) {
        super(fm);
        // Kept so the same manager can be passed into ValetFragment.newInstance.
        this.mFm = fm;
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state without calling getItem,
        // so recording it here keeps the map current in that case too.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                ValetFragment valetFragment = ValetFragment.newInstance(mFm);
                registeredFragments.put(position, valetFragment);
                return valetFragment;
            case 1:
                ReceiptFragment receiptFragment = ReceiptFragment.newInstance();
                registeredFragments.put(position, receiptFragment);
                return receiptFragment;
        }
        // Not reached while getCount stays at two.
        return null;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
