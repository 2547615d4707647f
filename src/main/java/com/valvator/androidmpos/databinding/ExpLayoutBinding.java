/*
 * Holds typed references to the views of the exp_layout layout, so screen code reaches them
 * without its own findViewById calls and casts. There are two ways in: either inflate method
 * builds the view tree and hands its root to bind, or a caller passes an existing tree straight to
 * bind. bind looks up each id below the root in a fixed order. It stops at the first id it cannot
 * find and throws; otherwise it passes every view to the private constructor. After that the
 * object only hands out the stored views and keeps no other state.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding never starts pointing at a different view later.
 */
public final class ExpLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. getRoot returns it, and it is the
   * view to place on screen or add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView. bind casts whatever view carries this id to that type, so a layout change
   * to another widget class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final CardView LinearLayoutSave;

  @NonNull
  public final Button btnSave;

  /**
   * cb2 to cb7 each have their own id and lookup step, with no array or loop tying them together.
   * Adding another box needs a new field, a constructor parameter and a lookup step, all kept in
   * the same order.
   */
  @NonNull
  public final AppCompatCheckBox cb2;

  @NonNull
  public final AppCompatCheckBox cb3;

  @NonNull
  public final AppCompatCheckBox cb4;

  @NonNull
  public final AppCompatCheckBox cb5;

  @NonNull
  public final AppCompatCheckBox cb6;

  @NonNull
  public final AppCompatCheckBox cb7;

  @NonNull
  public final EditText etOdometer;

  @NonNull
  public final EditText etVin;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by id like the widgets. Calls such
   * as setVisibility on it apply to the views it references.
   */
  @NonNull
  public final Group gpScrollviewButton;

  @NonNull
  public final LinearLayout llColorType;

  @NonNull
  public final LinearLayout llContentExtra;

  @NonNull
  public final LinearLayout llContentLocation;

  @NonNull
  public final LinearLayout llContentService;

  @NonNull
  public final LinearLayout llLineBelowP12;

  @NonNull
  public final LinearLayout llLineBelowTitleService;

  @NonNull
  public final LinearLayout llParksNoHistory;

  @NonNull
  public final LinearLayout llParksTitle;

  @NonNull
  public final LinearLayout llParksTitleUnderline;

  @NonNull
  public final LinearLayout llPullsNoHistory;

  @NonNull
  public final LinearLayout llPullsTitle;

  @NonNull
  public final LinearLayout llPullsTitleUnderline;

  /**
   * llState, llTag, llVehicleColor and llVehicleType are typed TextInputLayout, unlike the other
   * ll fields, which are LinearLayout. Code using them gets TextInputLayout methods, and the
   * layout must hold that class under these ids.
   */
  @NonNull
  public final TextInputLayout llState;

  @NonNull
  public final TextInputLayout llTag;

  @NonNull
  public final LinearLayout llTitleExtra;

  @NonNull
  public final LinearLayout llTitleLocation;

  @NonNull
  public final LinearLayout llTitleService;

  @NonNull
  public final TextInputLayout llVehicleColor;

  @NonNull
  public final LinearLayout llVehicleMake;

  @NonNull
  public final TextInputLayout llVehicleType;

  @NonNull
  public final LinearLayout pl2;

  /**
   * The three RecyclerView fields get no adapter or layout manager in this class. Whoever holds
   * the binding must set those up before any item can show.
   */
  @NonNull
  public final RecyclerView rvLicensePopup;

  @NonNull
  public final RecyclerView rvParkHistory;

  @NonNull
  public final RecyclerView rvPullHistory;

  @NonNull
  public final NestedScrollView scLayout;

  /**
   * The five spinner fields are EditText views, not Spinner widgets, so their values are read and
   * written as text.
   */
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

  /**
   * Material TabLayout; this class adds no tabs and no selection listener to it.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final TextInputLayout tilOdometer;

  @NonNull
  public final TextInputLayout tilVin;

  /**
   * CustomTextView is the app's own view class. bind only requires that the view under this id is
   * an instance of it, and a plain TextView there would fail the cast.
   */
  @NonNull
  public final CustomTextView tvParksNoHistory;

  @NonNull
  public final CustomTextView tvPullsNoHistory;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final EditText txtLicensePlateTag;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is ever null.
   * Many parameters share a type, so swapping two arguments in the call would still compile; the
   * order must match the parameter list exactly.
   */
  private ExpLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView LinearLayoutSave,
      @NonNull Button btnSave, @NonNull AppCompatCheckBox cb2, @NonNull AppCompatCheckBox cb3,
      @NonNull AppCompatCheckBox cb4, @NonNull AppCompatCheckBox cb5,
      @NonNull AppCompatCheckBox cb6, @NonNull AppCompatCheckBox cb7, @NonNull EditText etOdometer,
      @NonNull EditText etVin, @NonNull Group gpScrollviewButton, @NonNull LinearLayout llColorType,
      @NonNull LinearLayout llContentExtra, @NonNull LinearLayout llContentLocation,
      @NonNull LinearLayout llContentService, @NonNull LinearLayout llLineBelowP12,
      @NonNull LinearLayout llLineBelowTitleService, @NonNull LinearLayout llParksNoHistory,
      @NonNull LinearLayout llParksTitle, @NonNull LinearLayout llParksTitleUnderline,
      @NonNull LinearLayout llPullsNoHistory, @NonNull LinearLayout llPullsTitle,
      @NonNull LinearLayout llPullsTitleUnderline, @NonNull TextInputLayout llState,
      @NonNull TextInputLayout llTag, @NonNull LinearLayout llTitleExtra,
      @NonNull LinearLayout llTitleLocation, @NonNull LinearLayout llTitleService,
      @NonNull TextInputLayout llVehicleColor, @NonNull LinearLayout llVehicleMake,
      @NonNull TextInputLayout llVehicleType, @NonNull LinearLayout pl2,
      @NonNull RecyclerView rvLicensePopup, @NonNull RecyclerView rvParkHistory,
      @NonNull RecyclerView rvPullHistory, @NonNull NestedScrollView scLayout,
      @NonNull EditText spinnerLicensePlateState, @NonNull EditText spinnerVehicleColor,
      @NonNull EditText spinnerVehicleMake, @NonNull EditText spinnerVehicleModel,
      @NonNull EditText spinnerVehicleType, @NonNull TabLayout tabs,
      @NonNull TextInputLayout tilModel, @NonNull TextInputLayout tilOdometer,
      @NonNull TextInputLayout tilVin, @NonNull CustomTextView tvParksNoHistory,
      @NonNull CustomTextView tvPullsNoHistory, @NonNull TextView tvReceipt,
      @NonNull EditText txtLicensePlateTag) {
    // Plain assignments with no checks of their own. The non-null guarantee rests entirely on
    // bind, the only caller.
    this.rootView = rootView;
    this.LinearLayoutSave = LinearLayoutSave;
    this.btnSave = btnSave;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.etOdometer = etOdometer;
    this.etVin = etVin;
    this.gpScrollviewButton = gpScrollviewButton;
    this.llColorType = llColorType;
    this.llContentExtra = llContentExtra;
    this.llContentLocation = llContentLocation;
    this.llContentService = llContentService;
    this.llLineBelowP12 = llLineBelowP12;
    this.llLineBelowTitleService = llLineBelowTitleService;
    this.llParksNoHistory = llParksNoHistory;
    this.llParksTitle = llParksTitle;
    this.llParksTitleUnderline = llParksTitleUnderline;
    this.llPullsNoHistory = llPullsNoHistory;
    this.llPullsTitle = llPullsTitle;
    this.llPullsTitleUnderline = llPullsTitleUnderline;
    this.llState = llState;
    this.llTag = llTag;
    this.llTitleExtra = llTitleExtra;
    this.llTitleLocation = llTitleLocation;
    this.llTitleService = llTitleService;
    this.llVehicleColor = llVehicleColor;
    this.llVehicleMake = llVehicleMake;
    this.llVehicleType = llVehicleType;
    this.pl2 = pl2;
    this.rvLicensePopup = rvLicensePopup;
    this.rvParkHistory = rvParkHistory;
    this.rvPullHistory = rvPullHistory;
    this.scLayout = scLayout;
    this.spinnerLicensePlateState = spinnerLicensePlateState;
    this.spinnerVehicleColor = spinnerVehicleColor;
    this.spinnerVehicleMake = spinnerVehicleMake;
    this.spinnerVehicleModel = spinnerVehicleModel;
    this.spinnerVehicleType = spinnerVehicleType;
    this.tabs = tabs;
    this.tilModel = tilModel;
    this.tilOdometer = tilOdometer;
    this.tilVin = tilVin;
    this.tvParksNoHistory = tvParksNoHistory;
    this.tvPullsNoHistory = tvPullsNoHistory;
    this.tvReceipt = tvReceipt;
    this.txtLicensePlateTag = txtLicensePlateTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root fixed at bind. It is typed as ConstraintLayout, narrowing the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static ExpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout attributes therefore get no parent-built layout
    // params, and the tree is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. Passing the parent only lets
    // LayoutInflater build layout params for the root. With true, inflate would return the parent
    // instead of the layout's root, so attaching is left to the addView below and bind receives
    // the real root.
    View root = inflater.inflate(R.layout.exp_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookups as one supplied from outside, so a
    // layout missing any required id fails here too.
    return bind(root);
  }

  /**
   * Takes any View, but the root must be a ConstraintLayout, which the cast at the end assumes.
   * Every required id must be found among its descendants. findChildViewById searches the children
   * of the root and everything nested under them, not the root itself, and returns null when the
   * root is not a ViewGroup.
   */
  @NonNull
  public static ExpLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break, id holds the one that failed. The
    // order of steps decides which view is reported when several are missing. For example, if both
    // btnSave and tabs are absent, the break happens at btnSave, and only its name reaches the
    // message.
    missingId: {
      id = R.id.LinearLayoutSave;
      // A null result means no descendant carries the id. A view found under the id but of another
      // class throws ClassCastException at this assignment instead of reaching the break.
      CardView LinearLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSave == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb2;
      AppCompatCheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      AppCompatCheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      AppCompatCheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      AppCompatCheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      AppCompatCheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      AppCompatCheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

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

      // The Group is looked up below the root like any widget; a missing Group stops bind just as
      // a missing button would.
      id = R.id.gp_scrollview_button;
      Group gpScrollviewButton = ViewBindings.findChildViewById(rootView, id);
      if (gpScrollviewButton == null) {
        break missingId;
      }

      id = R.id.ll_color_type;
      LinearLayout llColorType = ViewBindings.findChildViewById(rootView, id);
      if (llColorType == null) {
        break missingId;
      }

      id = R.id.ll_content_extra;
      LinearLayout llContentExtra = ViewBindings.findChildViewById(rootView, id);
      if (llContentExtra == null) {
        break missingId;
      }

      id = R.id.ll_content_location;
      LinearLayout llContentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llContentLocation == null) {
        break missingId;
      }

      id = R.id.ll_content_service;
      LinearLayout llContentService = ViewBindings.findChildViewById(rootView, id);
      if (llContentService == null) {
        break missingId;
      }

      id = R.id.ll_line_below_p12;
      LinearLayout llLineBelowP12 = ViewBindings.findChildViewById(rootView, id);
      if (llLineBelowP12 == null) {
        break missingId;
      }

      id = R.id.ll_line_below_title_service;
      LinearLayout llLineBelowTitleService = ViewBindings.findChildViewById(rootView, id);
      if (llLineBelowTitleService == null) {
        break missingId;
      }

      id = R.id.ll_parks_no_history;
      LinearLayout llParksNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llParksNoHistory == null) {
        break missingId;
      }

      id = R.id.ll_parks_title;
      LinearLayout llParksTitle = ViewBindings.findChildViewById(rootView, id);
      if (llParksTitle == null) {
        break missingId;
      }

      id = R.id.ll_parks_title_underline;
      LinearLayout llParksTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llParksTitleUnderline == null) {
        break missingId;
      }

      id = R.id.ll_pulls_no_history;
      LinearLayout llPullsNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPullsNoHistory == null) {
        break missingId;
      }

      id = R.id.ll_pulls_title;
      LinearLayout llPullsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPullsTitle == null) {
        break missingId;
      }

      id = R.id.ll_pulls_title_underline;
      LinearLayout llPullsTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llPullsTitleUnderline == null) {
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

      id = R.id.ll_title_extra;
      LinearLayout llTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (llTitleExtra == null) {
        break missingId;
      }

      id = R.id.ll_title_location;
      LinearLayout llTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLocation == null) {
        break missingId;
      }

      id = R.id.ll_title_service;
      LinearLayout llTitleService = ViewBindings.findChildViewById(rootView, id);
      if (llTitleService == null) {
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

      id = R.id.pl2;
      LinearLayout pl2 = ViewBindings.findChildViewById(rootView, id);
      if (pl2 == null) {
        break missingId;
      }

      id = R.id.rv_license_popup;
      RecyclerView rvLicensePopup = ViewBindings.findChildViewById(rootView, id);
      if (rvLicensePopup == null) {
        break missingId;
      }

      id = R.id.rv_park_history;
      RecyclerView rvParkHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvParkHistory == null) {
        break missingId;
      }

      id = R.id.rv_pull_history;
      RecyclerView rvPullHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPullHistory == null) {
        break missingId;
      }

      // Views nested inside this scroll view are still reachable by the other lookups, because the
      // search descends through all levels below the root.
      id = R.id.sc_layout;
      NestedScrollView scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.til_model;
      TextInputLayout tilModel = ViewBindings.findChildViewById(rootView, id);
      if (tilModel == null) {
        break missingId;
      }

      id = R.id.til_odometer;
      TextInputLayout tilOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tilOdometer == null) {
        break missingId;
      }

      id = R.id.til_vin;
      TextInputLayout tilVin = ViewBindings.findChildViewById(rootView, id);
      if (tilVin == null) {
        break missingId;
      }

      id = R.id.tv_parks_no_history;
      CustomTextView tvParksNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvParksNoHistory == null) {
        break missingId;
      }

      id = R.id.tv_pulls_no_history;
      CustomTextView tvPullsNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPullsNoHistory == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, control falls through to the constructor call below.
      id = R.id.txtLicensePlateTag;
      EditText txtLicensePlateTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlateTag == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // ConstraintLayout happens here, after all lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      return new ExpLayoutBinding((ConstraintLayout) rootView, LinearLayoutSave, btnSave, cb2, cb3,
          cb4, cb5, cb6, cb7, etOdometer, etVin, gpScrollviewButton, llColorType, llContentExtra,
          llContentLocation, llContentService, llLineBelowP12, llLineBelowTitleService,
          llParksNoHistory, llParksTitle, llParksTitleUnderline, llPullsNoHistory, llPullsTitle,
          llPullsTitleUnderline, llState, llTag, llTitleExtra, llTitleLocation, llTitleService,
          llVehicleColor, llVehicleMake, llVehicleType, pl2, rvLicensePopup, rvParkHistory,
          rvPullHistory, scLayout, spinnerLicensePlateState, spinnerVehicleColor, spinnerVehicleMake,
          spinnerVehicleModel, spinnerVehicleType, tabs, tilModel, tilOdometer, tilVin,
          tvParksNoHistory, tvPullsNoHistory, tvReceipt, txtLicensePlateTag);
    }
    // getResourceName turns the failed number into its package:type/entry name, so the message
    // names the view rather than a bare integer. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException with the resource name appended; bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
