/*
 * Supplies the fragments and titles for a tabbed pager of valet payment pages: cash, credit,
 * validation, an optional adjustment page and a receipt page. The constructor checks the "Adjust"
 * role once and fixes the title array. That array's length is the page count, so the titles and
 * getItem's position mapping must stay aligned. getItem creates each page fragment on first
 * request and caches it in a SparseArray, so later requests for that position return the same
 * instance. getRegisteredFragment exposes that cache to callers.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.fragments.FragmentMultipleValidation;
import com.valvator.androidmpos.fragment.events.fragments.FragmentValidation;
import com.valvator.androidmpos.fragment.valet.payment.adjustment.AdjustmentFragment;
import com.valvator.androidmpos.util.Utils;

/**
 * Pager adapter for the valet payment tabs. The adjustment tab is only shown
 * when the Adjust role is active.
 *
 */
public class AllTabsAdapter extends FragmentStatePagerAdapter {


	/** The title. */
	private  String[] title ;
    /**
     * Cache of created fragments keyed by position, except the validation page, which uses keys 21
     * and 22 so its two variants are stored apart.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
	private static final String TAG = AllTabsAdapter.class.getSimpleName();
	/**
	 * Read once in the constructor; both the title array and what position 3 shows depend on it.
	 */
	private final boolean activeAdjustRole ;
	private Bundle bundle;
	/**
	 * Instantiates a new all tabs adapter.
	 *
	 * @param fm the fm
	 * @param bundle the arguments passed to the adjustment fragment
	 */
	AllTabsAdapter(FragmentManager fm, Bundle bundle) {
		super(fm);
		this.bundle = bundle;
		activeAdjustRole = Utils.checkRoleActive("Adjust");
		if(activeAdjustRole) {
			this.title = new String[]{"CASH","CREDIT", "VALIDATION", "ADJUSTMENT", "RECEIPT"};
		}else{
			this.title = new String[]{"CASH","CREDIT","VALIDATION","RECEIPT"};
		}
	}
	/**
	 * Returns null for a position getItem has not yet filled, and always for position 2, since
	 * that page is cached under 21 or 22.
	 */
	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	@Override
	public Fragment getItem(int pos) {
		Log.d(TAG,"getItem: position = "+pos);
		Fragment poseFrgIns = null;
		switch (pos) {
			case 0:
				poseFrgIns = registeredFragments.get(pos);
				if (poseFrgIns == null) {
					poseFrgIns = CashFragment.newInstance();
					registeredFragments.put(pos, poseFrgIns);
				}
				break;
			case 1:
				poseFrgIns = registeredFragments.get(pos);
				if (poseFrgIns == null) {
					poseFrgIns =  CreditFragment.newInstance();
					registeredFragments.put(pos, poseFrgIns);
				}
				break;
			case 2:
				// Read on every call, so if the setting changes, the other validation variant is
				// created and cached under its own key.
				String eventMultipleValidations = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations");
				if (eventMultipleValidations.equalsIgnoreCase("1")) {
					poseFrgIns = registeredFragments.get(21);
					if (poseFrgIns == null) {
						poseFrgIns = FragmentMultipleValidation.newInstance();
						registeredFragments.put(21, poseFrgIns);
					}
				}else {
					poseFrgIns = registeredFragments.get(22);
					if (poseFrgIns == null) {
						poseFrgIns = FragmentValidation.newInstance();
						registeredFragments.put(22, poseFrgIns);
					}
				}
				break;
			// With the role, position 3 is ADJUSTMENT and 4 is RECEIPT; without it there are four
			// titles and 3 is RECEIPT.
			case 3:
				if(activeAdjustRole) {
					poseFrgIns = createAdjustmentFragment(pos);
				}else{
					poseFrgIns = createReceiptFragment(pos);
				}
				break;
			case 4:
					poseFrgIns = createReceiptFragment(pos);
				break;
		}
		Log.d(TAG,"getItem: pos Frag instance = "+poseFrgIns);
		return poseFrgIns;
	}

	 private Fragment createAdjustmentFragment(int pos) {
		Log.d(TAG, "createAdjustmentFragment: pos = "+pos);
		Fragment poseFrgIns = registeredFragments.get(pos);
		if (poseFrgIns == null) {
			poseFrgIns = AdjustmentFragment.newInstance();
			// The bundle is attached only when the fragment is first created; a cached instance
			// keeps the arguments it got then.
			poseFrgIns.setArguments(bundle);
			registeredFragments.put(pos, poseFrgIns);
		}
		return poseFrgIns;
	}

	private Fragment createReceiptFragment(int pos) {
		Log.d(TAG, "createReceiptFragment: pos = "+pos);
		Fragment poseFrgIns = registeredFragments.get(pos);
		if (poseFrgIns == null) {
			poseFrgIns = ReceiptFragmentValet.newInstance();
			registeredFragments.put(pos, poseFrgIns);
		}
		return poseFrgIns;
	}

	@Override
	public int getCount() {
		return title.length;
	}

	/**
	 * Get pagetitle with position.
	 *
	 * @param position the position
	 * @return the page title
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return title[position];
	}
}
