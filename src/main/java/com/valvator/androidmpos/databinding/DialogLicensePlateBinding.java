/*
 * Wraps the views of the license plate dialog: a RelativeLayout root, two CustomTextView buttons,
 * two EditTexts and a TextInputLayout. inflate builds R.layout.dialog_license_plate and delegates
 * to bind, which resolves the five required children by ID in a fixed order. The binding is
 * constructed only when every lookup succeeds; the first missing ID ends binding with an exception
 * naming it.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

public final class DialogLicensePlateBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancelBtn;

  @NonNull
  public final EditText etLicensePlate;

  @NonNull
  public final TextInputLayout llState;

  @NonNull
  public final CustomTextView okBtn;

  @NonNull
  public final EditText spinnerLicensePlateState;

  /**
   * Reached only from bind once all five views are known to exist.
   */
  private DialogLicensePlateBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancelBtn, @NonNull EditText etLicensePlate,
      @NonNull TextInputLayout llState, @NonNull CustomTextView okBtn,
      @NonNull EditText spinnerLicensePlateState) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etLicensePlate = etLicensePlate;
    this.llState = llState;
    this.okBtn = okBtn;
    this.spinnerLicensePlateState = spinnerLicensePlateState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout params are not taken from any container; attaching is left
   * to the caller.
   */
  @NonNull
  public static DialogLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater; when attachToParent is true the root is added
   * through parent.addView, so parent must not be null in that case.
   */
  @NonNull
  public static DialogLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_license_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicensePlateBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error path below reports the view that failed.
    int id;
    // A break from this block means a required view was not found; falling off its end cannot
    // happen because it ends in a return.
    missingId: {
      id = R.id.cancelBtn;
      CustomTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.etLicensePlate;
      EditText etLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (etLicensePlate == null) {
        break missingId;
      }

      // If ll_state is missing, the break leaves id at R.id.ll_state, and the okBtn and
      // spinnerLicensePlateState lookups do not run.
      id = R.id.ll_state;
      TextInputLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.okBtn;
      CustomTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.spinnerLicensePlateState;
      EditText spinnerLicensePlateState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLicensePlateState == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException at this
      // cast.
      return new DialogLicensePlateBinding((RelativeLayout) rootView, cancelBtn, etLicensePlate,
          llState, okBtn, spinnerLicensePlateState);
    }
    // Translates the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
