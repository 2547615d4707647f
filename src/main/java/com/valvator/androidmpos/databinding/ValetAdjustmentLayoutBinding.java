/*
 * Binds the valet_adjustment_layout, a NestedScrollView root holding two required EditText fields
 * under et_adjust_amount and et_adjustment_reason. Inflate builds the tree and passes it to bind,
 * which finds both fields and stores them. If either field is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ValetAdjustmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAdjustAmount;

  @NonNull
  public final EditText etAdjustmentReason;

  private ValetAdjustmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAdjustAmount, @NonNull EditText etAdjustmentReason) {
    this.rootView = rootView;
    this.etAdjustAmount = etAdjustAmount;
    this.etAdjustmentReason = etAdjustmentReason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValetAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValetAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; parent only supplies layout params. addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valet_adjustment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValetAdjustmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There are only two lookups. If et_adjust_amount is missing, the second is never tried, and
    // the message names et_adjust_amount even when both are absent.
    missingId: {
      id = R.id.et_adjust_amount;
      EditText etAdjustAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAdjustAmount == null) {
        break missingId;
      }

      id = R.id.et_adjustment_reason;
      EditText etAdjustmentReason = ViewBindings.findChildViewById(rootView, id);
      if (etAdjustmentReason == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after both fields are found, so a root of
      // another type throws ClassCastException at this point.
      return new ValetAdjustmentLayoutBinding((NestedScrollView) rootView, etAdjustAmount,
          etAdjustmentReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
