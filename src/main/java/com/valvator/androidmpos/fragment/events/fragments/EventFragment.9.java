package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Event screen with a tab pager for sales, validation and VIP, plus a vehicle monitor panel,
 * alerts and ticket-provider callbacks.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {
    private EditText etScan;
    private TabLayout tabsStrip;
    private FragmentAdapter adapter;
    private ViewPager viewPager;
    /**
     * Tab positions; a negative value means that tab is absent and is skipped when theming. VIP
     * starts at -1, so it has no tab until set.
     */
    private int SALES_POS = 0;
    private int VALIDATION_POS = 0;
    private int VIP_POS = -1;


    private MainActivityCallBack callBack;
    protected WeakReference<Context> weakCtx;


    private View fvEventLeftPanel;
    private RecyclerView rvFvMonitor;

    private View btnFvHeaderBackToMonitor;
    private Handler fvUiHandler;

    private Runnable fvStatusBlinkRunnable;
    private ToneGenerator fvToneGenerator;
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private FvVehicleUiModel fvSelectedVehicle;
    private FvVehicleUiModel fvDetailVehicle;
    private boolean fvDetailPanelDismissed = true;
    private boolean fvProcessingUnseenVehicle = false;
    private boolean fvDarkModeEnabled = false;
    private boolean fvSoundAlertsEnabled = true;
    private boolean fvUnpaidNotificationsEnabled = true;
    private boolean fvPaidNotificationsEnabled = true;
    private boolean fvHapticAlertsEnabled = true;
    private boolean fvLprOnline = true;
    private boolean fvTitleBarHiddenForMonitor = false;

    /**
     * The three cases are exclusive. Payment-only mode hides both the panel and the back button. A
     * details prompt shows the panel only. Otherwise the panel and the back-to-monitor button swap
     * on fvProcessingUnseenVehicle.
     */
    private void applyEventVehiclePanelVisibility(boolean showDetailsPrompt) {
        if (fvEventLeftPanel == null) {
            return;
        }

        if (isFvPaymentOnlyMode()) {
            fvEventLeftPanel.setVisibility(View.GONE);
            if (btnFvHeaderBackToMonitor != null) {
                btnFvHeaderBackToMonitor.setVisibility(View.GONE);
            }
            return;
        }

        if (showDetailsPrompt) {
            fvEventLeftPanel.setVisibility(View.VISIBLE);
            if (btnFvHeaderBackToMonitor != null) {
                btnFvHeaderBackToMonitor.setVisibility(View.GONE);
            }
            return;
        }

        fvEventLeftPanel.setVisibility(fvProcessingUnseenVehicle ? View.GONE : View.VISIBLE);
        if (btnFvHeaderBackToMonitor != null) {
            btnFvHeaderBackToMonitor.setVisibility(fvProcessingUnseenVehicle ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshFvEventTabTheme() {
        if (adapter == null || viewPager == null) {
            return;
        }
        // instantiateItem hands back the fragment at that position, creating it if needed. Any
        // failure is swallowed so a theming problem cannot break the screen.
        try {
            if (SALES_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, SALES_POS);
                if (f instanceof FragmentSales) {
                    ((FragmentSales) f).applyFvTheme();
                }
            }
            if (VALIDATION_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, VALIDATION_POS);
                if (f instanceof FragmentMultipleValidation) {
                    ((FragmentMultipleValidation) f).applyFvTheme();
                } else if (f instanceof FragmentValidation) {
                    ((FragmentValidation) f).applyFvTheme();
                }
            }
            if (VIP_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, VIP_POS);
                if (f instanceof FragmentVIP) {
                    ((FragmentVIP) f).applyFvTheme();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Swaps each tab's label for a custom TextView, then forces equal-width tabs. Each call adds
     * one more tab-selection listener.
     */
    private void applyTabletTabSizing() {
        if (tabsStrip == null) {
            return;
        }

        for (int i = 0; i < tabsStrip.getTabCount(); i++) {
            TabLayout.Tab tab = tabsStrip.getTabAt(i);
            if (tab != null) {
                TextView tv = new TextView(getContext());
                tv.setText(tab.getText());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(20f);
                tv.setTypeface(null, android.graphics.Typeface.BOLD);
                tv.setTextColor(getFvTabTextColor(i == tabsStrip.getSelectedTabPosition()));
                tv.setBackgroundColor(getFvTabBackgroundColor(i == tabsStrip.getSelectedTabPosition()));

                int hp = dpToPx(12);
                int vp = dpToPx(6);
                tv.setPadding(hp, vp, hp, vp);
                tab.setCustomView(tv);
            }
        }

        // Child 0 is the TabLayout's strip of tab views. Width 0 with weight 1 splits the row
        // evenly, and margins, padding and minimum width are cleared so nothing skews the split.
        View slidingStrip = tabsStrip.getChildAt(0);
        if (slidingStrip instanceof LinearLayout) {
            LinearLayout tabsContainer = (LinearLayout) slidingStrip;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View tabView = tabsContainer.getChildAt(i);
                // Assumes every tab view carries margin layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = 1f;
                }
                lp.rightMargin = 0;
                tabView.setLayoutParams(lp);
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                tabView.setBackgroundColor(getFvTabBackgroundColor(i == tabsStrip.getSelectedTabPosition()));

                if (tabView instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) tabView;
                    for (int j = 0; j < vg.getChildCount(); j++) {
                        View child = vg.getChildAt(j);
                        ViewGroup.LayoutParams clp = child.getLayoutParams();
                        if (clp != null) {
                            clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            child.setLayoutParams(clp);
                        }
                    }
                }
            }
        }

        // A reselect counts as selected. Each event repaints every tab because select and unselect
        // fire separately and either one alone would leave a stale colour.
        tabsStrip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabletTabText(tab, true);
                applyFvTabTheme();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabletTabText(tab, false);
                applyFvTabTheme();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabletTabText(tab, true);
                applyFvTabTheme();
            }
        });
        applyFvTabTheme();
    }

    private void updateTabletTabText(TabLayout.Tab tab, boolean selected) {
        if (tab == null || !(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) tab.getCustomView();
        tv.setTextColor(getFvTabTextColor(selected));
        tv.setBackgroundColor(getFvTabBackgroundColor(selected));
        // Unselected tabs are slightly dimmed on top of their colour change.
        tv.setAlpha(selected ? 1f : 0.92f);
    }

    private void applyFvTabTheme() {
        if (tabsStrip == null) {
            return;
        }
        int selected = tabsStrip.getSelectedTabPosition();
        for (int i = 0; i < tabsStrip.getTabCount(); i++) {
            updateTabletTabText(tabsStrip.getTabAt(i), i == selected);
        }
        View slidingStrip = tabsStrip.getChildAt(0);
        if (slidingStrip instanceof LinearLayout) {
            LinearLayout tabsContainer = (LinearLayout) slidingStrip;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View tabView = tabsContainer.getChildAt(i);
                tabView.setBackgroundColor(getFvTabBackgroundColor(i == selected));
            }
        }
    }

    private int getFvTabTextColor(boolean selected) {
        if (fvDarkModeEnabled) {
            return Color.parseColor(selected ? "#FFFFFF" : "#C9CED6");
        }
        return Color.parseColor(selected ? "#1F4B96" : "#111111");
    }

    private int getFvTabBackgroundColor(boolean selected) {
        if (fvDarkModeEnabled) {
            return Color.parseColor(selected ? "#4A4F57" : "#2B3037");
        }
        // In light mode the tab has no fill of its own, so the strip's background shows through.
        return Color.TRANSPARENT;
    }

    /**
     * For example, at density 2.0, 12 dp becomes 24 px; at 1.5, 6 dp becomes 9 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Stops any earlier loop first so only one runnable drives the dot. When online, the dot turns
     * solid green and the loop ends without rescheduling; it only restarts through another call.
     * When offline, it toggles between full and 0.25 alpha every 550 ms, a full blink of 1100 ms.
     */
    private void startFvStatusBlinking(View statusCircle) {
        stopFvStatusBlinking();
        if (statusCircle == null) {
            return;
        }
        fvUiHandler = new Handler();
        fvStatusBlinkRunnable = new Runnable() {
            private boolean visible = true;

            @Override
            public void run() {
                if (fvLprOnline) {
                    statusCircle.setBackgroundResource(R.drawable.fv_status_dot_green);
                    statusCircle.setAlpha(1f);
                } else {
                    statusCircle.setBackgroundResource(R.drawable.fv_status_dot_red);
                    statusCircle.setAlpha(visible ? 1f : 0.25f);
                    visible = !visible;
                    // The handler is null after stopFvStatusBlinking, so a tick already running
                    // does not repost itself.
                    if (fvUiHandler != null) {
                        fvUiHandler.postDelayed(this, 550);
                    }
                }
            }
        };
        fvUiHandler.post(fvStatusBlinkRunnable);
    }

    private void stopFvStatusBlinking() {
        if (fvUiHandler != null && fvStatusBlinkRunnable != null) {
            fvUiHandler.removeCallbacks(fvStatusBlinkRunnable);
        }
        fvStatusBlinkRunnable = null;
        fvUiHandler = null;
    }

    private void syncFlashVisionChrome() {
        if (callBack == null || rvFvMonitor == null) {
            return;
        }

        // The flag makes hideTitleBar(true) run at most once while the monitor is shown.
        if (isFlashVisionEnabled() && !fvTitleBarHiddenForMonitor) {
            callBack.hideTitleBar(true);
            fvTitleBarHiddenForMonitor = true;
        }
    }

    private void hideScanKeyboard() {
        if (getActivity() == null) {
            return;
        }

        // Both the window mode and the field's own flag are set so focusing the scan field never
        // raises the keyboard, while typed or scanned input still reaches it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (etScan != null) {
            etScan.setShowSoftInputOnFocus(false);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etScan.getWindowToken(), 0);
            }
        }
    }


    /**
     * Haptic feedback plays even when unpaid notifications are off; only the tone is dropped. The
     * tone is also gated by fvSoundAlertsEnabled inside playFvTone.
     */
    private void playUnpaidArrivalAlert() {
        if (!fvUnpaidNotificationsEnabled) {
            playFvHaptic(250);
            return;
        }
        playFvTone(93, 400);
        playFvHaptic(250);
    }

    /**
     * Same rule as the unpaid alert, with a shorter tone and vibration.
     */
    private void playPaidDetectionAlert() {
        if (!fvPaidNotificationsEnabled) {
            playFvHaptic(120);
            return;
        }
        playFvTone(25, 180);
        playFvHaptic(120);
    }

    private void playFvTone(int toneType, int durationMs) {
        if (!fvSoundAlertsEnabled) {
            return;
        }

        if (fvToneGenerator == null) {
            // Created on first use and reused, at volume 80 of ToneGenerator's 0–100 range.
            fvToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        fvToneGenerator.startTone(toneType, durationMs);
    }

    private void playFvHaptic(long durationMs) {
        // weakCtx is dereferenced here, so it must be assigned before any alert plays. If the
        // context has been collected, no vibration is made.
        if (!fvHapticAlertsEnabled || weakCtx.get() == null) {
            return;
        }

        try {
            Vibrator vibrator = (Vibrator) weakCtx.get().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(durationMs);
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Keeps the list ordered oldest detection first. Collections.sort is stable, so equal
     * timestamps keep their arrival order. Only new, unpaid vehicles raise an alert.
     */
    private void addVehicleToMonitor(FvVehicleUiModel vehicle, boolean isNewEvent) {
        fvAllVehicles.add(vehicle);
        Collections.sort(fvAllVehicles, (a, b) ->
                Long.compare(a.getDetectedAtEpochMs(), b.getDetectedAtEpochMs()));

        if (isNewEvent && !vehicle.isPaid()) {
            playUnpaidArrivalAlert();
        }
    }

    private void skipFvVehicle(FvVehicleUiModel vehicle) {
        // When skipping is disallowed, the vehicle stays listed and only its action buttons are
        // refreshed.
        if (!isVisionSkipAllowed()) {
            updateFvDetailActionButtons(vehicle);
            Utils.addActivityLog("fv skip ignored because VisionAllowSkip is disabled", "FV_DIAG");
            return;
        }
        removeFvVehicleFromMonitor(vehicle, true);
    }

    private void removeFvVehicleFromMonitor(FvVehicleUiModel vehicle, boolean skipped) {
        // Acts on the list's own instance with the same encounter id when one is found, so the
        // flags and the removal hit the monitored object rather than a copy.
        FvVehicleUiModel visibleVehicle = findVisibleFvVehicle(vehicle.getEncounterId());
        FvVehicleUiModel monitorVehicle = visibleVehicle == null ? vehicle : visibleVehicle;

        monitorVehicle.setSkipped(skipped);
        monitorVehicle.setProcessed(true);
        // Only skips are reported to the server here; a plain removal just marks the vehicle
        // processed.
        if (skipped) {
            publishFvServerStatus(monitorVehicle, "Skipped", "skip");
        }
        fvAllVehicles.remove(monitorVehicle);

        // Selection and detail are cleared and the panel is marked dismissed before re-rendering,
        // so the list never points at a vehicle that is gone.
        fvSelectedVehicle = null;
        fvDetailVehicle = null;
        fvDetailPanelDismissed = true;
        Utils.addActivityLog("fv vehicle removed: encounter=" + monitorVehicle.getEncounterId()
                + ", plate=" + monitorVehicle.getPlate()
                + ", skipped=" + skipped
                + ", paid=" + monitorVehicle.isPaid(), "FV_DIAG");
        renderVehicleMonitorList();
    }
}
