/*
 * Inflates or wraps the activity_valet layout and exposes its RelativeLayout root plus 38
 * descendant views as typed final fields, so callers reach the form's text fields, buttons,
 * containers and image carousel without repeated lookups. Both inflate overloads lead into bind,
 * which looks up each required ID in a fixed order beneath the root. Only when every one is
 * present does bind hand them all to the private constructor in a single call. An absent ID stops
 * the lookups at once and surfaces as a NullPointerException naming that resource, so a binding
 * object never holds a null view. Each successful call builds a new binding over the given view
 * tree, and instances share no state.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.widget.ImageCarousel;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. All fields are final
 * and set once in the constructor, so a binding keeps pointing at the same views for as long as it
 * lives.
 */
public final class ActivityValetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed RelativeLayout because bind casts the view it was given to
   * that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name this is a CardView, not a LinearLayout, so LinearLayout-specific calls such
   * as setOrientation do not apply to it.
   */
  @NonNull
  public final CardView LinearLayoutSave;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvScan;

  @NonNull
  public final EditText dropOffDate;

  @NonNull
  public final EditText dropOffTime;

  @NonNull
  public final EditText etOdometer;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutTicketNumber;

  @NonNull
  public final ImageView ivAccountSearch;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llDropOffUser;

  @NonNull
  public final LinearLayout llDropoffTime;

  @NonNull
  public final LinearLayout llLicencePlate;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llReturnTime;

  /**
   * Like llVehicleType below, this is a TextInputLayout, while the other ll-prefixed fields are
   * LinearLayouts, so hint and error APIs are available on these two only.
   */
  @NonNull
  public final TextInputLayout llVehicleColor;

  @NonNull
  public final LinearLayout llVehicleMake;

  @NonNull
  public final TextInputLayout llVehicleType;

  @NonNull
  public final EditText returnDate;

  @NonNull
  public final EditText returnTime;

  @NonNull
  public final ScrollView scLayout;

  @NonNull
  public final Button scanBtn;

  /**
   * This field and every other spinner-prefixed field in this class is declared as EditText, not
   * Spinner, so selection must be handled through text and listeners rather than adapter or
   * selection APIs.
   */
  @NonNull
  public final EditText spinnerAttendant;

  @NonNull
  public final EditText spinnerLicensePlateState;

  @NonNull
  public final TextInputLayout spinnerLicensePlateStateLayout;

  @NonNull
  public final EditText spinnerParkingID;

  @NonNull
  public final TextInputLayout spinnerParkingIDLayout;

  @NonNull
  public final EditText spinnerVehicleColor;

  @NonNull
  public final EditText spinnerVehicleMake;

  @NonNull
  public final EditText spinnerVehicleType;

  @NonNull
  public final EditText ticketEditText;

  @NonNull
  public final TextInputLayout tlCount;

  @NonNull
  public final EditText txtAccount;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  /**
   * The only AutoCompleteTextView here, so it is the one field that can take a suggestions adapter
   * and show a dropdown as the user types.
   */
  @NonNull
  public final AutoCompleteTextView txtLicensePlateTag;

  /**
   * Project widget type; bind requires the layout to contain a view of this class under
   * valet_imageCarousel, or the binding cannot be created.
   */
  @NonNull
  public final ImageCarousel valetImageCarousel;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this only after
   * every lookup has returned non-null. The parameter order must match the argument order of the
   * call in bind; swapping two views of the same type would compile but wire the wrong views.
   */
  private ActivityValetBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView LinearLayoutSave, @NonNull Button btnSave, @NonNull CardView cvScan,
      @NonNull EditText dropOffDate, @NonNull EditText dropOffTime, @NonNull EditText etOdometer,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutTicketNumber, @NonNull ImageView ivAccountSearch,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llDropOffUser,
      @NonNull LinearLayout llDropoffTime, @NonNull LinearLayout llLicencePlate,
      @NonNull LinearLayout llParking, @NonNull LinearLayout llReturnTime,
      @NonNull TextInputLayout llVehicleColor, @NonNull LinearLayout llVehicleMake,
      @NonNull TextInputLayout llVehicleType, @NonNull EditText returnDate,
      @NonNull EditText returnTime, @NonNull ScrollView scLayout, @NonNull Button scanBtn,
      @NonNull EditText spinnerAttendant, @NonNull EditText spinnerLicensePlateState,
      @NonNull TextInputLayout spinnerLicensePlateStateLayout, @NonNull EditText spinnerParkingID,
      @NonNull TextInputLayout spinnerParkingIDLayout, @NonNull EditText spinnerVehicleColor,
      @NonNull EditText spinnerVehicleMake, @NonNull EditText spinnerVehicleType,
      @NonNull EditText ticketEditText, @NonNull TextInputLayout tlCount,
      @NonNull EditText txtAccount, @NonNull EditText txtFirstName, @NonNull EditText txtLastName,
      @NonNull AutoCompleteTextView txtLicensePlateTag, @NonNull ImageCarousel valetImageCarousel) {
    this.rootView = rootView;
    this.LinearLayoutSave = LinearLayoutSave;
    this.btnSave = btnSave;
    this.cvScan = cvScan;
    this.dropOffDate = dropOffDate;
    this.dropOffTime = dropOffTime;
    this.etOdometer = etOdometer;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutTicketNumber = inputLayoutTicketNumber;
    this.ivAccountSearch = ivAccountSearch;
    this.llAccount = llAccount;
    this.llDropOffUser = llDropOffUser;
    this.llDropoffTime = llDropoffTime;
    this.llLicencePlate = llLicencePlate;
    this.llParking = llParking;
    this.llReturnTime = llReturnTime;
    this.llVehicleColor = llVehicleColor;
    this.llVehicleMake = llVehicleMake;
    this.llVehicleType = llVehicleType;
    this.returnDate = returnDate;
    this.returnTime = returnTime;
    this.scLayout = scLayout;
    this.scanBtn = scanBtn;
    this.spinnerAttendant = spinnerAttendant;
    this.spinnerLicensePlateState = spinnerLicensePlateState;
    this.spinnerLicensePlateStateLayout = spinnerLicensePlateStateLayout;
    this.spinnerParkingID = spinnerParkingID;
    this.spinnerParkingIDLayout = spinnerParkingIDLayout;
    this.spinnerVehicleColor = spinnerVehicleColor;
    this.spinnerVehicleMake = spinnerVehicleMake;
    this.spinnerVehicleType = spinnerVehicleType;
    this.ticketEditText = ticketEditText;
    this.tlCount = tlCount;
    this.txtAccount = txtAccount;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtLicensePlateTag = txtLicensePlateTag;
    this.valetImageCarousel = valetImageCarousel;
  }

  /**
   * Returns the top of the inflated tree; the binding never attaches it itself, so the caller
   * decides where it goes.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container; this suits a root that becomes an activity's whole content.
   */
  @NonNull
  public static ActivityValetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // attachToRoot stays false because inflating with true returns the parent instead of the new
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_valet, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as that view is a RelativeLayout containing
   * every required ID beneath it.
   */
  @NonNull
  public static ActivityValetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id holding
    // the first one not found. Lookups follow the field order, so if both btnSave and scan_btn are
    // absent, only btnSave is reported.
    missingId: {
      id = R.id.LinearLayoutSave;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // result type is inferred from the variable, so a view of the wrong class under this ID
      // causes a ClassCastException here rather than a null.
      CardView LinearLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSave == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvScan;
      CardView cvScan = ViewBindings.findChildViewById(rootView, id);
      if (cvScan == null) {
        break missingId;
      }

      id = R.id.dropOffDate;
      EditText dropOffDate = ViewBindings.findChildViewById(rootView, id);
      if (dropOffDate == null) {
        break missingId;
      }

      id = R.id.dropOffTime;
      EditText dropOffTime = ViewBindings.findChildViewById(rootView, id);
      if (dropOffTime == null) {
        break missingId;
      }

      id = R.id.et_odometer;
      EditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name;
      TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_last_name;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_ticket_number;
      TextInputLayout inputLayoutTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTicketNumber == null) {
        break missingId;
      }

      id = R.id.iv_account_search;
      ImageView ivAccountSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSearch == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_drop_off_user;
      LinearLayout llDropOffUser = ViewBindings.findChildViewById(rootView, id);
      if (llDropOffUser == null) {
        break missingId;
      }

      id = R.id.ll_dropoff_time;
      LinearLayout llDropoffTime = ViewBindings.findChildViewById(rootView, id);
      if (llDropoffTime == null) {
        break missingId;
      }

      id = R.id.ll_licence_plate;
      LinearLayout llLicencePlate = ViewBindings.findChildViewById(rootView, id);
      if (llLicencePlate == null) {
        break missingId;
      }

      id = R.id.ll_parking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.ll_return_time;
      LinearLayout llReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTime == null) {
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

      id = R.id.returnDate;
      EditText returnDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.returnTime;
      EditText returnTime = ViewBindings.findChildViewById(rootView, id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      ScrollView scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.spinnerAttendant;
      EditText spinnerAttendant = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAttendant == null) {
        break missingId;
      }

      id = R.id.spinnerLicensePlateState;
      EditText spinnerLicensePlateState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLicensePlateState == null) {
        break missingId;
      }

      id = R.id.spinnerLicensePlateStateLayout;
      TextInputLayout spinnerLicensePlateStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLicensePlateStateLayout == null) {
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

      id = R.id.spinnerVehicleType;
      EditText spinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleType == null) {
        break missingId;
      }

      id = R.id.ticket_editText;
      EditText ticketEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketEditText == null) {
        break missingId;
      }

      id = R.id.tl_count;
      TextInputLayout tlCount = ViewBindings.findChildViewById(rootView, id);
      if (tlCount == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      EditText txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtLicensePlateTag;
      AutoCompleteTextView txtLicensePlateTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlateTag == null) {
        break missingId;
      }

      id = R.id.valet_imageCarousel;
      ImageCarousel valetImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (valetImageCarousel == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The RelativeLayout cast runs last, so a root
      // of another class fails with ClassCastException only after every child was found.
      return new ActivityValetBinding((RelativeLayout) rootView, LinearLayoutSave, btnSave,
          cvScan, dropOffDate, dropOffTime, etOdometer, inputLayoutFirstName, inputLayoutLastName,
          inputLayoutTicketNumber, ivAccountSearch, llAccount, llDropOffUser, llDropoffTime,
          llLicencePlate, llParking, llReturnTime, llVehicleColor, llVehicleMake, llVehicleType,
          returnDate, returnTime, scLayout, scanBtn, spinnerAttendant, spinnerLicensePlateState,
          spinnerLicensePlateStateLayout, spinnerParkingID, spinnerParkingIDLayout,
          spinnerVehicleColor, spinnerVehicleMake, spinnerVehicleType, ticketEditText, tlCount,
          txtAccount, txtFirstName, txtLastName, txtLicensePlateTag, valetImageCarousel);
    }
    // Turns the numeric ID left by the failed step into its resource name in package:type/entry
    // form; for example, an absent scan_btn yields a name ending in id/scan_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message carries the
    // resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
