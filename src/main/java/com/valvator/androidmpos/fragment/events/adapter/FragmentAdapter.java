/*
 * Serves a caller-built list of fragments to a state-saving pager adapter and pairs each position
 * with the title at the same index of a parallel list. The page count comes from the fragment
 * list, while titles are looked up by the same position, so both lists must be the same length.
 * Every page that is handed out gets the one shared Bundle as its arguments, so all pages read the
 * same values.
 */
package com.valvator.androidmpos.fragment.events.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvator.androidmpos.fragment.events.fragments.FragmentMultipleValidation;
import com.valvator.androidmpos.fragment.events.fragments.FragmentSales;
import com.valvator.androidmpos.fragment.events.fragments.FragmentVIP;
import com.valvator.androidmpos.fragment.events.fragments.FragmentValidation;
import com.valvator.androidmpos.fragment.events.fragments.ReceiptFragment;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private final List<String> tabTitles;
    /**
     * One Bundle object shared by every page, not a copy per fragment.
     */
    private Bundle bundle;

    public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList,
                          List<String> titles, Bundle bundle) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        tabTitles = titles;
        this.bundle=bundle;
    }

    @Override
    public Fragment getItem(int position) {
        // The stored instance is returned as is, so the pager reuses the caller's fragment instead
        // of creating a new one. The shared Bundle is reattached on each call.
        Fragment fragment = fragmentList.get(position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    /**
     * Maps a fragment's class to a fixed label. Both validation fragment types share one label,
     * and any other type gets an empty string.
     */
    private String getTitle(Fragment fragment){
        if (fragment instanceof FragmentSales){
            return "Sales";
        }else if (fragment instanceof FragmentValidation
                || fragment instanceof FragmentMultipleValidation){
            return "Validation";
        }else if (fragment instanceof FragmentVIP){
            return "VIP";
        }else if (fragment instanceof ReceiptFragment){
            return "Receipt";
        }
        return "";
    }


}
