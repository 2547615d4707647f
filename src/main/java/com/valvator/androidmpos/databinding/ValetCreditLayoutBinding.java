/*
 * Binds the valet_credit_layout, shaped like the cash layout binding: a FrameLayout root with an
 * EditText, a RelativeLayout and a TextView under et_cash_amount, rl_payment_due and
 * tv_payment_due. Inflate hands the tree to bind, which resolves the three ids in that order and
 * stores them in final fields. If an id is missing, bind throws a NullPointerException naming the
 * first one.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ValetCreditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound through R.id.et_cash_amount, the same id constant ValetCashLayoutBinding uses for its
   * field of this name.
   */
  @NonNull
  public final EditText etCashAmount;

  @NonNull
  public final RelativeLayout rlPaymentDue;

  @NonNull
  public final TextView tvPaymentDue;

  private ValetCreditLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText etCashAmount,
      @NonNull RelativeLayout rlPaymentDue, @NonNull TextView tvPaymentDue) {
    this.rootView = rootView;
    this.etCashAmount = etCashAmount;
    this.rlPaymentDue = rlPaymentDue;
    this.tvPaymentDue = tvPaymentDue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; parent only supplies layout params, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valet_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetCreditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_cash_amount;
      EditText etCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCashAmount == null) {
        break missingId;
      }

      id = R.id.rl_payment_due;
      RelativeLayout rlPaymentDue = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentDue == null) {
        break missingId;
      }

      id = R.id.tv_payment_due;
      TextView tvPaymentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDue == null) {
        break missingId;
      }

      // Nothing checks which layout the tree came from: a view inflated from valet_cash_layout,
      // with a FrameLayout root and these three ids, would bind here just as well.
      return new ValetCreditLayoutBinding((FrameLayout) rootView, etCashAmount, rlPaymentDue,
          tvPaymentDue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
