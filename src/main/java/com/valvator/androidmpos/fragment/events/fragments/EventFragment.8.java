package com.valvator.androidmpos.fragment.events.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A single fragment acts as the ViewPager page listener, the validation view and the callback for
 * each ticket provider interface listed here.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView,
        TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack,
        ParkonectController.ParkonectCallback {

    private static final String TAG;

    /**
     * Process-wide mirror of the last applied dark-mode flag. It is shared by all instances and
     * updated only from applyMonitorTheme.
     */
    private static volatile boolean FV_EVENT_DARK_MODE = false;

    private ViewPager viewPager;
    private TabLayout tabsStrip;
    private RecyclerView rvFvMonitor;
    private LinearLayout mainLayout;
    private LinearLayout spaceLayout;
    private View fvRootLayout;
    private View fvMonitorPage;
    private View fvVehicleDetailPanel;
    private View fvEventLeftPanel;
    private View fvEventReceiptPanel;
    private View fvEventRightPanel;
    private View fvEventTotalDueCard;
    private View fvLotLaneButton;
    private View fvLotLaneClickTarget;
    private View fvLotLaneRow;
    private View fvLprIndicatorView;
    private View fvMonitorListContainer;
    private Button btnFvSkipVehicleInline;
    private FvVehicleAdapter fvVehicleAdapter;
    private ImageView ivFvVehicleMainInline;
    private SwitchMaterial switchFvShowPaidInline;
    private TextView tvFvDetailColorLabel;
    private TextView tvFvDetailColorValue;
    private TextView tvFvDetailTimeLabel;
    private TextView tvFvDetailTimeValue;
    private TextView tvFvDetailVehicleLabel;
    private TextView tvFvDetailVehicleValue;
    private TextView tvFvEmptyState;
    private TextView tvFvEventPageTitle;
    private TextView tvFvImageLoadingInline;
    private TextView tvFvLotLane;
    private TextView tvFvTotalDueLabel;
    private TextView tvFvVehicleMetaInline;
    private TextView txtAmount;

    private boolean fvDarkModeEnabled = false;

    /**
     * One client per fragment, reused by every image download so calls share its connection pool.
     */
    private final OkHttpClient fvImageHttpClient = new OkHttpClient();

    /**
     * Blocking download that returns null on any failure: a non-2xx code, a missing or empty body,
     * bytes BitmapFactory cannot decode, or any exception. Callers must treat null as "no image".
     * Because execute() runs on the calling thread, call this off the main thread; on the main
     * thread Android raises an exception that the catch turns into a null result.
     */
    private Bitmap downloadFvBitmap(String imageUrl) {
        try {
            Request request = new Request.Builder()
                    .url(imageUrl)
                    .get()
                    .build();

            Response response = fvImageHttpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("FV_MONITOR", "download failed code=" + response.code() + " url=" + imageUrl);
                    return null;
                }

                // bytes() reads the whole body into memory and consumes it, so the body cannot be
                // read a second time from this response.
                byte[] bytes = response.body().bytes();

                if (bytes == null || bytes.length == 0) {
                    Log.e("FV_MONITOR", "download failed empty body url=" + imageUrl);
                    return null;
                }

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // A null bitmap is logged but still returned. Null from here means the bytes
                // arrived but were not a decodable image.
                if (bitmap == null) {
                    Log.e("FV_MONITOR", "download failed decode null url=" + imageUrl + " bytes=" + bytes.length);
                }

                return bitmap;
            } finally {
                // Closing in finally releases the connection on every path, including the early
                // null returns above. Without it each failed download would hold a pooled
                // connection open.
                response.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "FV image download error", e);
            Log.e("FV_MONITOR", "download exception url=" + imageUrl + " error=" + e);
            return null;
        }
    }

    /**
     * Defaults to online, so the indicator shows the live feed until an offline state is reported.
     */
    private boolean fvLprOnline = true;
    private boolean fvHasSeenLprState = true;
    private boolean fvOfflineAlertShownForCurrentOutage = false;

    private TextView tvFvStatusHeader;
    private TextView tvLotLane;
    private TextView tvLotLaneName;
    private TextView tvAvailabilityCount;
    private TextView tvLotCapacity;
    private TextView tvFvEventLabelVehicle;
    private TextView tvFvEventLabelColor;
    private TextView tvFvEventLabelTime;
    private TextView tvFvEventVehicleValue;
    private TextView tvFvEventColorValue;
    private TextView tvFvEventTimeValue;
    private ImageView ivFvEventVehicleMain;
    private View btnFvHeaderBackToMonitor;

    /**
     * With no indicator view bound this returns before touching the header text as well, so both
     * stay as they were.
     */
    private void refreshFvLiveIndicator() {
        if (fvLprIndicatorView == null) return;

        if (tvFvStatusHeader != null) {
            tvFvStatusHeader.setText(fvLprOnline
                    ? "Live - LPR Feed Active"
                    : getString(R.string.fv_lpr_offline));
        }

        if (fvLprOnline) {
            // Blinking is stopped before the green dot and full alpha are set, so a running blink
            // cannot overwrite them afterwards.
            stopFvStatusBlinking();
            fvLprIndicatorView.setBackgroundResource(R.drawable.fv_status_dot_green);
            fvLprIndicatorView.setAlpha(1f);
        } else {
            startFvStatusBlinking(fvLprIndicatorView);
        }
    }

    /**
     * Starts from the online state with the outage alert cleared, so the first real offline report
     * counts as a new outage and may alert.
     */
    private void initializeFvLiveIndicatorState() {
        fvLprOnline = true;
        fvHasSeenLprState = true;
        fvOfflineAlertShownForCurrentOutage = false;
    }

    /**
     * Every target is null-checked, so this can run before views are bound or with any argument
     * null. It reads fvDarkModeEnabled and isFvPaymentOnlyMode() at call time; call it again after
     * either changes.
     */
    private void applyMonitorTheme(View header, View topBar, View detailsPanel,
                                   TextView tvLiveText, ImageButton btnTheme,
                                   TextView tvLaneLabel, TextView tvPrimaryText, TextView tvSecondaryText,
                                   ImageView ivLaneIcon, Button btnToggleView) {
        if (header != null) {
            // The header keeps the same blue in both modes.
            header.setBackgroundColor(Color.parseColor("#214D95"));
        }

        if (topBar != null) {
            topBar.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (detailsPanel != null) {
            detailsPanel.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvMonitorPage != null) {
            fvMonitorPage.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvRootLayout != null) {
            fvRootLayout.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (tvLiveText != null) {
            // Sets the live text unconditionally, without reading fvLprOnline.
            tvLiveText.setText("Live - LPR Feed Active");
        }

        if (btnTheme != null) {
            btnTheme.setImageResource(fvDarkModeEnabled ? R.drawable.ic_fv_moon : R.drawable.ic_fv_sun);
        }

        if (tvFvLotLane != null) {
            tvFvLotLane.setBackgroundColor(Color.TRANSPARENT);
            tvFvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (fvLotLaneButton != null) {
            fvLotLaneButton.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_lot_lane_button_bg_dark : R.drawable.fv_lot_lane_button_bg);
        }

        if (tvLotLane != null) {
            tvLotLane.setBackgroundColor(Color.TRANSPARENT);
            tvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (fvLotLaneClickTarget != null) {
            fvLotLaneClickTarget.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams params = fvLotLaneClickTarget.getLayoutParams();
            if (params != null) {
                // The click target is 48dp tall in payment-only mode and 44dp otherwise.
                params.height = dpToPx(isFvPaymentOnlyMode() ? 48 : 44);
                fvLotLaneClickTarget.setLayoutParams(params);
            }
            fvLotLaneClickTarget.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        }

        if (fvLotLaneRow != null) {
            ViewGroup.LayoutParams params = fvLotLaneRow.getLayoutParams();
            // Width is switched to WRAP_CONTENT only in payment-only mode. Outside that mode the
            // width is left as it is and not restored.
            if (params != null && isFvPaymentOnlyMode()) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                fvLotLaneRow.setLayoutParams(params);
            }
            fvLotLaneRow.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_lot_lane_button_bg_dark
                    : R.drawable.fv_lot_lane_button_bg);
            // Payment-only mode adds 6dp of vertical padding. Horizontal padding stays 14dp/18dp
            // in both modes.
            if (isFvPaymentOnlyMode()) {
                fvLotLaneRow.setPadding(dpToPx(14), dpToPx(6), dpToPx(18), dpToPx(6));
            } else {
                fvLotLaneRow.setPadding(dpToPx(14), 0, dpToPx(18), 0);
            }
        }

        if (spaceLayout != null) {
            ViewGroup.LayoutParams params = spaceLayout.getLayoutParams();
            // Same rule as the lot lane row: the width shrinks to WRAP_CONTENT only in
            // payment-only mode and is never widened back here.
            if (params != null && isFvPaymentOnlyMode()) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                spaceLayout.setLayoutParams(params);
            }
            spaceLayout.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_lot_lane_button_bg_dark
                    : R.drawable.fv_lot_lane_button_bg);
            spaceLayout.setPadding(dpToPx(22), dpToPx(6), dpToPx(22), dpToPx(6));
        }

        if (tvPrimaryText != null) {
            tvPrimaryText.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvSecondaryText != null) {
            tvSecondaryText.setTextColor(fvDarkModeEnabled ? Color.parseColor("#8A8A8A") : Color.parseColor("#3F4A57"));
        }

        styleFvShowPaidSwitch(switchFvShowPaidInline);

        if (ivLaneIcon != null) {
            ivLaneIcon.setColorFilter(fvDarkModeEnabled ? Color.parseColor("#D4E0F6") : Color.parseColor("#111111"));
        }

        if (btnToggleView != null) {
            btnToggleView.setBackgroundResource(R.drawable.fv_button_primary);
        }

        if (fvVehicleDetailPanel != null) {
            if (fvDarkModeEnabled) {
                fvVehicleDetailPanel.setBackgroundColor(Color.parseColor("#111111"));
            } else {
                fvVehicleDetailPanel.setBackgroundResource(R.drawable.fv_vehicle_detail_panel_bg);
            }
        }

        if (tvFvVehicleMetaInline != null) {
            tvFvVehicleMetaInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F4F4F4") : Color.parseColor("#111111"));
        }

        if (tvFvDetailVehicleLabel != null) {
            tvFvDetailVehicleLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailColorLabel != null) {
            tvFvDetailColorLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailTimeLabel != null) {
            tvFvDetailTimeLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailVehicleValue != null) {
            tvFvDetailVehicleValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvFvDetailColorValue != null) {
            tvFvDetailColorValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvFvDetailTimeValue != null) {
            tvFvDetailTimeValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (fvEventLeftPanel != null) {
            fvEventLeftPanel.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#F2F2F2"));
        }

        if (fvEventRightPanel != null) {
            fvEventRightPanel.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#FFFFFF"));
        }

        if (fvEventTotalDueCard != null) {
            fvEventTotalDueCard.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_button_secondary_dark
                    : R.drawable.fv_summary_card_bg);
        }

        if (tvFvTotalDueLabel != null) {
            tvFvTotalDueLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#ECECEC") : Color.parseColor("#56606B"));
        }

        if (txtAmount != null) {
            txtAmount.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#111111"));
        }

        if (mainLayout != null) {
            mainLayout.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (tabsStrip != null) {
            tabsStrip.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#252A31") : Color.parseColor("#FFFFFF"));
            // Text colors are set before applyFvTabTheme(), so anything that method styles is
            // applied on top of them.
            tabsStrip.setTabTextColors(getFvTabTextColor(false), getFvTabTextColor(true));
            applyFvTabTheme();
        }
        if (viewPager != null) {
            viewPager.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvMonitorListContainer != null) {
            fvMonitorListContainer.setBackgroundResource(getFvMonitorListBackgroundRes());
        }

        if (rvFvMonitor != null) {
            rvFvMonitor.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#F3F4F6"));
        }

        if (tvFvEmptyState != null) {
            tvFvEmptyState.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D8DDE5") : Color.parseColor("#556170"));
        }

        if (fvEventReceiptPanel != null) {
            fvEventReceiptPanel.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#111111") : Color.parseColor("#FFFFFF"));
        }

        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_button_secondary_light);
            btnFvSkipVehicleInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F1F4F8") : Color.parseColor("#4E4E4E"));
        }

        if (tvFvImageLoadingInline != null) {
            // The leading CC is the alpha byte: 0xCC = 204 of 255, about 80% opaque, so the image
            // stays faintly visible behind the loading text.
            tvFvImageLoadingInline.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#CC1C1C1C") : Color.parseColor("#CCFFFFFF"));
            tvFvImageLoadingInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F1F4F8") : Color.parseColor("#2A2A2A"));
        }

        styleFvMediaFrame(ivFvVehicleMainInline);
        styleFvMediaFrame(ivFvEventVehicleMain);

        // This second color assignment to tvFvLotLane runs after the one above, so these values
        // are the ones left on screen.
        if (tvFvLotLane != null) {
            tvFvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (tvLotLaneName != null) {
            tvLotLaneName.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (tvAvailabilityCount != null) {
            tvAvailabilityCount.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#1E1E1E"));
        }

        if (tvLotCapacity != null) {
            tvLotCapacity.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D8D8D8") : Color.parseColor("#535353"));
        }

        if (tvFvEventPageTitle != null) {
            tvFvEventPageTitle.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#374459"));
        }

        if (tvFvEventLabelVehicle != null) {
            tvFvEventLabelVehicle.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventLabelColor != null) {
            tvFvEventLabelColor.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventLabelTime != null) {
            tvFvEventLabelTime.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventVehicleValue != null) {
            tvFvEventVehicleValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        if (tvFvEventColorValue != null) {
            tvFvEventColorValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        if (tvFvEventTimeValue != null) {
            tvFvEventTimeValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        // The field is declared as View. Text color is applied only when the bound view is a
        // TextView, a type Button also extends; any other view gets no text color.
        if (btnFvHeaderBackToMonitor instanceof TextView) {
            ((TextView) btnFvHeaderBackToMonitor).setTextColor(
                    fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#4A4A4A")
            );
        }

        // The static copy is written only after every view has been themed. Because it is
        // volatile, other threads reading it see the mode this instance last applied.
        FV_EVENT_DARK_MODE = fvDarkModeEnabled;

        // The adapter gets the flag after the static mirror is written and before the summary
        // panel is themed.
        if (fvVehicleAdapter != null) {
            fvVehicleAdapter.setDarkModeEnabled(fvDarkModeEnabled);
        }

        applySummaryPanelTheme();
        // Passes true both when no monitor page is bound and when it is visible. A missing monitor
        // page is therefore treated the same as showing it.
        applyEventVehiclePanelVisibility(fvMonitorPage == null || fvMonitorPage.getVisibility() == View.VISIBLE);
    }
}
