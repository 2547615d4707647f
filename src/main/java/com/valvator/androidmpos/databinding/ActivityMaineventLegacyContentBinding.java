/*
 * Holds typed references to the views of layout activity_mainevent_legacy_content, so callers
 * reach them through fields instead of repeated id lookups. A caller either inflates the layout
 * with one of the inflate overloads, which pass the new root to bind(), or calls bind() on a view
 * tree that already exists. bind() searches the root's descendants once per id, in the same order
 * as the fields. It then either builds an instance or throws NullPointerException naming the first
 * required view it could not find. So @NonNull fields are always set on a built instance, while
 * @Nullable fields are null whenever the tree lacks that id; being final, they keep the references
 * found at bind time even if the tree changes later.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;
import com.valvator.androidmpos.widget.slideview.SlideView;

public final class ActivityMaineventLegacyContentBinding implements ViewBinding {
  /**
   * The view handed to bind(), cast to LinearLayout; all other fields were found by searching
   * beneath it, and it is itself not part of that search.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnCredit;

  @Nullable
  public final TextView btnFvBackToMonitor;

  @Nullable
  public final TextView btnFvHeaderBackToMonitor;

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

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View container;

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

  @Nullable
  public final LinearLayout fvEventLeftPanel;

  @Nullable
  public final LinearLayout fvEventRightPanel;

  @Nullable
  public final LinearLayout fvEventTotalDueCard;

  @Nullable
  public final FrameLayout fvLotLaneClickTarget;

  @Nullable
  public final LinearLayout fvLotLaneRow;

  @Nullable
  public final ImageView ivFvEventVehicleMain;

  @Nullable
  public final ImageView ivFvEventVehiclePlate;

  @NonNull
  public final LinearLayout mainLayout;

  @Nullable
  public final ProgressBar progressFvEventImageLoading;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomTextView tvAvailabilityCount;

  @Nullable
  public final TextView tvFvEventColorValue;

  @Nullable
  public final TextView tvFvEventLabelColor;

  @Nullable
  public final TextView tvFvEventLabelTime;

  @Nullable
  public final TextView tvFvEventLabelVehicle;

  @Nullable
  public final TextView tvFvEventPageTitle;

  @Nullable
  public final TextView tvFvEventTimeValue;

  @Nullable
  public final TextView tvFvEventVehicleStatus;

  @Nullable
  public final TextView tvFvEventVehicleValue;

  @Nullable
  public final TextView tvFvSummaryPrimaryAmount;

  @Nullable
  public final TextView tvFvSummaryPrimaryLabel;

  @Nullable
  public final TextView tvFvSummarySubtotalAmount;

  @Nullable
  public final TextView tvFvSummaryTaxAmount;

  @Nullable
  public final TextView tvFvSummaryTaxLabel;

  @Nullable
  public final TextView tvFvSummaryTotalAmount;

  @Nullable
  public final TextView tvFvTotalDueLabel;

  @NonNull
  public final CustomTextView tvLotCapacity;

  /**
   * Bound to id tv_lot_lane, while its neighbours use camel-case ids such as tvLotLaneName;
   * renaming either side of this pair must keep the lookup in bind() in step.
   */
  @NonNull
  public final CustomTextView tvLotLane;

  @NonNull
  public final CustomTextView tvLotLaneName;

  /**
   * Also a plain View, and nullable like the other fv views.
   */
  @Nullable
  public final View viewFvEventColorSwatch;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind() is the only way to build an instance. It only assigns and does no checks,
   * which means the non-null guarantees rest entirely on bind(). Its parameter order must match
   * the argument list in bind(): a swap between two parameters of the same type would compile and
   * silently bind the wrong views.
   */
  private ActivityMaineventLegacyContentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView amount, @NonNull Button btnCash, @NonNull Button btnCredit,
      @Nullable TextView btnFvBackToMonitor, @Nullable TextView btnFvHeaderBackToMonitor,
      @NonNull Button btnPc, @NonNull Button btnScan, @NonNull Button btnScan1,
      @NonNull Button btnWalletNfc, @NonNull SlideView cashSlider, @NonNull View container,
      @NonNull CardView cvCredit, @NonNull CardView cvPc, @NonNull CardView cvScan,
      @NonNull CardView cvScan1, @NonNull CardView cvWallet, @NonNull EditText etScan,
      @Nullable LinearLayout fvEventLeftPanel, @Nullable LinearLayout fvEventRightPanel,
      @Nullable LinearLayout fvEventTotalDueCard, @Nullable FrameLayout fvLotLaneClickTarget,
      @Nullable LinearLayout fvLotLaneRow, @Nullable ImageView ivFvEventVehicleMain,
      @Nullable ImageView ivFvEventVehiclePlate, @NonNull LinearLayout mainLayout,
      @Nullable ProgressBar progressFvEventImageLoading, @NonNull LinearLayout spaceLayout,
      @NonNull TabLayout tabs, @NonNull CustomTextView tvAvailabilityCount,
      @Nullable TextView tvFvEventColorValue, @Nullable TextView tvFvEventLabelColor,
      @Nullable TextView tvFvEventLabelTime, @Nullable TextView tvFvEventLabelVehicle,
      @Nullable TextView tvFvEventPageTitle, @Nullable TextView tvFvEventTimeValue,
      @Nullable TextView tvFvEventVehicleStatus, @Nullable TextView tvFvEventVehicleValue,
      @Nullable TextView tvFvSummaryPrimaryAmount, @Nullable TextView tvFvSummaryPrimaryLabel,
      @Nullable TextView tvFvSummarySubtotalAmount, @Nullable TextView tvFvSummaryTaxAmount,
      @Nullable TextView tvFvSummaryTaxLabel, @Nullable TextView tvFvSummaryTotalAmount,
      @Nullable TextView tvFvTotalDueLabel, @NonNull CustomTextView tvLotCapacity,
      @NonNull CustomTextView tvLotLane, @NonNull CustomTextView tvLotLaneName,
      @Nullable View viewFvEventColorSwatch, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCash = btnCash;
    this.btnCredit = btnCredit;
    this.btnFvBackToMonitor = btnFvBackToMonitor;
    this.btnFvHeaderBackToMonitor = btnFvHeaderBackToMonitor;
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
    this.fvEventLeftPanel = fvEventLeftPanel;
    this.fvEventRightPanel = fvEventRightPanel;
    this.fvEventTotalDueCard = fvEventTotalDueCard;
    this.fvLotLaneClickTarget = fvLotLaneClickTarget;
    this.fvLotLaneRow = fvLotLaneRow;
    this.ivFvEventVehicleMain = ivFvEventVehicleMain;
    this.ivFvEventVehiclePlate = ivFvEventVehiclePlate;
    this.mainLayout = mainLayout;
    this.progressFvEventImageLoading = progressFvEventImageLoading;
    this.spaceLayout = spaceLayout;
    this.tabs = tabs;
    this.tvAvailabilityCount = tvAvailabilityCount;
    this.tvFvEventColorValue = tvFvEventColorValue;
    this.tvFvEventLabelColor = tvFvEventLabelColor;
    this.tvFvEventLabelTime = tvFvEventLabelTime;
    this.tvFvEventLabelVehicle = tvFvEventLabelVehicle;
    this.tvFvEventPageTitle = tvFvEventPageTitle;
    this.tvFvEventTimeValue = tvFvEventTimeValue;
    this.tvFvEventVehicleStatus = tvFvEventVehicleStatus;
    this.tvFvEventVehicleValue = tvFvEventVehicleValue;
    this.tvFvSummaryPrimaryAmount = tvFvSummaryPrimaryAmount;
    this.tvFvSummaryPrimaryLabel = tvFvSummaryPrimaryLabel;
    this.tvFvSummarySubtotalAmount = tvFvSummarySubtotalAmount;
    this.tvFvSummaryTaxAmount = tvFvSummaryTaxAmount;
    this.tvFvSummaryTaxLabel = tvFvSummaryTaxLabel;
    this.tvFvSummaryTotalAmount = tvFvSummaryTotalAmount;
    this.tvFvTotalDueLabel = tvFvTotalDueLabel;
    this.tvLotCapacity = tvLotCapacity;
    this.tvLotLane = tvLotLane;
    this.tvLotLaneName = tvLotLaneName;
    this.viewFvEventColorSwatch = viewFvEventColorSwatch;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root that bind() received. When the binding came from inflate(inflater), or from
   * the overload with attachToParent false, this root has no parent yet and the caller must attach
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to create LayoutParams from, and the
   * root's layout_ attributes take effect only through whatever params it gets when it is later
   * added to a container.
   */
  @NonNull
  public static ActivityMaineventLegacyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaineventLegacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself rather than
    // the parent; the parent, if given, is still used to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_mainevent_legacy_content, parent, false);
    // Attachment is done here by hand instead; a true flag with a null parent fails with
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a required view is missing, the root has already been added
    // to the parent when bind() throws.
    return bind(root);
  }

  /**
   * Usable on any view tree whose root is a LinearLayout, not only one from inflate, for example a
   * tree included in a larger layout.
   */
  @NonNull
  public static ActivityMaineventLegacyContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed required lookup breaks out of this labelled block, skipping the return and
    // falling through to the throw below; a successful pass never leaves the block except by
    // returning.
    missingId: {
      // id is set before each required lookup so that after a break it still holds the id that
      // failed. For example, if btnCash is absent, id equals R.id.btnCash when the break runs, and
      // the message names btnCash.
      id = R.id.amount;
      CustomTextView amount = ViewBindings.findChildViewById(rootView, id);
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

      // Optional lookups pass the id directly and neither update id nor break, so a missing
      // optional view never stops the binding and never shows up in the error message.
      TextView btnFvBackToMonitor = ViewBindings.findChildViewById(rootView, R.id.btn_fv_back_to_monitor);

      TextView btnFvHeaderBackToMonitor = ViewBindings.findChildViewById(rootView, R.id.btn_fv_header_back_to_monitor);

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
      View container = ViewBindings.findChildViewById(rootView, id);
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

      LinearLayout fvEventLeftPanel = ViewBindings.findChildViewById(rootView, R.id.fv_event_left_panel);

      LinearLayout fvEventRightPanel = ViewBindings.findChildViewById(rootView, R.id.fv_event_right_panel);

      LinearLayout fvEventTotalDueCard = ViewBindings.findChildViewById(rootView, R.id.fv_event_total_due_card);

      FrameLayout fvLotLaneClickTarget = ViewBindings.findChildViewById(rootView, R.id.fv_lot_lane_click_target);

      LinearLayout fvLotLaneRow = ViewBindings.findChildViewById(rootView, R.id.fv_lot_lane_row);

      ImageView ivFvEventVehicleMain = ViewBindings.findChildViewById(rootView, R.id.iv_fv_event_vehicle_main);

      ImageView ivFvEventVehiclePlate = ViewBindings.findChildViewById(rootView, R.id.iv_fv_event_vehicle_plate);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      ProgressBar progressFvEventImageLoading = ViewBindings.findChildViewById(rootView, R.id.progress_fv_event_image_loading);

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

      TextView tvFvEventColorValue = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_color_value);

      TextView tvFvEventLabelColor = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_label_color);

      TextView tvFvEventLabelTime = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_label_time);

      TextView tvFvEventLabelVehicle = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_label_vehicle);

      TextView tvFvEventPageTitle = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_page_title);

      TextView tvFvEventTimeValue = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_time_value);

      TextView tvFvEventVehicleStatus = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_vehicle_status);

      TextView tvFvEventVehicleValue = ViewBindings.findChildViewById(rootView, R.id.tv_fv_event_vehicle_value);

      TextView tvFvSummaryPrimaryAmount = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_primary_amount);

      TextView tvFvSummaryPrimaryLabel = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_primary_label);

      TextView tvFvSummarySubtotalAmount = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_subtotal_amount);

      TextView tvFvSummaryTaxAmount = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_tax_amount);

      TextView tvFvSummaryTaxLabel = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_tax_label);

      TextView tvFvSummaryTotalAmount = ViewBindings.findChildViewById(rootView, R.id.tv_fv_summary_total_amount);

      TextView tvFvTotalDueLabel = ViewBindings.findChildViewById(rootView, R.id.tv_fv_total_due_label);

      id = R.id.tvLotCapacity;
      CustomTextView tvLotCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvLotCapacity == null) {
        break missingId;
      }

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

      View viewFvEventColorSwatch = ViewBindings.findChildViewById(rootView, R.id.view_fv_event_color_swatch);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException
      // rather than the NullPointerException below if the root is not a LinearLayout.
      return new ActivityMaineventLegacyContentBinding((LinearLayout) rootView, amount, btnCash,
          btnCredit, btnFvBackToMonitor, btnFvHeaderBackToMonitor, btnPc, btnScan, btnScan1,
          btnWalletNfc, cashSlider, container, cvCredit, cvPc, cvScan, cvScan1, cvWallet, etScan,
          fvEventLeftPanel, fvEventRightPanel, fvEventTotalDueCard, fvLotLaneClickTarget,
          fvLotLaneRow, ivFvEventVehicleMain, ivFvEventVehiclePlate, mainLayout,
          progressFvEventImageLoading, spaceLayout, tabs, tvAvailabilityCount, tvFvEventColorValue,
          tvFvEventLabelColor, tvFvEventLabelTime, tvFvEventLabelVehicle, tvFvEventPageTitle,
          tvFvEventTimeValue, tvFvEventVehicleStatus, tvFvEventVehicleValue, tvFvSummaryPrimaryAmount,
          tvFvSummaryPrimaryLabel, tvFvSummarySubtotalAmount, tvFvSummaryTaxAmount,
          tvFvSummaryTaxLabel, tvFvSummaryTotalAmount, tvFvTotalDueLabel, tvLotCapacity, tvLotLane,
          tvLotLaneName, viewFvEventColorSwatch, viewpager);
    }
    // getResourceName turns the numeric id into a readable name in package:id/entry form. For
    // example, a break at the amount check yields a name ending in id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in order and stop at the first miss, only the first missing required
    // view is reported; any later ones stay unchecked until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
