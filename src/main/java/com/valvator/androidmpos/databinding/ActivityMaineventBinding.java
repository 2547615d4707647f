/*
 * Wraps the activity_mainevent layout: a FrameLayout root holding payment buttons and their cards,
 * a scan text field, a slider, tabs with a ViewPager, lot and availability text views, and
 * keyboard-aware and blocking layouts. inflate creates the view tree and passes it to bind. bind
 * looks up children one by one in a fixed order and stops at the first required view it cannot
 * find. Only when every required view is found does it call the private constructor. That means a
 * returned binding holds every non-null field, and mainLayout is the one reference that may be
 * null.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;
import com.valvator.androidmpos.widget.SoftKeyBoardListnerLayout;
import com.valvator.androidmpos.widget.slideview.SlideView;

public final class ActivityMaineventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a generic View, not a specific widget type, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View amount;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnCredit;

  @NonNull
  public final Button btnPc;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnScan1;

  @NonNull
  public final Button btnWalletNfc;

  @NonNull
  public final SlideView cashSlider;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView cvCredit;

  @NonNull
  public final CardView cvPc;

  @NonNull
  public final CardView cvScan;

  @NonNull
  public final CardView cvScan1;

  @NonNull
  public final CardView cvWallet;

  @NonNull
  public final EditText etScan;

  /**
   * The only optional reference: it is null when the inflated layout has no view with this ID, so
   * callers must check it before use.
   */
  @Nullable
  public final LinearLayout mainLayout;

  /**
   * A descendant of the FrameLayout returned by getRoot, not the root itself; handlers that react
   * to the soft keyboard belong on this view.
   */
  @NonNull
  public final SoftKeyBoardListnerLayout rootLayout;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomTextView tvAvailabilityCount;

  @NonNull
  public final CustomTextView tvLotCapacity;

  @NonNull
  public final CustomTextView tvLotLane;

  @NonNull
  public final CustomTextView tvLotLaneName;

  @NonNull
  public final LinearLayout uiBlockLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance; the argument order must match the single
   * call in bind exactly, because several parameters share a type and a swap would still compile.
   */
  private ActivityMaineventBinding(@NonNull FrameLayout rootView, @NonNull View amount,
      @NonNull Button btnCash, @NonNull Button btnCredit, @NonNull Button btnPc,
      @NonNull Button btnScan, @NonNull Button btnScan1, @NonNull Button btnWalletNfc,
      @NonNull SlideView cashSlider, @NonNull FrameLayout container, @NonNull CardView cvCredit,
      @NonNull CardView cvPc, @NonNull CardView cvScan, @NonNull CardView cvScan1,
      @NonNull CardView cvWallet, @NonNull EditText etScan, @Nullable LinearLayout mainLayout,
      @NonNull SoftKeyBoardListnerLayout rootLayout, @NonNull LinearLayout spaceLayout,
      @NonNull TabLayout tabs, @NonNull CustomTextView tvAvailabilityCount,
      @NonNull CustomTextView tvLotCapacity, @NonNull CustomTextView tvLotLane,
      @NonNull CustomTextView tvLotLaneName, @NonNull LinearLayout uiBlockLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCash = btnCash;
    this.btnCredit = btnCredit;
    this.btnPc = btnPc;
    this.btnScan = btnScan;
    this.btnScan1 = btnScan1;
    this.btnWalletNfc = btnWalletNfc;
    this.cashSlider = cashSlider;
    this.container = container;
    this.cvCredit = cvCredit;
    this.cvPc = cvPc;
    this.cvScan = cvScan;
    this.cvScan1 = cvScan1;
    this.cvWallet = cvWallet;
    this.etScan = etScan;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.spaceLayout = spaceLayout;
    this.tabs = tabs;
    this.tvAvailabilityCount = tvAvailabilityCount;
    this.tvLotCapacity = tvLotCapacity;
    this.tvLotLane = tvLotLane;
    this.tvLotLaneName = tvLotLaneName;
    this.uiBlockLayout = uiBlockLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaineventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaineventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so the inflated root comes back rather than
    // the parent. When attachToParent is true, the root is added to parent explicitly, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mainevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaineventBinding bind(@NonNull View rootView) {
    // Set before each required lookup so that, on failure, it names the view that was not found.
    int id;
    // Lookups run in a fixed order and each null result breaks out of the block. For example, if
    // btnCash is missing, id holds R.id.btnCash at the break, so the exception names that ID and
    // no later lookups run.
    missingId: {
      id = R.id.amount;
      // ViewBindings.findChildViewById searches the views beneath rootView for the ID and returns
      // null when nothing matches.
      View amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnCash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btnCredit;
      Button btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btnPc;
      Button btnPc = ViewBindings.findChildViewById(rootView, id);
      if (btnPc == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnScan1;
      Button btnScan1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScan1 == null) {
        break missingId;
      }

      id = R.id.btnWalletNfc;
      Button btnWalletNfc = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletNfc == null) {
        break missingId;
      }

      id = R.id.cashSlider;
      SlideView cashSlider = ViewBindings.findChildViewById(rootView, id);
      if (cashSlider == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_credit;
      CardView cvCredit = ViewBindings.findChildViewById(rootView, id);
      if (cvCredit == null) {
        break missingId;
      }

      id = R.id.cv_pc;
      CardView cvPc = ViewBindings.findChildViewById(rootView, id);
      if (cvPc == null) {
        break missingId;
      }

      id = R.id.cv_scan;
      CardView cvScan = ViewBindings.findChildViewById(rootView, id);
      if (cvScan == null) {
        break missingId;
      }

      id = R.id.cv_scan1;
      CardView cvScan1 = ViewBindings.findChildViewById(rootView, id);
      if (cvScan1 == null) {
        break missingId;
      }

      id = R.id.cv_wallet;
      CardView cvWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      id = R.id.et_scan;
      EditText etScan = ViewBindings.findChildViewById(rootView, id);
      if (etScan == null) {
        break missingId;
      }

      // Looked up without setting id and without a null check, so a missing mainLayout is not an
      // error and the binding stores null. id keeps its previous value, but it is overwritten
      // before any later failure can read it.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);

      // Although named rootLayout, this is a child found by ID; the actual root is the FrameLayout
      // passed to bind.
      id = R.id.rootLayout;
      SoftKeyBoardListnerLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      LinearLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityCount;
      CustomTextView tvAvailabilityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityCount == null) {
        break missingId;
      }

      id = R.id.tvLotCapacity;
      CustomTextView tvLotCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvLotCapacity == null) {
        break missingId;
      }

      // This lookup uses the snake_case resource ID tv_lot_lane while the field is camelCase,
      // unlike tvLotLaneName just below, so an ID renamed in the layout must be matched here.
      id = R.id.tv_lot_lane;
      CustomTextView tvLotLane = ViewBindings.findChildViewById(rootView, id);
      if (tvLotLane == null) {
        break missingId;
      }

      id = R.id.tvLotLaneName;
      CustomTextView tvLotLaneName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotLaneName == null) {
        break missingId;
      }

      id = R.id.uiBlockLayout;
      LinearLayout uiBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiBlockLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every required lookup has passed, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new ActivityMaineventBinding((FrameLayout) rootView, amount, btnCash, btnCredit, btnPc,
          btnScan, btnScan1, btnWalletNfc, cashSlider, container, cvCredit, cvPc, cvScan, cvScan1,
          cvWallet, etScan, mainLayout, rootLayout, spaceLayout, tabs, tvAvailabilityCount,
          tvLotCapacity, tvLotLane, tvLotLaneName, uiBlockLayout, viewpager);
    }
    // Reached only through a break, so id always holds the ID of the required view that failed its
    // lookup; getResourceName turns that number into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
