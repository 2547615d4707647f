/*
 * Pager adapter that builds all its page fragments up front and lets the credit page be removed
 * from index 1 and put back there. page_indexes and title are parallel lists whose length drives
 * getCount. That length also decides which position map getItem uses. deletePage and addPage
 * change both lists and then call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds every page at its new position.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.fragments.FragmentMultipleValidation;
import com.valvator.androidmpos.fragment.events.fragments.FragmentValidation;
import com.valvator.androidmpos.fragment.events.fragments.ReceiptFragment;
import com.valvator.androidmpos.fragment.valet.payment.adjustment.AdjustmentFragment;

import java.util.ArrayList;

/**
 * Pager adapter for the valet payment tabs in which the credit page can be
 * removed and added again.
 *
 */
public class PaymentAdapterToTest extends FragmentStatePagerAdapter {

	/**
	 * Length of the full page list with credit included.
	 */
	private static final int NUM_ITEMS = 5;

	/**
	 * Starts as 0 to 4; getItem maps pages by pos and by this list's size, not by the stored
	 * values.
	 */
	private ArrayList<Integer> page_indexes;


	//fragment instances returned for the pages
	private final CashFragment cashFragment;


	private final CreditFragment mCreditFragment;

	private final FragmentValidation mFragmentValidation;

	private final FragmentMultipleValidation mFragmentMultipleValidation;

	private final AdjustmentFragment mAdjustmentFragment;

	/**
	 * getItem returns one of these fixed instances rather than creating fragments on demand.
	 */
	private final ReceiptFragment mReceiptFragment;

	@Override
	public int getCount() {
		return page_indexes.size();
	}


	/** The title. */
	private  ArrayList<String> title ;
	
	/**
	 * Instantiates a new payment adapter.
	 *
	 * @param fm the fm
	 *
	 */
	PaymentAdapterToTest(FragmentManager fm) {
		super(fm);
		
		page_indexes = new ArrayList<>();
		for(int i=0; i<NUM_ITEMS; i++)
			page_indexes.add(i);

		title = new ArrayList<>();
		title.add("CASH");
		title.add("CREDIT");
		title.add("VALIDATION");
		title.add("ADJUSTMENT");
		title.add("RECEIPT");

		cashFragment = CashFragment.newInstance();
		mCreditFragment = CreditFragment.newInstance();
		mFragmentValidation = FragmentValidation.newInstance();
		mFragmentMultipleValidation = FragmentMultipleValidation.newInstance();
		mAdjustmentFragment = AdjustmentFragment.newInstance();
		mReceiptFragment = ReceiptFragment.newInstance();
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment poseFrgIns = null;
		final Integer item = page_indexes.get(pos);

		// Five entries means credit is present. Otherwise every later page shifts one position
		// left, e.g. pos 1 becomes validation and pos 3 becomes receipt.
		if(page_indexes.size()==5)
			switch (pos) {
				case 0:
					poseFrgIns = cashFragment;
					break;
				case 1:
					poseFrgIns =  mCreditFragment;
					break;
				case 2:
					// Read on every call; "1" selects the multiple-validation fragment, any other
					// value the single one.
					String eventMultipleValidations = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations");
					if (eventMultipleValidations.equalsIgnoreCase("1"))
						poseFrgIns = mFragmentMultipleValidation;
					else
						poseFrgIns = mFragmentValidation;
					break;
				case 3:
					poseFrgIns = mAdjustmentFragment;
					break;
				case 4:
					poseFrgIns = mReceiptFragment;
					break;
			}
		else
			switch (pos) {
				case 0:
					poseFrgIns = cashFragment;
					break;
				case 1:
					String eventMultipleValidations = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations");
					if (eventMultipleValidations.equalsIgnoreCase("1"))
						poseFrgIns = mFragmentMultipleValidation;
					else
						poseFrgIns = mFragmentValidation;
					break;
				case 2:
					poseFrgIns = mAdjustmentFragment;
					break;
				case 3:
					poseFrgIns = mReceiptFragment;
					break;
			}
		return poseFrgIns;
	}

	/**
	 * Removes index 1 from both lists only while all five pages are present, so repeated calls
	 * remove credit at most once.
	 */
	void deletePage(int i){

		if(canDelete()) {
			page_indexes.remove(1);
			title.remove(1);
			notifyDataSetChanged();
		}
	}

	void addPage(int i){

		// Re-inserts credit at index 1 only when fewer than five pages exist, so calling it with
		// five pages does nothing.
		if(page_indexes.size() <= 4) {
			page_indexes.add(1, 1);
			title.add(1, "Credit");

			notifyDataSetChanged();
		}
	}

	boolean canDelete(){
		return page_indexes.size() >= 5;
	}

	/**
	 * Get pagetitle with position.
	 *
	 * @param position the position
	 * @return the page title
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return String.valueOf(title.get(position));
	}

	/**
	 * Needed because removing or adding credit moves every later page to a different position.
	 */
	@Override
	public int getItemPosition(Object object) {
		// refresh all fragments when data set changed
		return PagerAdapter.POSITION_NONE;
	}
}
