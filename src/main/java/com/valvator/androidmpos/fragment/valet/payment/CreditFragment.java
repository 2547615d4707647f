package com.valvator.androidmpos.fragment.valet.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.NoPaymentDueEvent;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.util.Utils;

/**
 * The Class CreditFragment is fragment class which is used to get credit amount
 * from user. Depending on whether a payment is due, it shows either the
 * amount entry or the payment due text.
 *
 */
public class CreditFragment extends Fragment {

	/** The Constant TAG. */
	private static final String TAG = CreditFragment.class.getSimpleName();
	//callback used for communicating with activity
	private MainActivityCallBack callBack;
	
	//current creditAmount
	private static double creditAmount;

	//textview that displays due amount
	private TextView tvPaymentDue;

	//relative layout where due amount textview is placed
	private RelativeLayout rlPaymentDue;


	/**
	 * Creates a new instance of CreditFragment.
	 *
	 * @return new instance of CreditFragment
	 */
	public static CreditFragment newInstance() {
		return new CreditFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView: start");
		View view = inflater.inflate(R.layout.valet_credit_layout, container, false);
		// The credit layout uses the id et_cash_amount for its amount field too.
		EditText etCashAmount = view.findViewById(R.id.et_cash_amount);
		// creditAmount is static and shared by all instances. It is reset on each new view so
		// getCreditAmount does not report an earlier entry.
		creditAmount = 0;
		tvPaymentDue = view.findViewById(R.id.tv_payment_due);
		rlPaymentDue =  view.findViewById(R.id.rl_payment_due);
		etCashAmount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s,final int start,final int before,final int count) {
					// The text is parsed and kept to two decimal places. It is sent through
					// setCreditAmount on every edit, whether or not it is zero.
					creditAmount = Utils.convertStringToDouble(s.toString());
					creditAmount = Utils.roundDecimal(creditAmount, 2);
					if(creditAmount==0.0){
						// callBack is null if the activity is not a MainActivityCallBack, since
						// onAttach only logs the failed cast.
						callBack.setCreditAmount(creditAmount);
					}else{
						callBack.setCreditAmount(creditAmount);
					}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s,final int start,final int count,final int after) {
			
			}
			
			@Override
			public void afterTextChanged(final Editable s) {
				
			}
		});
		return view;
	}
	
	

	/**
	 * Gets the credit amount.
	 *
	 * @return the credit amount
	 */
	public static double getCreditAmount(){
		return creditAmount;
	}
	
	
	/**
	 * Registering callback to activity.
	 *
	 * @param context the context
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			callBack = (MainActivityCallBack) context;
		} catch (ClassCastException e) {
			Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
		}
	}
		

	@Override
	public void onDetach() {
		super.onDetach();
	}	

	@Override
	public void onDestroyView() {
		Log.d(TAG, "onDestroyView: start");
		super.onDestroyView();
		// Cleared so that events arriving after the view is destroyed fall through the null checks
		// in setCreditVisibility.
		tvPaymentDue = null;
		rlPaymentDue = null;
	}
	@Override
	public void onStart() {
		Log.d(TAG, "onStart: start");
		super.onStart();
		// Paired with the unregister in onStop. The bus only delivers NoPaymentDueEvent while the
		// fragment is started.
		MposApp.getEventBus().register(this);
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume: start");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause: start");
		super.onPause();
	}

	@Override
	public void onStop() {
		Log.d(TAG, "onStop: start");
		super.onStop();
		MposApp.getEventBus().unregister(this);
	}

	/**
	 * hasDue false shows the payment-due text and hides the amount entry; true shows the entry and
	 * hides the text.
	 */
	@Subscribe
	public void setCreditVisibility(NoPaymentDueEvent event){
		Log.d(TAG, "setCreditVisibility: visibility = "+event.isHasDue());
		if (!event.isHasDue()){
			if (tvPaymentDue!=null)
				tvPaymentDue.setVisibility(View.VISIBLE);
			if (rlPaymentDue!=null)
				rlPaymentDue.setVisibility(View.GONE);
		}else{
			if (tvPaymentDue!=null)
				tvPaymentDue.setVisibility(View.GONE);
			if (rlPaymentDue!=null)
				rlPaymentDue.setVisibility(View.VISIBLE);
		}
	}
}
