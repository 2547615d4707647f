package com.valvator.androidmpos.fragment.events.fragments;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.FvServerSyncClient;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.activity.fv.model.FvReservationSearchResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleStatusResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Utils;
import java.util.ArrayList;
import java.util.List;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener,
        ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG;
    private Button btnFvProcessUnseen;
    private TransactionController xActionCtrl;
    private SwitchMaterial switchFvShowPaidInline;
    private FvVehicleAdapter fvVehicleAdapter;
    private RecyclerView rvFvMonitor;
    private View fvMonitorListContainer;
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private List<FvVehicleUiModel> fvVisibleVehicles = new ArrayList<>();
    private boolean fvDetailPanelDismissed = true;
    private boolean fvDarkModeEnabled = false;
    private boolean fvKeepPaidUntilSwipe = false;
    private int fvPaidRetentionSeconds = 30;
    private boolean fvLprOnline = true;
    private boolean fvHasSeenLprState = true;
    private boolean fvOfflineAlertShownForCurrentOutage = false;
    private final Handler fvMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * unlike fvMainHandler, which always targets the main looper.
     */
    private final Handler fvServerSyncHandler = new Handler();
    private Runnable fvServerSyncRunnable;
    private String fvServerStatusUpdatedAfter = "2000-03-03T15:00:00Z";
    private final FvMqttClient fvMqttClient = new FvMqttClient();
    private final FvServerSyncClient fvServerSyncClient = new FvServerSyncClient();

    private LinearLayout createFvReservationSearchRow(FvReservationSearchResponse.Item row, boolean selected) {
        LinearLayout wrapper = new LinearLayout(getActivity());
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.setGravity(Gravity.CENTER_VERTICAL);
        wrapper.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        wrapper.setBackgroundResource(selected ? R.drawable.fv_reservation_search_selected : android.R.color.white);
        addFvReservationCell(wrapper, row.getReservationId(), 1f, selected);
        addFvReservationCell(wrapper, row.getName(), 1f, selected);
        addFvReservationCell(wrapper, row.getPlate(), 0.7f, selected);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(50)
        );
        wrapper.setLayoutParams(params);
        return wrapper;
    }

    private void addFvReservationCell(LinearLayout wrapper, String value, float weight, boolean selected) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // A null field is shown as an empty cell so the row keeps its three columns.
        textView.setText(value != null ? value : "");
        textView.setTextColor(selected ? Color.WHITE : Color.BLACK);
        textView.setTextSize(20);
        // Zero width with a weight, so cells share the row in a 1 : 1 : 0.7 ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                weight
        );
        wrapper.addView(textView, params);
    }

    private void setFvReservationRowTextColor(ViewGroup row, int color) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    private void styleFvShowPaidSwitch(SwitchMaterial switchView) {
        if (switchView == null) {
            return;
        }
        // ColorStateList uses the first matching state set, so the empty catch-all must stay last.
        // Placed first, it would match the checked state too.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] thumbColors = new int[]{
                Color.WHITE,
                Color.parseColor(fvDarkModeEnabled ? "#E7ECF4" : "#FFFFFF")
        };
        int[] trackColors = new int[]{
                Color.parseColor("#4EA7F5"),
                Color.parseColor(fvDarkModeEnabled ? "#5A6472" : "#C7D1DE")
        };
        switchView.setThumbTintList(new ColorStateList(states, thumbColors));
        switchView.setTrackTintList(new ColorStateList(states, trackColors));
    }

    private void updateFvPaidRetentionText(TextView paidRetentionLabel) {
        if (paidRetentionLabel == null) {
            return;
        }
        paidRetentionLabel.setText(fvKeepPaidUntilSwipe
                ? getString(R.string.fv_paid_retention_indefinite)
                : getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
    }

    private void loadFvPaidRetentionDefault() {
        String saved = DBManager.getInstance().getSettingsValue("VisionPaidVehicleDisplaySeconds");
        // A missing, non-numeric or negative setting falls back to 30 seconds. Zero is kept and
        // means immediate. Surrounding spaces are trimmed, so " 15 " reads as 15.
        if (saved != null) {
            try {
                int value = Integer.parseInt(saved.trim());
                if (value >= 0) {
                    fvPaidRetentionSeconds = value;
                    return;
                }
            } catch (NumberFormatException ignored) {
                // Invalid saved values fall back to the default below.
            }
        }
        fvPaidRetentionSeconds = 30;
    }

    private String getFvPaidRetentionSecondsText(int seconds) {
        // Zero seconds gets its own "immediate" wording instead of "0 seconds".
        if (seconds == 0) {
            return getString(R.string.fv_paid_retention_immediate);
        }
        return getString(R.string.fv_paid_retention_seconds, seconds);
    }

    private void updateFvPaidRetentionControl(TextView control) {
        // The retention control is dimmed to 45% and made unclickable while paid vehicles are not
        // shown inline, matching the guard in showFvPaidRetentionOptions.
        if (control == null || switchFvShowPaidInline == null) {
            return;
        }
        boolean enabled = switchFvShowPaidInline.isChecked();
        control.setEnabled(enabled);
        control.setClickable(enabled);
        control.setAlpha(enabled ? 1f : 0.45f);
    }

    private void showFvPaidRetentionOptions(TextView anchor) {
        if (getActivity() == null || switchFvShowPaidInline == null || !switchFvShowPaidInline.isChecked()) {
            return;
        }
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.popup_flash_vision_paid_retention, null);
        TextView value = content.findViewById(R.id.tv_fv_paid_retention_value);
        SeekBar seekBar = content.findViewById(R.id.seek_fv_paid_retention);
        SwitchMaterial indefinite = content.findViewById(R.id.switch_fv_paid_retention_indefinite);

        // The seek bar range is 0 to the larger of 10 and the current value. For example, 5 gives
        // 0–10 and 45 gives 0–45.
        int maxSeconds = Math.max(10, fvPaidRetentionSeconds);
        seekBar.setMax(maxSeconds);
        seekBar.setProgress(fvPaidRetentionSeconds);
        indefinite.setChecked(fvKeepPaidUntilSwipe);
        value.setText(getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
        seekBar.setEnabled(!fvKeepPaidUntilSwipe);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is a valid choice and shows the "immediate" text. Every change also
                // retriggers the paid-vehicle advance with the new value.
                fvPaidRetentionSeconds = progress;
                value.setText(getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
                updateFvPaidRetentionText(anchor);
                maybeAdvancePaidVehicle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Keeping paid vehicles until swiped cancels any pending paid advance, and unchecking
        // restarts it. The seek bar is frozen while this is on.
        indefinite.setOnCheckedChangeListener((button, isChecked) -> {
            fvKeepPaidUntilSwipe = isChecked;
            seekBar.setEnabled(!isChecked);
            updateFvPaidRetentionText(anchor);
            if (isChecked) {
                stopFvPaidAdvance();
            } else {
                maybeAdvancePaidVehicle();
            }
        });

        // Focusable, and with outside touches enabled, a tap outside dismisses the popup.
        PopupWindow popupWindow = new PopupWindow(
                content,
                dpToPx(380),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        // Measure at the fixed 380 dp width with unbounded height before showing, so the real
        // popup height is known when choosing above or below.
        content.measure(
                View.MeasureSpec.makeMeasureSpec(dpToPx(380), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int availableBelow = screenHeight - (location[1] + anchor.getHeight());
        // Open above the anchor when there is not enough room below it
        if (availableBelow < popupHeight + dpToPx(8)) {
            // The offset moves the popup from its default spot below the anchor to above it,
            // leaving an 8 dp gap. For example, a 48 px anchor, a 300 px popup and 8 dp = 16 px
            // give a y offset of -364.
            popupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + popupHeight + dpToPx(8)));
        } else {
            // Otherwise it opens just under the anchor, pulled up 2 dp so it overlaps the anchor's
            // edge slightly.
            popupWindow.showAsDropDown(anchor, 0, -dpToPx(2));
        }
    }

    private void attachFvSwipeHandler() {
        if (rvFvMonitor == null || fvVehicleAdapter == null) {
            return;
        }

        // No drag directions, and swipe is left only.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            private final Paint paint = new Paint();

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Swiping is disabled for an unbound holder, a missing item, or an unpaid vehicle
                // when vision skip is not allowed. Only paid vehicles, or any vehicle once skip is
                // allowed, can be swiped away.
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return 0;
                }
                FvVehicleUiModel vehicle = fvVehicleAdapter.getItem(position);
                if (vehicle == null) {
                    return 0;
                }
                if (!vehicle.isPaid() && !isVisionSkipAllowed()) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX,
                                    float dY,
                                    int actionState,
                                    boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                paint.setColor(Color.parseColor("#4F9D45"));
                // dX is negative on a left swipe, so the green strip grows from the right edge as
                // the row slides.
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(dpToPx(28));
                paint.setFakeBoldText(true);
                // The check mark sits 44 dp in from the right edge, with its baseline 10 dp below
                // the row's vertical center.
                c.drawText("\u2713", itemView.getRight() - dpToPx(44), itemView.getTop() + itemView.getHeight() / 2f + dpToPx(10), paint);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getBindingAdapterPosition();
                FvVehicleUiModel vehicle = position == RecyclerView.NO_POSITION ? null : fvVehicleAdapter.getItem(position);
                if (vehicle != null) {
                    // The second argument is true only for unpaid vehicles, which reach this point
                    // only when skip is allowed.
                    removeFvVehicleFromMonitor(vehicle, !vehicle.isPaid());
                    return;
                }
                // If the row's vehicle can no longer be found, re-render so the swiped row is
                // redrawn instead of left blank.
                renderVehicleMonitorList();
            }
        };

        new ItemTouchHelper(callback).attachToRecyclerView(rvFvMonitor);
    }

    private int getFvMonitorListBackgroundRes() {
        // The detail panel counts as visible only when it is not dismissed and an active vehicle
        // exists.
        boolean detailVisible = !fvDetailPanelDismissed && getActiveFvVehicle() != null;
        if (fvDarkModeEnabled) {
            return detailVisible ? R.drawable.fv_monitor_list_bg_dark_gray : R.drawable.fv_monitor_list_bg_dark;
        }
        return detailVisible ? R.drawable.fv_monitor_list_bg_gray : R.drawable.fv_monitor_list_bg;
    }

    private void styleFvMediaFrame(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        View parent = imageView.getParent() instanceof View ? (View) imageView.getParent() : null;
        if (parent != null) {
            parent.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_button_secondary_light);
        }
    }

    private void updateFvMonitorLayoutState() {
        if (fvMonitorListContainer != null) {
            fvMonitorListContainer.setBackgroundResource(getFvMonitorListBackgroundRes());
        }
        if (btnFvProcessUnseen != null) {
            // The unseen button is hidden in monitor-only mode and while a vehicle's detail panel
            // is showing.
            boolean showUnseen = !isFvMonitorOnlyMode() && (fvDetailPanelDismissed || getActiveFvVehicle() == null);
            btnFvProcessUnseen.setVisibility(showUnseen ? View.VISIBLE : View.GONE);
        }
    }

    private void startFvLiveFeed() {
        // The live feed is not started without the monitor list, with vision disabled, or in
        // payment-only mode.
        if (rvFvMonitor == null || !isFlashVisionEnabled() || isFvPaymentOnlyMode()) {
            return;
        }
        int laneId = getLaneId();
        Utils.addActivityLog("fv live feed start: laneId=" + laneId + ", eventId=" + getEventId(), "FV_DIAG");
        fvMqttClient.connect(new FvMqttClient.Listener() {
            @Override
            public void onConnected() {
                runFvOnMainThread(() -> Utils.addActivityLog("fv mqtt connected; waiting for LPR heartbeat", "FV_DIAG"));
            }

            @Override
            public void onConnectionLost() {
                runFvOnMainThread(() -> {
                    setFvFeedOnline(false, "connection_lost");
                    Utils.addActivityLog("fv live status offline: source=connection_lost", "FV_DIAG");
                    startFvHeartbeatTimeout();
                    refreshFvLiveIndicator();
                });
            }

            @Override
            public void onHeartbeat(String topic, String timestamp) {
                runFvOnMainThread(() -> markFvFeedOnline("heartbeat"));
            }

            @Override
            public void onDetection(FvMqttClient.Detection detection) {
                Log.e("FV_MONITOR", "detection received encounter=" + detection.encounterId
                        + " plate=" + detection.licensePlate
                        + " mainPath=" + detection.mainImagePath
                        + " platePath=" + detection.lpCropPath);
                Utils.addActivityLog("detection received: encounter=" + detection.encounterId
                        + ", plate=" + detection.licensePlate
                        + ", mainPath=" + detection.mainImagePath
                        + ", platePath=" + detection.lpCropPath, "FV_DIAG");
                runFvOnMainThread(() -> {
                    // A duplicate still gets an outcome published with paid=false, then returns
                    // without touching the vehicle list.
                    if (isDuplicateFvDetection(detection)) {
                        fvMqttClient.publishDetectionOutcome(detection, false);
                        Utils.addActivityLog("fv duplicate detection ignored: encounter=" + detection.encounterId
                                + ", plate=" + detection.licensePlate, "FV_DIAG");
                        return;
                    }
                    // Captured before any list changes. While a payment is in progress,
                    // paid-reservation processing for this detection is skipped and only logged.
                    boolean paymentInProgress = isFvPaymentInProgress();
                    Reservations paidReservation = lookupPaidReservation(detection.licensePlate);
                    // A match needs a reservation with a non-empty id. It counts as a paid event
                    // only in monitor-only mode.
                    boolean paidMatch = paidReservation != null && Utils.checkStringNotEmpty(paidReservation.getRes_id());
                    boolean paidEvent = paidMatch && isFvMonitorOnlyMode();
                    FvVehicleUiModel vehicle = upsertDetectedVehicle(detection, paidEvent, paidReservation, !paidMatch, false);
                    publishFvServerStatus(vehicle,
                            paidEvent ? "Prepaid: Automatic" : "Detected",
                            paidEvent ? "automatic_reservation" : "camera_detection");
                    if (paidEvent) {
                        playPaidDetectionAlert();
                    }
                    // Outside monitor-only mode, a reservation match publishes no outcome here.
                    if (!paidMatch || isFvMonitorOnlyMode()) {
                        fvMqttClient.publishDetectionOutcome(detection, paidEvent);
                    }
                    signVehicleImages(vehicle, detection);
                    markFvFeedOnline("detection");
                    if (!paymentInProgress) {
                        maybeProcessPaidFvReservation(vehicle, paidReservation);
                    } else {
                        Utils.addActivityLog("fv detection deferred during payment: encounter=" + vehicle.getEncounterId()
                                + ", plate=" + vehicle.getPlate()
                                + ", paid=" + vehicle.isPaid(), "FV_DIAG");
                    }
                    renderVehicleMonitorList();
                    Utils.addActivityLog("fv detection queued: encounter=" + vehicle.getEncounterId()
                            + ", plate=" + vehicle.getPlate()
                            + ", paid=" + vehicle.isPaid()
                            + ", reservationMatch=" + paidMatch
                            + ", allVehicles=" + fvAllVehicles.size(), "FV_DIAG");
                    Log.d(TAG, "FV detection ui encounter=" + vehicle.getEncounterId()
                            + " active=" + (getActiveFvVehicle() != null ? getActiveFvVehicle().getEncounterId() : "null")
                            + " visibleCount=" + fvVisibleVehicles.size()
                            + " reservationMatch=" + paidMatch);
                });
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "FV MQTT error", error);
            }
        }, laneId);
        // The heartbeat timeout starts as soon as connect is called, so a feed that never sends a
        // heartbeat can still be detected.
        startFvHeartbeatTimeout();
        startFvServerStatusSync();
    }

    private void runFvOnMainThread(Runnable action) {
        // Callers on the main thread run inline and other threads post to the main looper. Both
        // paths drop the action when the fragment is no longer added, and a posted action checks
        // this when it runs, not when it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!isAdded()) {
                return;
            }
            action.run();
            return;
        }
        fvMainHandler.post(() -> {
            if (!isAdded()) {
                return;
            }
            action.run();
        });
    }

    /**
     * Resets both online flags and the outage-alert flag, so the next outage after a restart can
     * raise its alert again.
     */
    private void stopFvLiveFeed() {
        fvMqttClient.disconnect();
        stopFvHeartbeatTimeout();
        stopFvPaidAdvance();
        stopFvServerStatusSync();
        fvLprOnline = false;
        fvHasSeenLprState = false;
        fvOfflineAlertShownForCurrentOutage = false;
        refreshFvLiveIndicator();
    }

    private void startFvServerStatusSync() {
        if (isFvPaymentOnlyMode()) {
            return;
        }
        if (rvFvMonitor == null || !isFlashVisionEnabled()) {
            return;
        }
        // Cancel any running loop first so repeated starts never stack several 3-second polling
        // loops.
        stopFvServerStatusSync();
        fvServerSyncRunnable = new Runnable() {
            @Override
            public void run() {
                pollFvServerStatuses();
                // The runnable reposts itself every 3000 ms until stopFvServerStatusSync removes
                // it.
                fvServerSyncHandler.postDelayed(this, 3000);
            }
        };
        fvServerSyncHandler.post(fvServerSyncRunnable);
    }

    private void stopFvServerStatusSync() {
        if (fvServerSyncRunnable != null) {
            fvServerSyncHandler.removeCallbacks(fvServerSyncRunnable);
            // Clearing the field makes a second stop call a no-op.
            fvServerSyncRunnable = null;
        }
    }

    private void pollFvServerStatuses() {
        fvServerSyncClient.getStatuses(
                xActionCtrl.getDefaultEventId(),
                getLaneId(),
                fvServerStatusUpdatedAfter,
                new FvServerSyncClient.StatusListener() {
                    @Override
                    public void onStatuses(FvVehicleStatusResponse response) {
                        // Statuses are applied on the main thread and are dropped if the fragment
                        // has been detached. Poll errors are only logged, and the loop keeps
                        // running.
                        runFvOnMainThread(() -> applyFvServerStatuses(response));
                    }

                    @Override
                    public void onError(Throwable error) {
                        Utils.addActivityLog("fv server status poll failed: " + error.getMessage(), "FV_DIAG");
                    }
                });
    }

}
