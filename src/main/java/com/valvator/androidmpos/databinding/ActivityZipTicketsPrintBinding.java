/*
 * Wraps the activity_zip_tickets_print layout, whose root is a ConstraintLayout, and exposes a
 * print button, a count field, a parking ID field and the two TextInputLayouts around them. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and then
 * call bind. bind checks five IDs in turn and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;

public final class ActivityZipTicketsPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final EditText etCount;

  /**
   * Declared as EditText despite the spinner name, so only text-field APIs apply to it.
   */
  @NonNull
  public final EditText spinnerParkingID;

  @NonNull
  public final TextInputLayout spinnerParkingIDLayout;

  @NonNull
  public final TextInputLayout tlCount;

  private ActivityZipTicketsPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPrint, @NonNull EditText etCount, @NonNull EditText spinnerParkingID,
      @NonNull TextInputLayout spinnerParkingIDLayout, @NonNull TextInputLayout tlCount) {
    this.rootView = rootView;
    this.btPrint = btPrint;
    this.etCount = etCount;
    this.spinnerParkingID = spinnerParkingID;
    this.spinnerParkingIDLayout = spinnerParkingIDLayout;
    this.tlCount = tlCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipTicketsPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipTicketsPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root, which bind needs for its
    // ConstraintLayout cast and its search.
    View root = inflater.inflate(R.layout.activity_zip_tickets_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipTicketsPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup; if et_count-style lookups fail, for example etCount after
    // btPrint succeeds, the exception names etCount and the remaining three are never checked.
    missingId: {
      id = R.id.bt_print;
      Button btPrint = ViewBindings.findChildViewById(rootView, id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.spinnerParkingID;
      EditText spinnerParkingID = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParkingID == null) {
        break missingId;
      }

      id = R.id.spinnerParkingIDLayout;
      TextInputLayout spinnerParkingIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParkingIDLayout == null) {
        break missingId;
      }

      id = R.id.tl_count;
      TextInputLayout tlCount = ViewBindings.findChildViewById(rootView, id);
      if (tlCount == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityZipTicketsPrintBinding((ConstraintLayout) rootView, btPrint, etCount,
          spinnerParkingID, spinnerParkingIDLayout, tlCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
