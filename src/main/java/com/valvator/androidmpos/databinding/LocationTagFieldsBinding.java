/*
 * Binds the location_tag_fields layout, a LinearLayout root containing one EditText, to typed
 * fields. bind looks up only the EditText by id. The cl5 field is the root itself, so the instance
 * holds the same view twice, as cl5 and through getRoot().
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class LocationTagFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cl5;

  @NonNull
  public final EditText spinnerLot;

  private LocationTagFieldsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl5,
      @NonNull EditText spinnerLot) {
    this.rootView = rootView;
    this.cl5 = cl5;
    this.spinnerLot = spinnerLot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.location_tag_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTagFieldsBinding bind(@NonNull View rootView) {
    // cl5 comes from the root by a cast, not by an id lookup, so it can never be reported missing.
    // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout cl5 = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.spinnerLot;
      // A view with this id of another class throws ClassCastException at this assignment rather
      // than breaking out.
      EditText spinnerLot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLot == null) {
        break missingId;
      }

      return new LocationTagFieldsBinding((LinearLayout) rootView, cl5, spinnerLot);
    }
    // id is set only once before the block can break, so the message always names spinnerLot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
