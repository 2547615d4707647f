/*
 * Ties the views of the activity_mainevent_fv layout to typed, final fields, so callers can reach
 * them without doing their own id lookups. Callers get an instance through inflate, which inflates
 * the layout and hands its root to bind, or by calling bind on a view tree that was inflated some
 * other way. bind looks up each required id in turn under the root, stops at the first one it
 * cannot find, and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which just stores the views. getRoot then returns the root
 * FrameLayout that holds every bound view.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.widget.SoftKeyBoardListnerLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Every public field
 * is final and set once by the constructor, so a binding always refers to the views of the one
 * tree it was bound to. A freshly inflated tree needs a new instance from inflate or bind.
 */
public final class ActivityMaineventFvBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout because bind casts the root it receives to that class; it is
   * exposed only through getRoot, which narrows ViewBinding's View return type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is filled from the matching id looked up in bind, and none is null once bind
   * returns, because bind throws rather than construct a binding with a missing view.
   */
  @NonNull
  public final Button btnFvProcessUnseen;

  @NonNull
  public final Button btnFvProcessVehicleInline;

  @NonNull
  public final Button btnFvSkipVehicleInline;

  @NonNull
  public final LinearLayout fvEventPage;

  @NonNull
  public final LinearLayout fvFooterBar;

  @NonNull
  public final LinearLayout fvInfoBar;

  @NonNull
  public final LinearLayout fvLotLaneButton;

  @NonNull
  public final FrameLayout fvMonitorListContainer;

  @NonNull
  public final LinearLayout fvMonitorPage;

  @NonNull
  public final LinearLayout fvStatusChip;

  @NonNull
  public final LinearLayout fvTopBar;

  @NonNull
  public final LinearLayout fvVehicleDetailPanel;

  @NonNull
  public final ImageView ivFvFlashLogo;

  @NonNull
  public final ImageView ivFvVehicleMainInline;

  @NonNull
  public final ImageView ivFvVehiclePlateInline;

  @NonNull
  public final ProgressBar progressFvImageLoadingInline;

  /**
   * Bound from R.id.root_layout, a different id from R.id.rootLayout, which feeds rootLayout1, so
   * these two fields point at two separate views.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as the project's SoftKeyBoardListnerLayout, so the view with id rootLayout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SoftKeyBoardListnerLayout rootLayout1;

  /**
   * This binding sets no adapter or layout manager on the list; those must come from the layout or
   * from the caller.
   */
  @NonNull
  public final RecyclerView rvFvMonitor;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final SwitchMaterial switchFvShowPaidInline;

  @NonNull
  public final TextView tvAvailabilityCount;

  @NonNull
  public final TextView tvFvDate;

  @NonNull
  public final TextView tvFvDatetime;

  /**
   * Declared as ImageButton although its name starts with tv, so the view with id tv_fv_daymode
   * must be an ImageButton. tvFvSoundIcon and tvFvEventIcon follow the same rule, with ImageButton
   * and ImageView respectively.
   */
  @NonNull
  public final ImageButton tvFvDaymode;

  @NonNull
  public final TextView tvFvDetailBadgeInline;

  @NonNull
  public final TextView tvFvDetailClose;

  @NonNull
  public final TextView tvFvDetailColorLabel;

  @NonNull
  public final TextView tvFvDetailColorValue;

  @NonNull
  public final TextView tvFvDetailTimeLabel;

  @NonNull
  public final TextView tvFvDetailTimeValue;

  @NonNull
  public final TextView tvFvDetailVehicleLabel;

  @NonNull
  public final TextView tvFvDetailVehicleValue;

  @NonNull
  public final TextView tvFvEmptyState;

  @NonNull
  public final ImageView tvFvEventIcon;

  @NonNull
  public final TextView tvFvEventTitle;

  @NonNull
  public final TextView tvFvImageLoadingInline;

  @NonNull
  public final TextView tvFvLotLane;

  @NonNull
  public final TextView tvFvMenuIcon;

  @NonNull
  public final TextView tvFvPaidRetention;

  @NonNull
  public final TextView tvFvShowPaidLabel;

  @NonNull
  public final ImageButton tvFvSoundIcon;

  @NonNull
  public final TextView tvFvStatus;

  @NonNull
  public final TextView tvFvUserInitial;

  @NonNull
  public final TextView tvFvUserName;

  @NonNull
  public final TextView tvFvVehicleMetaInline;

  @NonNull
  public final TextView tvLotCapacity;

  @NonNull
  public final TextView tvLotLaneName;

  @NonNull
  public final LinearLayout uiBlockLayout;

  /**
   * Typed as plain View, so callers get only View methods here, and bind checks nothing about its
   * class beyond its being a View.
   */
  @NonNull
  public final View viewFvDetailColorSwatch;

  @NonNull
  public final View viewFvLprIndicator;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor itself checks nothing. Many neighbouring parameters share a type, so swapping two
   * of them in bind's call would still compile and silently bind the wrong view to a field; keep
   * this parameter order and that call in step.
   */
  private ActivityMaineventFvBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnFvProcessUnseen, @NonNull Button btnFvProcessVehicleInline,
      @NonNull Button btnFvSkipVehicleInline, @NonNull LinearLayout fvEventPage,
      @NonNull LinearLayout fvFooterBar, @NonNull LinearLayout fvInfoBar,
      @NonNull LinearLayout fvLotLaneButton, @NonNull FrameLayout fvMonitorListContainer,
      @NonNull LinearLayout fvMonitorPage, @NonNull LinearLayout fvStatusChip,
      @NonNull LinearLayout fvTopBar, @NonNull LinearLayout fvVehicleDetailPanel,
      @NonNull ImageView ivFvFlashLogo, @NonNull ImageView ivFvVehicleMainInline,
      @NonNull ImageView ivFvVehiclePlateInline, @NonNull ProgressBar progressFvImageLoadingInline,
      @NonNull LinearLayout rootLayout, @NonNull SoftKeyBoardListnerLayout rootLayout1,
      @NonNull RecyclerView rvFvMonitor, @NonNull LinearLayout spaceLayout,
      @NonNull SwitchMaterial switchFvShowPaidInline, @NonNull TextView tvAvailabilityCount,
      @NonNull TextView tvFvDate, @NonNull TextView tvFvDatetime, @NonNull ImageButton tvFvDaymode,
      @NonNull TextView tvFvDetailBadgeInline, @NonNull TextView tvFvDetailClose,
      @NonNull TextView tvFvDetailColorLabel, @NonNull TextView tvFvDetailColorValue,
      @NonNull TextView tvFvDetailTimeLabel, @NonNull TextView tvFvDetailTimeValue,
      @NonNull TextView tvFvDetailVehicleLabel, @NonNull TextView tvFvDetailVehicleValue,
      @NonNull TextView tvFvEmptyState, @NonNull ImageView tvFvEventIcon,
      @NonNull TextView tvFvEventTitle, @NonNull TextView tvFvImageLoadingInline,
      @NonNull TextView tvFvLotLane, @NonNull TextView tvFvMenuIcon,
      @NonNull TextView tvFvPaidRetention, @NonNull TextView tvFvShowPaidLabel,
      @NonNull ImageButton tvFvSoundIcon, @NonNull TextView tvFvStatus,
      @NonNull TextView tvFvUserInitial, @NonNull TextView tvFvUserName,
      @NonNull TextView tvFvVehicleMetaInline, @NonNull TextView tvLotCapacity,
      @NonNull TextView tvLotLaneName, @NonNull LinearLayout uiBlockLayout,
      @NonNull View viewFvDetailColorSwatch, @NonNull View viewFvLprIndicator) {
    this.rootView = rootView;
    this.btnFvProcessUnseen = btnFvProcessUnseen;
    this.btnFvProcessVehicleInline = btnFvProcessVehicleInline;
    this.btnFvSkipVehicleInline = btnFvSkipVehicleInline;
    this.fvEventPage = fvEventPage;
    this.fvFooterBar = fvFooterBar;
    this.fvInfoBar = fvInfoBar;
    this.fvLotLaneButton = fvLotLaneButton;
    this.fvMonitorListContainer = fvMonitorListContainer;
    this.fvMonitorPage = fvMonitorPage;
    this.fvStatusChip = fvStatusChip;
    this.fvTopBar = fvTopBar;
    this.fvVehicleDetailPanel = fvVehicleDetailPanel;
    this.ivFvFlashLogo = ivFvFlashLogo;
    this.ivFvVehicleMainInline = ivFvVehicleMainInline;
    this.ivFvVehiclePlateInline = ivFvVehiclePlateInline;
    this.progressFvImageLoadingInline = progressFvImageLoadingInline;
    this.rootLayout = rootLayout;
    this.rootLayout1 = rootLayout1;
    this.rvFvMonitor = rvFvMonitor;
    this.spaceLayout = spaceLayout;
    this.switchFvShowPaidInline = switchFvShowPaidInline;
    this.tvAvailabilityCount = tvAvailabilityCount;
    this.tvFvDate = tvFvDate;
    this.tvFvDatetime = tvFvDatetime;
    this.tvFvDaymode = tvFvDaymode;
    this.tvFvDetailBadgeInline = tvFvDetailBadgeInline;
    this.tvFvDetailClose = tvFvDetailClose;
    this.tvFvDetailColorLabel = tvFvDetailColorLabel;
    this.tvFvDetailColorValue = tvFvDetailColorValue;
    this.tvFvDetailTimeLabel = tvFvDetailTimeLabel;
    this.tvFvDetailTimeValue = tvFvDetailTimeValue;
    this.tvFvDetailVehicleLabel = tvFvDetailVehicleLabel;
    this.tvFvDetailVehicleValue = tvFvDetailVehicleValue;
    this.tvFvEmptyState = tvFvEmptyState;
    this.tvFvEventIcon = tvFvEventIcon;
    this.tvFvEventTitle = tvFvEventTitle;
    this.tvFvImageLoadingInline = tvFvImageLoadingInline;
    this.tvFvLotLane = tvFvLotLane;
    this.tvFvMenuIcon = tvFvMenuIcon;
    this.tvFvPaidRetention = tvFvPaidRetention;
    this.tvFvShowPaidLabel = tvFvShowPaidLabel;
    this.tvFvSoundIcon = tvFvSoundIcon;
    this.tvFvStatus = tvFvStatus;
    this.tvFvUserInitial = tvFvUserInitial;
    this.tvFvUserName = tvFvUserName;
    this.tvFvVehicleMetaInline = tvFvVehicleMetaInline;
    this.tvLotCapacity = tvLotCapacity;
    this.tvLotLaneName = tvLotLaneName;
    this.uiBlockLayout = uiBlockLayout;
    this.viewFvDetailColorSwatch = viewFvDetailColorSwatch;
    this.viewFvLprIndicator = viewFvLprIndicator;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the layout's top view and not any of
   * the named children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not resolved against any container, and
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityMaineventFvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment is the only combination that works without a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityMaineventFvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than parent, and that root is what bind needs. A non-null parent still lets the inflater
    // build layout params for the root that suit parent's class.
    View root = inflater.inflate(R.layout.activity_mainevent_fv, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view while still
    // doing what the caller asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding root rather than parent means the FrameLayout cast in bind applies to the layout's
    // own top view.
    return bind(root);
  }

  /**
   * Works on a view tree inflated by any route. rootView must be a FrameLayout and contain every
   * listed id, or this method throws.
   */
  @NonNull
  public static ActivityMaineventFvBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, and the code after the block can report it.
    int id;
    // Every failed lookup breaks out of this block, and the success path returns from inside it,
    // so control reaches the code after the block only on a failure. Lookups run in the fixed
    // order below and stop at the first miss, so only one missing id is reported even when several
    // are absent.
    missingId: {
      id = R.id.btn_fv_process_unseen;
      // findChildViewById returns null when no view with this id exists under rootView. Its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class throws ClassCastException here instead of being reported as missing.
      Button btnFvProcessUnseen = ViewBindings.findChildViewById(rootView, id);
      if (btnFvProcessUnseen == null) {
        break missingId;
      }

      id = R.id.btn_fv_process_vehicle_inline;
      Button btnFvProcessVehicleInline = ViewBindings.findChildViewById(rootView, id);
      if (btnFvProcessVehicleInline == null) {
        break missingId;
      }

      id = R.id.btn_fv_skip_vehicle_inline;
      Button btnFvSkipVehicleInline = ViewBindings.findChildViewById(rootView, id);
      if (btnFvSkipVehicleInline == null) {
        break missingId;
      }

      id = R.id.fv_event_page;
      LinearLayout fvEventPage = ViewBindings.findChildViewById(rootView, id);
      if (fvEventPage == null) {
        break missingId;
      }

      id = R.id.fv_footer_bar;
      LinearLayout fvFooterBar = ViewBindings.findChildViewById(rootView, id);
      if (fvFooterBar == null) {
        break missingId;
      }

      id = R.id.fv_info_bar;
      LinearLayout fvInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (fvInfoBar == null) {
        break missingId;
      }

      id = R.id.fv_lot_lane_button;
      LinearLayout fvLotLaneButton = ViewBindings.findChildViewById(rootView, id);
      if (fvLotLaneButton == null) {
        break missingId;
      }

      id = R.id.fv_monitor_list_container;
      FrameLayout fvMonitorListContainer = ViewBindings.findChildViewById(rootView, id);
      if (fvMonitorListContainer == null) {
        break missingId;
      }

      id = R.id.fv_monitor_page;
      LinearLayout fvMonitorPage = ViewBindings.findChildViewById(rootView, id);
      if (fvMonitorPage == null) {
        break missingId;
      }

      id = R.id.fv_status_chip;
      LinearLayout fvStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (fvStatusChip == null) {
        break missingId;
      }

      id = R.id.fv_top_bar;
      LinearLayout fvTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fvTopBar == null) {
        break missingId;
      }

      id = R.id.fv_vehicle_detail_panel;
      LinearLayout fvVehicleDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (fvVehicleDetailPanel == null) {
        break missingId;
      }

      id = R.id.iv_fv_flash_logo;
      ImageView ivFvFlashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFvFlashLogo == null) {
        break missingId;
      }

      id = R.id.iv_fv_vehicle_main_inline;
      ImageView ivFvVehicleMainInline = ViewBindings.findChildViewById(rootView, id);
      if (ivFvVehicleMainInline == null) {
        break missingId;
      }

      id = R.id.iv_fv_vehicle_plate_inline;
      ImageView ivFvVehiclePlateInline = ViewBindings.findChildViewById(rootView, id);
      if (ivFvVehiclePlateInline == null) {
        break missingId;
      }

      id = R.id.progress_fv_image_loading_inline;
      ProgressBar progressFvImageLoadingInline = ViewBindings.findChildViewById(rootView, id);
      if (progressFvImageLoadingInline == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // R.id.rootLayout is a separate id from R.id.root_layout looked up just above; this lookup
      // is the one that fills rootLayout1.
      id = R.id.rootLayout;
      SoftKeyBoardListnerLayout rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }

      id = R.id.rv_fv_monitor;
      RecyclerView rvFvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rvFvMonitor == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      LinearLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.switch_fv_show_paid_inline;
      SwitchMaterial switchFvShowPaidInline = ViewBindings.findChildViewById(rootView, id);
      if (switchFvShowPaidInline == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityCount;
      TextView tvAvailabilityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityCount == null) {
        break missingId;
      }

      id = R.id.tv_fv_date;
      TextView tvFvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDate == null) {
        break missingId;
      }

      id = R.id.tv_fv_datetime;
      TextView tvFvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDatetime == null) {
        break missingId;
      }

      // The view behind this id must be an ImageButton despite the tv prefix, or the assignment
      // throws ClassCastException.
      id = R.id.tv_fv_daymode;
      ImageButton tvFvDaymode = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDaymode == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_badge_inline;
      TextView tvFvDetailBadgeInline = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailBadgeInline == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_close;
      TextView tvFvDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailClose == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_color_label;
      TextView tvFvDetailColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailColorLabel == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_color_value;
      TextView tvFvDetailColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailColorValue == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_time_label;
      TextView tvFvDetailTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_time_value;
      TextView tvFvDetailTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_vehicle_label;
      TextView tvFvDetailVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailVehicleLabel == null) {
        break missingId;
      }

      id = R.id.tv_fv_detail_vehicle_value;
      TextView tvFvDetailVehicleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFvDetailVehicleValue == null) {
        break missingId;
      }

      id = R.id.tv_fv_empty_state;
      TextView tvFvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvFvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_fv_event_icon;
      ImageView tvFvEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFvEventIcon == null) {
        break missingId;
      }

      id = R.id.tv_fv_event_title;
      TextView tvFvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_fv_image_loading_inline;
      TextView tvFvImageLoadingInline = ViewBindings.findChildViewById(rootView, id);
      if (tvFvImageLoadingInline == null) {
        break missingId;
      }

      id = R.id.tv_fv_lot_lane;
      TextView tvFvLotLane = ViewBindings.findChildViewById(rootView, id);
      if (tvFvLotLane == null) {
        break missingId;
      }

      id = R.id.tv_fv_menu_icon;
      TextView tvFvMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFvMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_fv_paid_retention;
      TextView tvFvPaidRetention = ViewBindings.findChildViewById(rootView, id);
      if (tvFvPaidRetention == null) {
        break missingId;
      }

      id = R.id.tv_fv_show_paid_label;
      TextView tvFvShowPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFvShowPaidLabel == null) {
        break missingId;
      }

      id = R.id.tv_fv_sound_icon;
      ImageButton tvFvSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFvSoundIcon == null) {
        break missingId;
      }

      id = R.id.tv_fv_status;
      TextView tvFvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFvStatus == null) {
        break missingId;
      }

      id = R.id.tv_fv_user_initial;
      TextView tvFvUserInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvFvUserInitial == null) {
        break missingId;
      }

      id = R.id.tv_fv_user_name;
      TextView tvFvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvFvUserName == null) {
        break missingId;
      }

      id = R.id.tv_fv_vehicle_meta_inline;
      TextView tvFvVehicleMetaInline = ViewBindings.findChildViewById(rootView, id);
      if (tvFvVehicleMetaInline == null) {
        break missingId;
      }

      id = R.id.tvLotCapacity;
      TextView tvLotCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvLotCapacity == null) {
        break missingId;
      }

      id = R.id.tvLotLaneName;
      TextView tvLotLaneName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotLaneName == null) {
        break missingId;
      }

      id = R.id.uiBlockLayout;
      LinearLayout uiBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiBlockLayout == null) {
        break missingId;
      }

      id = R.id.view_fv_detail_color_swatch;
      View viewFvDetailColorSwatch = ViewBindings.findChildViewById(rootView, id);
      if (viewFvDetailColorSwatch == null) {
        break missingId;
      }

      id = R.id.view_fv_lpr_indicator;
      View viewFvLprIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewFvLprIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // FrameLayout, so any other root class throws ClassCastException here even though every
      // child was found.
      return new ActivityMaineventFvBinding((FrameLayout) rootView, btnFvProcessUnseen,
          btnFvProcessVehicleInline, btnFvSkipVehicleInline, fvEventPage, fvFooterBar, fvInfoBar,
          fvLotLaneButton, fvMonitorListContainer, fvMonitorPage, fvStatusChip, fvTopBar,
          fvVehicleDetailPanel, ivFvFlashLogo, ivFvVehicleMainInline, ivFvVehiclePlateInline,
          progressFvImageLoadingInline, rootLayout, rootLayout1, rvFvMonitor, spaceLayout,
          switchFvShowPaidInline, tvAvailabilityCount, tvFvDate, tvFvDatetime, tvFvDaymode,
          tvFvDetailBadgeInline, tvFvDetailClose, tvFvDetailColorLabel, tvFvDetailColorValue,
          tvFvDetailTimeLabel, tvFvDetailTimeValue, tvFvDetailVehicleLabel, tvFvDetailVehicleValue,
          tvFvEmptyState, tvFvEventIcon, tvFvEventTitle, tvFvImageLoadingInline, tvFvLotLane,
          tvFvMenuIcon, tvFvPaidRetention, tvFvShowPaidLabel, tvFvSoundIcon, tvFvStatus,
          tvFvUserInitial, tvFvUserName, tvFvVehicleMetaInline, tvLotCapacity, tvLotLaneName,
          uiBlockLayout, viewFvDetailColorSwatch, viewFvLprIndicator);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, a failed R.id.fv_top_bar lookup gives a message ending in :id/fv_top_bar. It throws
    // Resources.NotFoundException instead if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than an inflation error, so code that
    // must tolerate a missing view has to catch that type. The message names only the first id
    // missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
