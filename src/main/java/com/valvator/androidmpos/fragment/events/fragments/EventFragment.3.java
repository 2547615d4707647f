package com.valvator.androidmpos.fragment.events.fragments;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.menu.ToolTipListener;
import com.valvator.androidmpos.menu.TooltipWindowMenu;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment hosts the vehicle monitor and event pages, and receives callbacks from the ticket
 * providers it implements.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView,
        TmCallBack,
        SgCallBack, AxsCallBack,
        UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG;
    private TransactionController xActionCtrl;
    private FragmentAdapter adapter;

    private MainActivityCallBack callBack;
    private Event event;

    private RecyclerView rvFvMonitor;
    private FvVehicleAdapter fvVehicleAdapter;
    private View fvMonitorPage;
    private View fvEventPage;
    private View fvMonitorListContainer;
    private View fvEventReceiptPanel;
    private View fvEventLeftPanel;
    private View fvEventRightPanel;
    private View btnFvHeaderBackToMonitor;
    private View fvEventTotalDueCard;
    private View fvVehicleDetailPanel;
    private View fvLotLaneRow;
    private View fvLotLaneButton;
    private View fvLotLaneClickTarget;
    private View fvLprIndicatorView;
    private View fvRootLayout;
    private LinearLayout spaceLayout;
    private TextView tvLotLaneName;
    private TextView tvFvLotLane;
    private TextView tvFvDateTime;
    private TextView tvFvDate;
    private TextView tvFvEventPageTitle;
    private TextView tvFvEventVehicleStatus;
    private TextView tvFvEventLabelVehicle;
    private TextView tvFvEventLabelColor;
    private TextView tvFvEventLabelTime;
    private TextView tvFvEventVehicleValue;
    private TextView tvFvEventColorValue;
    private TextView tvFvEventTimeValue;
    private TextView tvFvSummaryPrimaryLabel;
    private TextView tvFvSummaryPrimaryAmount;
    private TextView tvFvSummaryTaxLabel;
    private TextView tvFvSummarySubtotalAmount;
    private TextView tvFvSummaryTaxAmount;
    private TextView tvFvSummaryTotalAmount;
    private TextView tvFvEmptyState;
    private TextView tvFvDetailBadgeInline;
    private TextView tvFvVehicleMetaInline;
    private TextView tvFvDetailVehicleLabel;
    private TextView tvFvDetailColorLabel;
    private TextView tvFvDetailTimeLabel;
    private TextView tvFvDetailVehicleValue;
    private TextView tvFvDetailColorValue;
    private TextView tvFvDetailTimeValue;
    private TextView tvFvImageLoadingInline;
    private TextView tvFvTotalDueLabel;
    private TextView tvFvStatusHeader;
    private Button btnFvProcessUnseen;
    private Button btnFvProcessVehicleInline;
    private Button btnFvSkipVehicleInline;

    private ImageView ivFvEventVehicleMain;
    private ImageView ivFvEventVehiclePlate;
    private ImageView ivFvVehicleMainInline;
    private ImageView ivFvVehiclePlateInline;
    private SwitchMaterial switchFvShowPaidInline;
    private View viewFvEventColorSwatch;
    private View viewFvDetailColorSwatch;
    private ProgressBar progressFvEventImageLoading;
    private ProgressBar progressFvImageLoadingInline;
    private FvVehicleUiModel fvSelectedVehicle;
    private FvVehicleUiModel fvDetailVehicle;
    /**
     * The unseen-vehicle button picks its default vehicle from fvVisibleVehicles, not from
     * fvAllVehicles.
     */
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private List<FvVehicleUiModel> fvVisibleVehicles = new ArrayList<>();
    /**
     * This starts true, and only the process-unseen button sets it to false here.
     */
    private boolean fvDetailPanelDismissed = true;
    private boolean fvProcessingUnseenVehicle = false;
    /**
     * This starts at 0; both process buttons set it to 1.
     */
    private int fvProcessingMode = 0;
    private boolean fvDarkModeEnabled = false;
    private boolean fvTitleBarHiddenForMonitor = false;

    /**
     * Binds the vehicle monitor views and wires their handlers; when the monitor layout is
     * missing, only logs the bypass and leaves the views unwired.
     */
    private void setupVehicleMonitorMock(View view) {
        // Any of these lookups may return null if the layout lacks the view; nearly every use
        // below is guarded for that.
        fvMonitorPage = view.findViewById(R.id.fv_monitor_page);
        fvEventPage = view.findViewById(R.id.fv_event_page);
        rvFvMonitor = view.findViewById(R.id.rv_fv_monitor);
        fvMonitorListContainer = view.findViewById(R.id.fv_monitor_list_container);
        tvFvEmptyState = view.findViewById(R.id.tv_fv_empty_state);
        switchFvShowPaidInline = view.findViewById(R.id.switch_fv_show_paid_inline);
        tvFvDetailBadgeInline = view.findViewById(R.id.tv_fv_detail_badge_inline);
        tvFvVehicleMetaInline = view.findViewById(R.id.tv_fv_vehicle_meta_inline);
        tvFvDetailVehicleLabel = view.findViewById(R.id.tv_fv_detail_vehicle_label);
        tvFvDetailColorLabel = view.findViewById(R.id.tv_fv_detail_color_label);
        tvFvDetailTimeLabel = view.findViewById(R.id.tv_fv_detail_time_label);
        tvFvDetailVehicleValue = view.findViewById(R.id.tv_fv_detail_vehicle_value);
        tvFvDetailColorValue = view.findViewById(R.id.tv_fv_detail_color_value);
        tvFvDetailTimeValue = view.findViewById(R.id.tv_fv_detail_time_value);
        ivFvVehicleMainInline = view.findViewById(R.id.iv_fv_vehicle_main_inline);
        ivFvVehiclePlateInline = view.findViewById(R.id.iv_fv_vehicle_plate_inline);
        progressFvImageLoadingInline = view.findViewById(R.id.progress_fv_image_loading_inline);
        progressFvEventImageLoading = view.findViewById(R.id.progress_fv_event_image_loading);
        tvFvImageLoadingInline = view.findViewById(R.id.tv_fv_image_loading_inline);
        viewFvDetailColorSwatch = view.findViewById(R.id.view_fv_detail_color_swatch);
        tvFvEventVehicleStatus = view.findViewById(R.id.tv_fv_event_vehicle_status);
        tvFvEventLabelVehicle = view.findViewById(R.id.tv_fv_event_label_vehicle);
        tvFvEventLabelColor = view.findViewById(R.id.tv_fv_event_label_color);
        tvFvEventLabelTime = view.findViewById(R.id.tv_fv_event_label_time);
        tvFvEventVehicleValue = view.findViewById(R.id.tv_fv_event_vehicle_value);
        tvFvEventColorValue = view.findViewById(R.id.tv_fv_event_color_value);
        tvFvEventTimeValue = view.findViewById(R.id.tv_fv_event_time_value);
        ivFvEventVehicleMain = view.findViewById(R.id.iv_fv_event_vehicle_main);
        ivFvEventVehiclePlate = view.findViewById(R.id.iv_fv_event_vehicle_plate);
        viewFvEventColorSwatch = view.findViewById(R.id.view_fv_event_color_swatch);
        // The receipt panel is found by the generic container id.
        fvEventReceiptPanel = view.findViewById(R.id.container);
        fvEventLeftPanel = view.findViewById(R.id.fv_event_left_panel);
        fvEventRightPanel = view.findViewById(R.id.fv_event_right_panel);
        btnFvHeaderBackToMonitor = view.findViewById(R.id.btn_fv_header_back_to_monitor);
        fvEventTotalDueCard = view.findViewById(R.id.fv_event_total_due_card);
        tvFvTotalDueLabel = view.findViewById(R.id.tv_fv_total_due_label);
        tvFvSummaryPrimaryLabel = view.findViewById(R.id.tv_fv_summary_primary_label);
        tvFvSummaryPrimaryAmount = view.findViewById(R.id.tv_fv_summary_primary_amount);
        tvFvSummaryTaxLabel = view.findViewById(R.id.tv_fv_summary_tax_label);
        tvFvSummarySubtotalAmount = view.findViewById(R.id.tv_fv_summary_subtotal_amount);
        tvFvSummaryTaxAmount = view.findViewById(R.id.tv_fv_summary_tax_amount);
        tvFvSummaryTotalAmount = view.findViewById(R.id.tv_fv_summary_total_amount);
        fvVehicleDetailPanel = view.findViewById(R.id.fv_vehicle_detail_panel);
        btnFvProcessUnseen = view.findViewById(R.id.btn_fv_process_unseen);
        btnFvProcessVehicleInline = view.findViewById(R.id.btn_fv_process_vehicle_inline);
        btnFvSkipVehicleInline = view.findViewById(R.id.btn_fv_skip_vehicle_inline);
        TextView detailClose = view.findViewById(R.id.tv_fv_detail_close);
        TextView backToMonitor = view.findViewById(R.id.btn_fv_back_to_monitor);
        tvFvDateTime = view.findViewById(R.id.tv_fv_datetime);
        tvFvDate = view.findViewById(R.id.tv_fv_date);
        TextView tvFvEventTitle = view.findViewById(R.id.tv_fv_event_title);
        tvFvEventPageTitle = view.findViewById(R.id.tv_fv_event_page_title);
        tvFvLotLane = view.findViewById(R.id.tv_fv_lot_lane);
        fvLotLaneButton = view.findViewById(R.id.fv_lot_lane_button);
        fvRootLayout = view.findViewById(R.id.rootLayout);
        fvLotLaneClickTarget = view.findViewById(R.id.fv_lot_lane_click_target);
        fvLotLaneRow = view.findViewById(R.id.fv_lot_lane_row);
        ImageButton iconSound = view.findViewById(R.id.tv_fv_sound_icon);
        ImageButton iconDayMode = view.findViewById(R.id.tv_fv_daymode);
        TextView tvFvUserInitial = view.findViewById(R.id.tv_fv_user_initial);
        TextView tvFvUserName = view.findViewById(R.id.tv_fv_user_name);
        TextView iconMenu = view.findViewById(R.id.tv_fv_menu_icon);
        fvLprIndicatorView = view.findViewById(R.id.view_fv_lpr_indicator);
        View fvTopBar = view.findViewById(R.id.fv_top_bar);
        View fvInfoBar = view.findViewById(R.id.fv_info_bar);
        View fvFooterBar = view.findViewById(R.id.fv_footer_bar);
        tvFvStatusHeader = view.findViewById(R.id.tv_fv_status);
        TextView tvShowPaidLabel = view.findViewById(R.id.tv_fv_show_paid_label);
        TextView tvPaidRetention = view.findViewById(R.id.tv_fv_paid_retention);
        ImageView ivEventIcon = view.findViewById(R.id.tv_fv_event_icon);

        // These three views are dereferenced without null checks further down, so a missing one
        // stops the whole setup here. In that case the title bar stays visible, no handlers are
        // attached and neither the live feed nor the time updates start.
        if (rvFvMonitor == null || switchFvShowPaidInline == null || btnFvProcessUnseen == null) {
            Utils.addActivityLog("fv route bypass: monitor ui missing, rvFvMonitor=" + (rvFvMonitor != null)
                    + ", showPaidSwitch=" + (switchFvShowPaidInline != null)
                    + ", processUnseen=" + (btnFvProcessUnseen != null), "FV_DIAG");
            return;
        }

        // The flag keeps the title bar from being hidden again if this setup runs more than once.
        if (callBack != null && !fvTitleBarHiddenForMonitor) {
            callBack.hideTitleBar(true);
            fvTitleBarHiddenForMonitor = true;
        }

        hideFvReceiptPanelIfPresent();

        boolean fvRequested = isFlashVisionEnabled();
        Utils.addActivityLog("fv route apply: flashVisionEnabled=" + fvRequested, "FV_DIAG");
        boolean showMonitor = fvRequested && !isFvPaymentOnlyMode();
        // When the monitor is not shown (flash vision off, or payment-only mode), the fragment
        // counts as already processing a vehicle. In that case it opens straight on the event
        // page.
        fvProcessingUnseenVehicle = !showMonitor;
        setMonitorPageVisible(showMonitor);
        refreshFvHeaderDateTime();

        // The title is set only when the controller and its event both exist; otherwise the layout
        // text stays.
        if (tvFvEventTitle != null && xActionCtrl != null && xActionCtrl.getEvent() != null)
            tvFvEventTitle.setText(xActionCtrl.getEvent().getEventName());
        if (tvFvEventPageTitle != null && xActionCtrl != null && xActionCtrl.getEvent() != null)
            tvFvEventPageTitle.setText(xActionCtrl.getEvent().getEventName());
        if (tvFvUserName != null) {
            String userName = Utils.getZipUserName();
            // An empty name falls back to "User", so the initials view always gets a non-empty
            // source.
            if (!Utils.checkStringNotEmpty(userName)) {
                userName = "User";
            }
            tvFvUserName.setText(userName);
            if (tvFvUserInitial != null) {
                tvFvUserInitial.setText(getFvUserInitials(userName));
            }
        }

        rvFvMonitor.setLayoutManager(new LinearLayoutManager(getContext()));
        fvVehicleAdapter = new FvVehicleAdapter(vehicle -> selectFvVehicleForMonitor(vehicle));
        rvFvMonitor.setAdapter(fvVehicleAdapter);
        attachFvSwipeHandler();
        // This listener only watches touches and never consumes them, because it always returns
        // false. Scrolling and row clicks still reach the list. A tap released over empty space,
        // with no row under it, closes an open detail panel.
        rvFvMonitor.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP && fvVehicleDetailPanel != null
                        && fvVehicleDetailPanel.getVisibility() == View.VISIBLE
                        && rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                    dismissFvMonitorDetailPanel();
                }
                return false;
            }
        });
        if (fvInfoBar != null) fvInfoBar.setOnClickListener(v -> dismissFvMonitorDetailPanel());
        if (fvFooterBar != null) fvFooterBar.setOnClickListener(v -> dismissFvMonitorDetailPanel());
        if (iconSound != null) {
            iconSound.setOnClickListener(v -> showFvNotificationOptions(iconSound));
        }
        if (iconDayMode != null) {
            iconDayMode.setOnClickListener(v -> {
                // The theme is re-applied to the same views as at setup, so the toggle and the
                // initial state always match.
                fvDarkModeEnabled = !fvDarkModeEnabled;
                applyMonitorTheme(fvTopBar, fvInfoBar, fvFooterBar, tvFvStatusHeader, iconDayMode, tvFvLotLane,
                        tvFvEventTitle, tvShowPaidLabel, ivEventIcon, btnFvProcessUnseen);
                refreshFvEventTabTheme();
            });
        }
        // This check runs at click time, so a mode change after setup is respected. With the
        // monitor unavailable, the lot/lane controls act as Back. From the event page they return
        // to the monitor. From the monitor they act as Back again.
        View.OnClickListener switchToEventListener = v -> {
            if (isFvPaymentOnlyMode() || !isFlashVisionEnabled() || rvFvMonitor == null) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }
            if (fvEventPage != null && fvEventPage.getVisibility() == View.VISIBLE) {
                // The session is reset before the monitor is shown, so no half-finished
                // transaction carries over to the next vehicle.
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
                return;
            }
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };

        View.OnClickListener tooltipListener = v -> {
            if (getActivity() == null) return;
            // The activity's own menu button is preferred. The tooltip menu is the fallback, and
            // only when the activity implements ToolTipListener; otherwise the tap does nothing.
            View baseActivityMenu = getActivity().findViewById(R.id.btn_menu);
            if (baseActivityMenu != null) {
                baseActivityMenu.performClick();
                return;
            }
            if (getActivity() instanceof ToolTipListener) {
                TooltipWindowMenu toolTip = new TooltipWindowMenu(getActivity(), (ToolTipListener) getActivity());
                toolTip.showToolTip(v);
            }
        };

        if (tvFvLotLane != null) tvFvLotLane.setOnClickListener(switchToEventListener);
        if (fvLotLaneButton != null) fvLotLaneButton.setOnClickListener(switchToEventListener);
        if (fvLotLaneClickTarget != null) fvLotLaneClickTarget.setOnClickListener(switchToEventListener);
        // These two fields are not looked up in this method. They get a listener only if they are
        // already set when this runs.
        if (spaceLayout != null) spaceLayout.setOnClickListener(switchToEventListener);
        if (tvLotLaneName != null) tvLotLaneName.setOnClickListener(switchToEventListener);
        if (tvFvUserInitial != null) tvFvUserInitial.setOnClickListener(tooltipListener);
        if (tvFvUserName != null) tvFvUserName.setOnClickListener(tooltipListener);
        if (iconMenu != null) iconMenu.setOnClickListener(tooltipListener);

        updateSoundToggleUi(iconSound);
        applyMonitorTheme(fvTopBar, fvInfoBar, fvFooterBar, tvFvStatusHeader, iconDayMode, tvFvLotLane, tvFvEventTitle,
                tvShowPaidLabel, ivEventIcon, btnFvProcessUnseen);
        refreshFvEventTabTheme();
        applyTabletTabSizing();
        initializeFvLiveIndicatorState();
        refreshFvLiveIndicator();
        updateLotCountView();
        // The vehicle list is cleared before the first render, so earlier data is never shown
        // again.
        fvAllVehicles.clear();
        // The switch is checked before its listener is attached, so this initial state does not
        // trigger a list render or a retention update. The styling and retention calls below, and
        // the render at the end, do that work once instead.
        switchFvShowPaidInline.setChecked(true);
        styleFvShowPaidSwitch(switchFvShowPaidInline);
        switchFvShowPaidInline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            styleFvShowPaidSwitch(switchFvShowPaidInline);
            updateFvPaidRetentionControl(tvPaidRetention);
            renderVehicleMonitorList();
        });
        updateFvPaidRetentionText(tvPaidRetention);
        updateFvPaidRetentionControl(tvPaidRetention);
        if (tvPaidRetention != null) {
            tvPaidRetention.setOnClickListener(v -> {
                // Retention options are offered only while paid vehicles are shown.
                if (switchFvShowPaidInline == null || !switchFvShowPaidInline.isChecked()) {
                    return;
                }
                showFvPaidRetentionOptions(tvPaidRetention);
            });
        }

        btnFvProcessUnseen.setOnClickListener(v -> {
            fvProcessingMode = 1;
            fvProcessingUnseenVehicle = true;
            fvDetailPanelDismissed = false;
            // With nothing selected, the first visible vehicle becomes both the detail and the
            // selected vehicle. If the visible list is empty, null is passed on to the bind call.
            if (getActiveFvVehicle() == null && !fvVisibleVehicles.isEmpty()) {
                fvDetailVehicle = fvVisibleVehicles.get(0);
                fvSelectedVehicle = fvDetailVehicle;
            }
            bindVehicleMonitorDetails(getActiveFvVehicle());
            setMonitorPageVisible(false);
        });
        if (btnFvProcessVehicleInline != null) {
            btnFvProcessVehicleInline.setOnClickListener(v -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                Log.d(TAG, "FV process click active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null"));
                if (activeVehicle == null) {
                    return;
                }
                fvProcessingMode = 1;
                selectFvVehicleForMonitor(activeVehicle);
                // Unlike the process-unseen button, this path clears the unseen flag, because a
                // specific vehicle was picked.
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(false);
            });
        }
        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setOnClickListener(v -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                Log.d(TAG, "FV skip click active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null"));
                // The permission check comes before the null check, so the skip button state is
                // resynced even when no vehicle is active.
                if (!isVisionSkipAllowed()) {
                    // Ensure disabled skip state is always synced when blocked.
                    updateFvDetailActionButtons(activeVehicle);
                    Utils.addActivityLog("fv skip blocked by VisionAllowSkip", "FV_DIAG");
                    return;
                }
                // No dialog is built for a missing vehicle or for an activity that is finishing.
                // The vehicle is skipped only on Yes; No just closes the dialog.
                if (activeVehicle == null || Utils.isActivityFinishing(getActivity())) {
                    return;
                }
                new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme)
                        .setTitle(R.string.fv_skip_title)
                        .setMessage(R.string.fv_skip_message)
                        .setPositiveButton(R.string.bold_yes, (dialog, which) -> skipFvVehicle(activeVehicle))
                        .setNegativeButton(R.string.bold_no, null)
                        .show();
            });
        }
        // Both back-to-monitor buttons run the same steps: reset the session, clear the unseen
        // flag, then show the monitor.
        if (backToMonitor != null) {
            backToMonitor.setOnClickListener(v -> {
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
            });
        }
        if (btnFvHeaderBackToMonitor != null) {
            btnFvHeaderBackToMonitor.setOnClickListener(v -> {
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
            });
        }
        if (detailClose != null) detailClose.setOnClickListener(v -> dismissFvMonitorDetailPanel());

        renderVehicleMonitorList();
        // The live feed starts only when flash vision was requested. Relative time updates start
        // in every case.
        if (fvRequested) {
            startFvLiveFeed();
        }
        startFvRelativeTimeUpdates();
    }

}
