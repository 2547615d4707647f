/*
 * Keeps the price adjustment for the selected valet ticket, which is either typed in or filled
 * from a reservation lookup, and passes every amount change on to the host activity through
 * MainActivityCallBack. onAttach stores the callback. onCreateView then builds the fields and the
 * presenter and reads the ticket from the arguments, so the scan and lookup methods need both
 * steps to have run first. The presenter does the lookups and sends results back through the
 * AdjustmentView methods. Callers read back the amount, reason, reservation id and
 * variable-adjustment flag.
 */
package com.valvator.androidmpos.fragment.valet.payment.adjustment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

public class AdjustmentFragment extends Fragment implements AdjustmentPresenter.AdjustmentView{

  private Context mContext;
  private TicketInfo ticketInfo;
  private EditText etAdjustmentAmount;
  /**
   * The amount-field value as parsed and rounded to two decimals, reset to 0 whenever the view is
   * rebuilt or reset() runs.
   */
  private double adjustmentAmount = 0f;
  private MainActivityCallBack callBack;

  private AdjustmentPresenterImpl adjustmentPresenter;
  private boolean isAdjustmentApplied = false;
  private EditText etAdjustmentReason;
  protected WeakReference<Context> weakCtx;
  private String reservationId = null;
  private boolean isVariableAdjustment;

  public static AdjustmentFragment newInstance() {
    return new AdjustmentFragment();
  }

  /**
   * Needs onCreateView to have run, since etAdjustmentAmount is only assigned there; setting the
   * text fires the watcher, which overwrites adjustmentAmount with its rounded value and notifies
   * callBack.
   */
  public void setAdjustmentAmount(double amount) {
    adjustmentAmount = amount;
    etAdjustmentAmount.setText(String.valueOf(amount));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(false);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.valet_adjustment_layout, container, false);
    mContext = getActivity();
    weakCtx = new WeakReference<>((getActivity()));
    adjustmentPresenter = new AdjustmentPresenterImpl(this);
    etAdjustmentAmount = view.findViewById(R.id.et_adjust_amount);
    // A freshly built view always starts with no adjustment applied, even if this instance held
    // one before.
    isAdjustmentApplied = false;
    adjustmentAmount = 0f;
    etAdjustmentReason = view.findViewById(R.id.et_adjustment_reason);
    if (getArguments() != null) {
      ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
    }
    etAdjustmentAmount.addTextChangedListener(new TextWatcher() {
      // Every edit, whether typed or set from code, reparses the whole field text.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        onAmountUpdate(s.toString());
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    return view;
  }

  public double getAdjustmentAmount() {
    return adjustmentAmount;
  }

  public String getAdjustmentReason() {
    String adjustmentReason=null;
    if(etAdjustmentReason!=null){
       adjustmentReason = etAdjustmentReason.getText().toString();
    }
    // Yields an empty string rather than null before the view exists.
    return adjustmentReason != null ? adjustmentReason : "";
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement MainActivityCallBack, the cast fails, the error is logged
      // and callBack stays null.
      callBack = (MainActivityCallBack) context;
    } catch (ClassCastException e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment",
          Log.getStackTraceString(e), true);
    }
  }

  public boolean isAdjustmentApplied() {
    return isAdjustmentApplied;
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  public void onReservationScan(String reservationId) {
    // Without a ticket from the arguments the scan is ignored; results arrive later through
    // updateAmount, updateReason and updateReservationId.
    if (ticketInfo != null) {
      adjustmentPresenter.getAdjustment(reservationId, ticketInfo.getTicket());
    }
  }

  @Override public void updateReason(String reason) {
    if (Utils.isActivityFinishing(getActivity())) {
      return;
    }
    if (etAdjustmentReason != null) etAdjustmentReason.setText(reason);
  }

  @Override public void updateReservationId(String reservationId) {
    this.reservationId = reservationId;
  }

  public String getReservationId() {
    return reservationId;
  }

  @Override public void updateAmount(String amount) {
    if (Utils.isActivityFinishing(getActivity())) {
      return;
    }
    etAdjustmentAmount.setText(amount);
  }

  @Override public void showFailureDialog(String msg) {
    if (Utils.isActivityFinishing(getActivity())) {
      return;
    }
    Utils.showFailureFragment(getChildFragmentManager().beginTransaction(), msg);
  }

  /**
   * Both branches send the amount to the host, but only a nonzero result, negative included, marks
   * the adjustment as applied; for example the text "-5" gives -5.0, which is sent and sets the
   * flag to true.
   */
  private void onAmountUpdate(String amount) {
    adjustmentAmount = Utils.convertStringToDouble(amount);
    adjustmentAmount = Utils.roundDecimal(adjustmentAmount, 2);

    if (adjustmentAmount == 0) {
      callBack.setAdjustAmount(adjustmentAmount);
      isAdjustmentApplied = false;
    } else {
      callBack.setAdjustAmount(adjustmentAmount);
      isAdjustmentApplied = true;
    }
  }

  public void checkVariableReservation(final String reservationId) {
    if (ticketInfo != null) {
      adjustmentPresenter.getValidation(reservationId, ticketInfo.getTicket());
    }
  }

  /**
   * Returns 0 while the activity is finishing; the presenter uses this price to cap a validation
   * discount.
   */
  @Override public double getTicketPrice() {
    if (Utils.isActivityFinishing(getActivity())) {
      return 0;
    }
    return callBack.getTotalAmount();
  }

  /**
   * Clears state only, so the amount and reason fields keep their text.
   */
  @Override public void reset() {
    isAdjustmentApplied = false;
    reservationId = null;
    adjustmentAmount = 0f;
    isVariableAdjustment = false;
  }

  /**
   * Returns the flag as the text "true" or "false".
   */
  public String isVariableAdjustment() {
    return String.valueOf(isVariableAdjustment);
  }

  @Override public void setVariableAdjustment(boolean enabled) {
    isVariableAdjustment = enabled;
  }
}
