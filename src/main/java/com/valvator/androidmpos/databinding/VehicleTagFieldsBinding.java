/*
 * Holds typed references to the vehicle detail fields of the vehicle_tag_fields layout: odometer
 * and VIN inputs, the license plate tag and state, vehicle color, make, model and type, plus the
 * LinearLayout and TextInputLayout containers around them. inflate builds the layout and hands its
 * root to bind. bind casts the root, then looks up fourteen child views by id in a fixed order,
 * and it constructs the binding only if all of them are found. A missing id ends the lookups and
 * raises an exception naming that id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;

public final class VehicleTagFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind sets both from the one root view; it is not looked up by
   * id.
   */
  @NonNull
  public final LinearLayout cl2;

  @NonNull
  public final EditText etOdometer;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final LinearLayout llLicencePlate;

  /**
   * llState, llTag, llVehicleColor and llVehicleType are TextInputLayout wrappers, while
   * llLicencePlate and llVehicleMake are plain LinearLayout containers; bind looks each one up
   * with its matching type.
   */
  @NonNull
  public final TextInputLayout llState;

  @NonNull
  public final TextInputLayout llTag;

  @NonNull
  public final TextInputLayout llVehicleColor;

  @NonNull
  public final LinearLayout llVehicleMake;

  @NonNull
  public final TextInputLayout llVehicleType;

  @NonNull
  public final EditText spinnerLicensePlateState;

  @NonNull
  public final EditText spinnerVehicleColor;

  @NonNull
  public final EditText spinnerVehicleMake;

  @NonNull
  public final EditText spinnerVehicleModel;

  @NonNull
  public final EditText spinnerVehicleType;

  @NonNull
  public final EditText txtLicensePlateTag;

  /**
   * rootView and cl2 are both LinearLayout, and eight arguments are EditText, so the order of the
   * call in bind must match this list exactly; swapping two same-typed arguments would compile but
   * point fields at the wrong views.
   */
  private VehicleTagFieldsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl2,
      @NonNull EditText etOdometer, @NonNull EditText etVin,
      @NonNull LinearLayout llLicencePlate, @NonNull TextInputLayout llState,
      @NonNull TextInputLayout llTag, @NonNull TextInputLayout llVehicleColor,
      @NonNull LinearLayout llVehicleMake, @NonNull TextInputLayout llVehicleType,
      @NonNull EditText spinnerLicensePlateState, @NonNull EditText spinnerVehicleColor,
      @NonNull EditText spinnerVehicleMake, @NonNull EditText spinnerVehicleModel,
      @NonNull EditText spinnerVehicleType, @NonNull EditText txtLicensePlateTag) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.etOdometer = etOdometer;
    this.etVin = etVin;
    this.llLicencePlate = llLicencePlate;
    this.llState = llState;
    this.llTag = llTag;
    this.llVehicleColor = llVehicleColor;
    this.llVehicleMake = llVehicleMake;
    this.llVehicleType = llVehicleType;
    this.spinnerLicensePlateState = spinnerLicensePlateState;
    this.spinnerVehicleColor = spinnerVehicleColor;
    this.spinnerVehicleMake = spinnerVehicleMake;
    this.spinnerVehicleModel = spinnerVehicleModel;
    this.spinnerVehicleType = spinnerVehicleType;
    this.txtLicensePlateTag = txtLicensePlateTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached in the next step when
    // requested.
    View root = inflater.inflate(R.layout.vehicle_tag_fields, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTagFieldsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after an early break the exception can name the
    // view that returned null.
    int id;
    // Any break below leaves this block with id set to the view that was not found; only a full
    // pass reaches the constructor call.
    missingId: {
      // The root layout itself is exposed as cl2
      LinearLayout cl2 = (LinearLayout) rootView;

      // Because cl2 was cast from the root before this first lookup, a root that is not a
      // LinearLayout fails with ClassCastException before any missing child could be reported.
      // Lookups then run from et_odometer to txtLicensePlateTag; if etVin and ll_tag are both
      // missing, only etVin is reported.
      id = R.id.et_odometer;
      EditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      id = R.id.etVin;
      EditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.ll_licence_plate;
      LinearLayout llLicencePlate = ViewBindings.findChildViewById(rootView, id);
      if (llLicencePlate == null) {
        break missingId;
      }

      id = R.id.ll_state;
      TextInputLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      TextInputLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_color;
      TextInputLayout llVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleColor == null) {
        break missingId;
      }

      id = R.id.ll_vehicleMake;
      LinearLayout llVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleMake == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_type;
      TextInputLayout llVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleType == null) {
        break missingId;
      }

      // The five spinner-prefixed fields are found and held as EditText, so only EditText
      // behaviour is reachable through them.
      id = R.id.spinnerLicensePlateState;
      EditText spinnerLicensePlateState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLicensePlateState == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleColor;
      EditText spinnerVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleColor == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleMake;
      EditText spinnerVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleMake == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleModel;
      EditText spinnerVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleModel == null) {
        break missingId;
      }

      id = R.id.spinnerVehicleType;
      EditText spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      id = R.id.txtLicensePlateTag;
      EditText txtLicensePlateTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlateTag == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cl2, so getRoot() and cl2 return
      // the same LinearLayout.
      return new VehicleTagFieldsBinding((LinearLayout) rootView, cl2, etOdometer, etVin,
          llLicencePlate, llState, llTag, llVehicleColor, llVehicleMake, llVehicleType,
          spinnerLicensePlateState, spinnerVehicleColor, spinnerVehicleMake, spinnerVehicleModel,
          spinnerVehicleType, txtLicensePlateTag);
    }
    // Resolves the missing id to its package:type/entry resource name, and the exception message
    // then names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
