/*
 * Gives typed access to the extra_tag_fields layout. inflate builds the tree and passes its root
 * to bind. bind takes the root itself as cl3, looks up the email, flight, hotel room, mobile and
 * airline fields below it, and throws with the resource name of the first one missing.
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

public final class ExtraTagFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root, not by a lookup, so both
   * references always point to one LinearLayout.
   */
  @NonNull
  public final LinearLayout cl3;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFlight;

  @NonNull
  public final EditText etHotelRoom;

  @NonNull
  public final EditText etMobileNo;

  /**
   * An EditText, not a Spinner widget, so its value is handled as text.
   */
  @NonNull
  public final EditText spinnerAirline;

  private ExtraTagFieldsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl3,
      @NonNull EditText etEmail, @NonNull EditText etFlight, @NonNull EditText etHotelRoom,
      @NonNull EditText etMobileNo, @NonNull EditText spinnerAirline) {
    this.rootView = rootView;
    this.cl3 = cl3;
    this.etEmail = etEmail;
    this.etFlight = etFlight;
    this.etHotelRoom = etHotelRoom;
    this.etMobileNo = etMobileNo;
    this.spinnerAirline = spinnerAirline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.extra_tag_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraTagFieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root's own view is taken here
      // directly. The cast needs the root to be a LinearLayout and throws ClassCastException
      // before any lookup runs otherwise.
      LinearLayout cl3 = (LinearLayout) rootView;

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_flight;
      EditText etFlight = ViewBindings.findChildViewById(rootView, id);
      if (etFlight == null) {
        break missingId;
      }

      id = R.id.et_hotel_room;
      EditText etHotelRoom = ViewBindings.findChildViewById(rootView, id);
      if (etHotelRoom == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.spinnerAirline;
      EditText spinnerAirline = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAirline == null) {
        break missingId;
      }

      return new ExtraTagFieldsBinding((LinearLayout) rootView, cl3, etEmail, etFlight, etHotelRoom,
          etMobileNo, spinnerAirline);
    }
    // Names the first missing field in lookup order. For example, if both et_flight and
    // et_mobile_no are absent, only et_flight is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
