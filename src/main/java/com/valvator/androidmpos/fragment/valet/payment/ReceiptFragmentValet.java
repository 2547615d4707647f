/*
 * Shows receipt text in a scrollable TextView, taking its first text from the "print_output"
 * argument. The TextView is kept in a static field so static methods can update it without a
 * fragment reference; onCreateView sets the field and onDestroyView clears it. updateTextView does
 * nothing while no view exists. setScrollProperty must run after onCreateView, because it uses the
 * field without a null check.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvator.androidmpos.R;

public class ReceiptFragmentValet extends Fragment {
	/** The tv receipt. */
	private static TextView tvReceipt;
	
	/** The print out put. */
	private  String printOutPut;

	
	public static ReceiptFragmentValet newInstance() {
		return new ReceiptFragmentValet();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(false);
		
		// Without the argument the text stays null, so the view starts empty.
		if (getArguments() != null && getArguments().containsKey("print_output"))
          printOutPut = getArguments().getString("print_output");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.receipt_layout_valet, container, false);
		tvReceipt = view.findViewById(R.id.tvReceipt);
		tvReceipt.setText(printOutPut);
		tvReceipt.setMovementMethod(new ScrollingMovementMethod());
		return view;
	}

	@Override
	public void onDestroyView() {
		View view = getView();
		// Clears the shared field only if it still points at this fragment's own view, so
		// destroying an older instance keeps the view a newer instance set.
		if (view != null && tvReceipt != null && view.findViewById(R.id.tvReceipt) == tvReceipt) {
			tvReceipt = null;
		}
		super.onDestroyView();
	}
	
	/**
	 * update textview text after print is done.
	 *
	 * @param receiptText the receipt text
	 */
	public static void updateTextView(String receiptText){
		if(tvReceipt!=null){
			tvReceipt.setText(receiptText);
		}
	}
	
	/**
	 * Extra method to use custom scrollview inside parent scrollview while scrolling
	 * can enable and disable requestDisallowInterceptTouchEvent for it to work.
	 *
	 * @param scrollView the scroll view
	 */
	public static void setScrollProperty(ScrollView scrollView){
		// Touching the outer scroll view lets its parent intercept touches again. Touching the
		// receipt text stops the parent from intercepting, so the text scrolls on its own.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	          if (tvReceipt != null) {
	            tvReceipt.getParent().requestDisallowInterceptTouchEvent(false);
	          }
	          return false;
	        }
	      });
		tvReceipt.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	          tvReceipt.getParent().requestDisallowInterceptTouchEvent(true);
	          return false;
	        }
	      });
	}
}
