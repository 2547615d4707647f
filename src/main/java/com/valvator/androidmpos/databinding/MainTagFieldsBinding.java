/*
 * Binds the views of R.layout.main_tag_fields, whose LinearLayout root holds edit texts, text
 * input layouts, nested LinearLayouts, a checkbox, a card, a button and an ImageCarousel. Callers
 * either go through inflate, which creates the root and hands it to bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in field order and
 * builds the holder through the private constructor. If any child is absent it throws instead, so
 * a holder exists only with every public field set.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.widget.ImageCarousel;

/**
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class MainTagFieldsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and cl1 refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDamage;

  /**
   * Not a child lookup: bind assigns the root view itself here, so cl1 and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout cl1;

  @NonNull
  public final CardView cvScan;

  @NonNull
  public final EditText dropOffDate;

  @NonNull
  public final EditText dropOffTime;

  @NonNull
  public final EditText etPickupDate;

  @NonNull
  public final EditText etPickupTime;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutTicketNumber;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llDropOffUser;

  @NonNull
  public final LinearLayout llDropoffTime;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llPickupTime;

  @NonNull
  public final LinearLayout llReturnTime;

  @NonNull
  public final EditText returnDate;

  @NonNull
  public final EditText returnTime;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final EditText spinnerAttendant;

  @NonNull
  public final EditText spinnerParkingID;

  @NonNull
  public final TextInputLayout spinnerParkingIDLayout;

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

  @NonNull
  public final ImageCarousel valetImageCarousel;

  /**
   * Private so that instances come only from bind, which has already checked each view for null;
   * the constructor itself stores the arguments without checks.
   */
  private MainTagFieldsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDamage,
      @NonNull LinearLayout cl1, @NonNull CardView cvScan, @NonNull EditText dropOffDate,
      @NonNull EditText dropOffTime, @NonNull EditText etPickupDate, @NonNull EditText etPickupTime,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutTicketNumber, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llDropOffUser, @NonNull LinearLayout llDropoffTime,
      @NonNull LinearLayout llParking, @NonNull LinearLayout llPickupTime,
      @NonNull LinearLayout llReturnTime, @NonNull EditText returnDate, @NonNull EditText returnTime,
      @NonNull Button scanBtn, @NonNull EditText spinnerAttendant,
      @NonNull EditText spinnerParkingID, @NonNull TextInputLayout spinnerParkingIDLayout,
      @NonNull EditText ticketEditText, @NonNull TextInputLayout tlCount,
      @NonNull EditText txtAccount, @NonNull EditText txtFirstName, @NonNull EditText txtLastName,
      @NonNull ImageCarousel valetImageCarousel) {
    this.rootView = rootView;
    this.cbDamage = cbDamage;
    this.cl1 = cl1;
    this.cvScan = cvScan;
    this.dropOffDate = dropOffDate;
    this.dropOffTime = dropOffTime;
    this.etPickupDate = etPickupDate;
    this.etPickupTime = etPickupTime;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutTicketNumber = inputLayoutTicketNumber;
    this.llAccount = llAccount;
    this.llDropOffUser = llDropOffUser;
    this.llDropoffTime = llDropoffTime;
    this.llParking = llParking;
    this.llPickupTime = llPickupTime;
    this.llReturnTime = llReturnTime;
    this.returnDate = returnDate;
    this.returnTime = returnTime;
    this.scanBtn = scanBtn;
    this.spinnerAttendant = spinnerAttendant;
    this.spinnerParkingID = spinnerParkingID;
    this.spinnerParkingIDLayout = spinnerParkingIDLayout;
    this.ticketEditText = ticketEditText;
    this.tlCount = tlCount;
    this.txtAccount = txtAccount;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.valetImageCarousel = valetImageCarousel;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View declared by ViewBinding, so
   * callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the root no layout params from a container, and the
   * caller must add getRoot() to one itself.
   */
  @NonNull
  public static MainTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation; attaching is a separate
   * addView step. attachToParent true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static MainTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root itself and returning the parent instead
    // of the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.main_tag_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, not only on one from inflate;
   * rootView must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static MainTagFieldsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so when several views are missing the exception names the first.
    // For example, with both cb_damage and cvScan absent it reports cb_damage.
    missingId: {
      // id must be assigned before each lookup, because the code after the block reads whichever
      // id was set last; a lookup with a stale id would report the wrong view.
      id = R.id.cb_damage;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and the assignment casts the result to CheckBox.
      CheckBox cbDamage = ViewBindings.findChildViewById(rootView, id);
      if (cbDamage == null) {
        break missingId;
      }

      // cl1 needs no id lookup because it is the root, so id stays at cb_damage. A root of another
      // type throws ClassCastException here, not the NullPointerException below.
      LinearLayout cl1 = (LinearLayout) rootView;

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

      id = R.id.et_pickup_date;
      EditText etPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (etPickupDate == null) {
        break missingId;
      }

      id = R.id.et_pickup_time;
      EditText etPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (etPickupTime == null) {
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

      id = R.id.ll_parking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.ll_pickup_time;
      LinearLayout llPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTime == null) {
        break missingId;
      }

      id = R.id.ll_return_time;
      LinearLayout llReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTime == null) {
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

      // This is the last lookup; once it passes, all 27 children have been found.
      id = R.id.valet_imageCarousel;
      ImageCarousel valetImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (valetImageCarousel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // field, giving the same object as cl1.
      return new MainTagFieldsBinding((LinearLayout) rootView, cbDamage, cl1, cvScan, dropOffDate,
          dropOffTime, etPickupDate, etPickupTime, inputLayoutFirstName, inputLayoutLastName,
          inputLayoutTicketNumber, llAccount, llDropOffUser, llDropoffTime, llParking, llPickupTime,
          llReturnTime, returnDate, returnTime, scanBtn, spinnerAttendant, spinnerParkingID,
          spinnerParkingIDLayout, ticketEditText, tlCount, txtAccount, txtFirstName, txtLastName,
          valetImageCarousel);
    }
    // getResourceName returns the full name in the form package:id/entry, for example
    // package:id/scan_btn when scan_btn was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException matches the @NonNull contract of the fields: bind returns either a
    // complete holder or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
