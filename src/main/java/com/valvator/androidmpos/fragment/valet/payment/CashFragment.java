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
 * The Class CashFragment is fragment class which is used to get cash amount
 * from user. Depending on whether a payment is due, it shows either the
 * amount entry or the payment due text.
 *
 */
public class CashFragment extends Fragment {

	/** The Constant TAG. */
	private static final String TAG = CashFragment.class.getSimpleName();
	
	//current instance context
	private Context mContext = null;
	
	//callback for communicating with parent activity
	private MainActivityCallBack callBack;
	
	//edit text used for entering cash amount
	private EditText etCashAmount;
	
	/**
	 * Static, so getCashAmount returns the last value entered in any instance, even after its view
	 * is gone.
	 */
	private static double cashAmount;

	//textview that displays due amount
	private TextView tvPaymentDue;

	//relative layout where due amount textview is placed
	private RelativeLayout rlPaymentDue;
	
	/**
	 * Creates a new instance of CashFragment.
	 *
	 * @return new instance of CashFragment
	 */
	public static CashFragment newInstance() {
		return new CashFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.valet_cash_layout, container, false);
		mContext = getActivity();
		etCashAmount = view.findViewById(R.id.et_cash_amount);
		tvPaymentDue = view.findViewById(R.id.tv_payment_due);
		rlPaymentDue = view.findViewById(R.id.rl_payment_due);
		// Clears an amount left by an earlier view before this field reports a new one.
		cashAmount = 0;
		etCashAmount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s,final int start,final int before,final int count) {
					// The text is parsed and kept to two decimal places. It is then passed to the
					// activity on every edit, including when it is zero.
					cashAmount = Utils.convertStringToDouble(s.toString());
					cashAmount = Utils.roundDecimal(cashAmount, 2);
					if(cashAmount==0.0){
						// callBack is null if the activity is not a MainActivityCallBack, because
						// onAttach only logs the failed cast.
						callBack.setCashAmount(cashAmount);
					}else{
						callBack.setCashAmount(cashAmount);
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
	 * Gets the cash amount.
	 *
	 * @return the cash amount
	 */
	public static double getCashAmount(){
		return cashAmount;
	}
	
	
	/**
	 * Registering callback to activity.
	 *
	 * @param context the context
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A failed cast is recorded through addExceptionToLocalTable and callBack is left unset.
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
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, so events posted while stopped are not
		// received here.
		MposApp.getEventBus().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		MposApp.getEventBus().unregister(this);
	}



	/**
	 * hasDue false shows the payment-due text and hides the amount entry; true does the reverse.
	 * The null checks cover events that arrive before onCreateView has found the views.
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
