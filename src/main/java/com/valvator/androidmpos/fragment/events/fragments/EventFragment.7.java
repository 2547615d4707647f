package com.valvator.androidmpos.fragment.events.fragments;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.activity.fv.FvImageSigningClient;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.database.manager.TableExternalSourceLots;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback{

    private static final String TAG;

    private final Handler fvImageRetryHandler = new Handler();
    private final FvImageSigningClient fvImageSigningClient = new FvImageSigningClient();
    private int fvPaidRetentionSeconds = 30;
    private final Handler fvHeartbeatHandler = new Handler();
    private final Handler fvRelativeTimeHandler = new Handler();
    private final Handler fvClockHandler = new Handler();

    private RecyclerView rvFvMonitor;
    private ImageView ivFvEventVehicleMain;
    private ProgressBar progressFvEventImageLoading;
    private TextView tvFvDate;
    private TextView tvFvDateTime;

    /**
     * When true, paid vehicles stay at the top until removed by other means.
     */
    private boolean fvKeepPaidUntilSwipe = false;
    private String fvPaidAdvanceEncounterId;
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private List<FvVehicleUiModel> fvVisibleVehicles = new ArrayList<>();
    private Runnable fvPaidAdvanceRunnable;
    private FvVehicleUiModel fvDetailVehicle;
    private FvVehicleUiModel fvSelectedVehicle;
    private Runnable fvRelativeTimeRunnable;
    private Runnable fvClockRunnable;
    /**
     * True means no vehicle is active; syncFvActiveVehicle clears both selections while it is set.
     */
    private boolean fvDetailPanelDismissed = true;

    // Location name is only resolved for "PW" external sources.
    private String resolveSourceLocationName(Reservations reservations) {
        // Ids that are not positive resolve to an empty name.
        int externalSourceId = Utils.tryParseInt(reservations.getExternalSource());
        int lotId = Utils.tryParseInt(reservations.getLotId());
        if (externalSourceId > 0 && lotId > 0) {
            if (!"PW".equalsIgnoreCase(new TableExternalSource().getSourceType(Integer.toString(externalSourceId)))) {
                return "";
            }
            String sourceLocationName = new TableExternalSourceLots().getSourceLocationName(externalSourceId, lotId);
            if (Utils.checkStringNotEmpty(sourceLocationName)) {
                return sourceLocationName.trim();
            }
        }
        return "";
    }

    private void signVehicleImages(FvVehicleUiModel vehicle, FvMqttClient.Detection detection) {
        ArrayList<String> imagePaths = new ArrayList<>();
        if (Utils.checkStringNotEmpty(detection.mainImagePath)) {
            imagePaths.add(detection.mainImagePath);
        }
        if (Utils.checkStringNotEmpty(detection.lpCropPath)) {
            imagePaths.add(detection.lpCropPath);
        }
        // With no paths there is nothing to sign, so no listener callback happens.
        if (imagePaths.isEmpty()) {
            Utils.addActivityLog("sign skipped: encounter=" + vehicle.getEncounterId() + ", no image paths", "FV_DIAG");
            return;
        }
        fvImageSigningClient.signImages(imagePaths, new FvImageSigningClient.Listener() {
            @Override
            public void onSigned(List<String> signedUrls) {
                // The signed URLs come back in the order of imagePaths. The main image is first
                // when it has a path, so the plate URL sits at index 1 with a main image and at
                // index 0 without one.
                int index = 0;
                if (Utils.checkStringNotEmpty(detection.mainImagePath)) {
                    if (signedUrls.size() > index) {
                        vehicle.setMainImageUrl(signedUrls.get(index));
                    }
                    index++;
                }
                if (Utils.checkStringNotEmpty(detection.lpCropPath) && signedUrls.size() > index) {
                    vehicle.setPlateImageUrl(signedUrls.get(index));
                }
                Utils.addActivityLog("sign success: encounter=" + vehicle.getEncounterId()
                        + ", signedCount=" + signedUrls.size()
                        + ", mainUrl=" + vehicle.getMainImageUrl()
                        + ", plateUrl=" + vehicle.getPlateImageUrl(), "FV_DIAG");
                android.util.Log.e("FV_MONITOR", "sign success encounter=" + vehicle.getEncounterId() + " signedCount=" + signedUrls.size() + " mainUrl=" + vehicle.getMainImageUrl() + " plateUrl=" + vehicle.getPlateImageUrl());
                prefetchFvVehicleBitmaps(vehicle);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                        Log.d(TAG, "FV signed images encounter=" + vehicle.getEncounterId()
                                + " active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null")
                                + " main=" + vehicle.getMainImageUrl()
                                + " plate=" + vehicle.getPlateImageUrl());
                        if (activeVehicle != null
                                && activeVehicle.getEncounterId().equals(vehicle.getEncounterId())
                                && !fvDetailPanelDismissed) {
                            // The rebind looks the vehicle up again by encounter id, so the panel
                            // shows the instance currently in the lists.
                            bindVehicleMonitorDetails(findVisibleFvVehicle(vehicle.getEncounterId()));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "FV image signing error", error);
                android.util.Log.e("FV_MONITOR", "sign error encounter=" + vehicle.getEncounterId() + " error=" + error);
                Utils.addActivityLog("sign error: encounter=" + vehicle.getEncounterId() + ", error=" + error.getMessage(), "FV_DIAG");
            }
        });
    }

    private void prefetchFvVehicleBitmaps(FvVehicleUiModel fvVehicleUiModel) {
        prefetchFvVehicleBitmaps(fvVehicleUiModel, 0);
    }

    private void prefetchFvVehicleBitmaps(FvVehicleUiModel fvVehicleUiModel, int attempt) {
        // Downloads run on a new thread. The model is updated there, and only the rebind goes to
        // the UI thread.
        new Thread(() -> {
            // Bitmaps already held are kept, so a retry downloads only the image that is still
            // missing.
            android.graphics.Bitmap mainBitmap = fvVehicleUiModel.getMainImageBitmap();
            android.graphics.Bitmap plateBitmap = fvVehicleUiModel.getPlateImageBitmap();
            if (mainBitmap == null && Utils.checkStringNotEmpty(fvVehicleUiModel.getMainImageUrl())) {
                mainBitmap = downloadFvBitmap(fvVehicleUiModel.getMainImageUrl());
            }
            if (plateBitmap == null && Utils.checkStringNotEmpty(fvVehicleUiModel.getPlateImageUrl())) {
                plateBitmap = downloadFvBitmap(fvVehicleUiModel.getPlateImageUrl());
            }
            fvVehicleUiModel.setMainImageBitmap(mainBitmap);
            fvVehicleUiModel.setPlateImageBitmap(plateBitmap);
            fvVehicleUiModel.setImageLoadAttempt(attempt);
            boolean hasMainBitmap = mainBitmap != null;
            boolean hasPlateBitmap = plateBitmap != null;
            // The failed flag is cleared on every pass and set again only once the retries are
            // used up, so a later success clears an earlier failure.
            fvVehicleUiModel.setImageLoadFailed(false);
            android.util.Log.d("FV_MONITOR", "prefetch complete encounter=" + fvVehicleUiModel.getEncounterId()
                    + " attempt=" + attempt
                    + " mainReady=" + hasMainBitmap
                    + " plateReady=" + hasPlateBitmap);
            boolean needsRetry = (!hasMainBitmap && Utils.checkStringNotEmpty(fvVehicleUiModel.getMainImageUrl()))
                    || (!hasPlateBitmap && Utils.checkStringNotEmpty(fvVehicleUiModel.getPlateImageUrl()));
            if (needsRetry && attempt < 5) {
                // Retries back off linearly at 800 ms × (attempt + 1), so 800, 1600, 2400, 3200
                // and 4000 ms for attempts 0 to 4. That makes at most six download passes before
                // the load is marked failed.
                fvImageRetryHandler.postDelayed(() -> prefetchFvVehicleBitmaps(fvVehicleUiModel, attempt + 1), 800L * (attempt + 1));
            } else if (needsRetry) {
                fvVehicleUiModel.setImageLoadFailed(true);
            }
            // The UI is rebound only while attached, and only when this vehicle is the active one
            // and the panel is open.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                if (activeVehicle != null
                        && activeVehicle.getEncounterId().equals(fvVehicleUiModel.getEncounterId())
                        && !fvDetailPanelDismissed) {
                    bindVehicleMonitorDetails(findVisibleFvVehicle(fvVehicleUiModel.getEncounterId()));
                }
            });
        }).start();
    }

    private void maybeAdvancePaidVehicle() {
        // While paid vehicles are kept until swiped, no automatic removal is ever scheduled.
        if (fvKeepPaidUntilSwipe) {
            stopFvPaidAdvance();
            return;
        }
        if (fvVisibleVehicles.isEmpty()) {
            stopFvPaidAdvance();
            return;
        }
        FvVehicleUiModel topVehicle = fvVisibleVehicles.get(0);
        if (!topVehicle.isPaid()) {
            stopFvPaidAdvance();
            return;
        }
        // If the same top vehicle already has a pending advance, the timer is left alone.
        // Otherwise every render would push its removal back by another full retention period.
        if (topVehicle.getEncounterId().equals(fvPaidAdvanceEncounterId) && fvPaidAdvanceRunnable != null) {
            return;
        }
        stopFvPaidAdvance();
        final String encounterId = topVehicle.getEncounterId();
        fvPaidAdvanceEncounterId = encounterId;
        Utils.addActivityLog("paid advance scheduled: encounter=" + encounterId, "FV_DIAG");
        fvPaidAdvanceRunnable = () -> {
            // This is checked again when the timer fires because the list may have changed during
            // the delay. The vehicle is removed only if it is still on top and still paid.
            FvVehicleUiModel currentTop = fvVisibleVehicles.isEmpty() ? null : fvVisibleVehicles.get(0);
            if (currentTop != null
                    && encounterId.equals(currentTop.getEncounterId())
                    && currentTop.isPaid()) {
                FvVehicleUiModel remove = null;
                for (FvVehicleUiModel candidate : fvAllVehicles) {
                    if (encounterId.equals(candidate.getEncounterId())) {
                        remove = candidate;
                        break;
                    }
                }
                if (remove != null) {
                    fvAllVehicles.remove(remove);
                }
                if (fvSelectedVehicle != null && encounterId.equals(fvSelectedVehicle.getEncounterId())) {
                    fvSelectedVehicle = null;
                }
                if (fvDetailVehicle != null && encounterId.equals(fvDetailVehicle.getEncounterId())) {
                    fvDetailVehicle = null;
                }
                // Removing the paid vehicle also closes the detail panel, even if a different
                // vehicle was open.
                fvDetailPanelDismissed = true;
                Utils.addActivityLog("paid advance removed: encounter=" + encounterId, "FV_DIAG");
                fvPaidAdvanceEncounterId = null;
                fvPaidAdvanceRunnable = null;
                renderVehicleMonitorList();
            } else {
                Utils.addActivityLog("paid advance skipped: encounter=" + encounterId
                        + ", currentTop=" + (currentTop != null ? currentTop.getEncounterId() : "null")
                        + ", currentTopPaid=" + (currentTop != null && currentTop.isPaid()), "FV_DIAG");
                stopFvPaidAdvance();
            }
        };
        // With the default retention of 30 seconds this is 30,000 ms. stopFvPaidAdvance cancels it
        // through the same handler.
        fvHeartbeatHandler.postDelayed(fvPaidAdvanceRunnable, fvPaidRetentionSeconds * 1000L);
    }

    private void stopFvPaidAdvance() {
        if (null != fvPaidAdvanceRunnable) {
            fvHeartbeatHandler.removeCallbacks(fvPaidAdvanceRunnable);
            fvPaidAdvanceRunnable = null;
        }
        fvPaidAdvanceEncounterId = null;
    }

    private String normalizePlate(String value) {
        if (null == value) {
            return "";
        }
        // Locale.US keeps upper-casing independent of the device locale. For example, "ab 12-3"
        // becomes "AB123".
        return value.toUpperCase(Locale.US).replace(" ", "").replace("-", "");
    }

    private long parseUtcMillis(String utcString) {
        if (!Utils.checkStringNotEmpty(utcString)) {
            return 0L;
        }
        try {
            // Fractional seconds are tried first and then the form without them. Both patterns
            // need a trailing zone designator such as "Z". If both fail the result is 0, which
            // callers read as now.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = parser.parse(utcString);
            return parsed != null ? parsed.getTime() : 0L;
        } catch (Exception e) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = parser.parse(utcString);
                return parsed != null ? parsed.getTime() : 0L;
            } catch (Exception ignored) {
                return 0L;
            }
        }
    }

    private long resolveDetectedAtEpochMs(String detectedAtUtc) {
        long parsedMs = parseUtcMillis(detectedAtUtc);
        long nowMs = System.currentTimeMillis();
        if (parsedMs <= 0L) {
            return nowMs;
        }
        // Timestamps more than 30 s ahead of the device clock are treated as detected now, and so
        // are missing or unparsable ones.
        if (parsedMs > (nowMs + 30_000L)) {
            return nowMs;
        }
        return parsedMs;
    }

    private String getRelativeDetectedAt(long detectedAtEpochMs) {
        if (detectedAtEpochMs <= 0L) {
            return "just now";
        }
        long diffMs = System.currentTimeMillis() - detectedAtEpochMs;
        // A future timestamp is clamped to zero difference so it never shows a negative age.
        if (diffMs < 0L) {
            diffMs = 0L;
        }
        // Minutes are truncated. 59,999 ms gives "just now", 90,000 ms gives "1 min ago" and
        // 150,000 ms gives "2 mins ago".
        long mins = diffMs / 60000L;
        if (mins <= 0L) {
            return "just now";
        }
        if (mins == 1L) {
            return "1 min ago";
        }
        return mins + " mins ago";
    }

    private String getRelativeDetectedAt(String detectedAtUtc) {
        return getRelativeDetectedAt(resolveDetectedAtEpochMs(detectedAtUtc));
    }

    private void refreshFvRelativeTimes() {
        for (FvVehicleUiModel value : fvAllVehicles) {
            // The label is recomputed from the stored epoch, so it ages without needing a new
            // detection.
            value.setDetectedAt(getRelativeDetectedAt(value.getDetectedAtEpochMs()));
        }
    }

    private void refreshFvHeaderDateTime() {
        Date now = new Date();
        if (null != tvFvDateTime) {
            tvFvDateTime.setText(new SimpleDateFormat("h:mm a", Locale.US).format(now));
        }
        if (null != tvFvDate) {
            tvFvDate.setText(new SimpleDateFormat("EEE, MMM d", Locale.US).format(now));
        }
    }

    private void startFvClockUpdates() {
        // Stopping first keeps two self-rescheduling runnables from running at once.
        stopFvClockUpdates();
        fvClockRunnable = new Runnable() {
            @Override
            public void run() {
                refreshFvHeaderDateTime();
                fvClockHandler.postDelayed(this, 1000L);
            }
        };
        // The clock is updated immediately and then every second.
        fvClockHandler.post(fvClockRunnable);
    }

    private void stopFvClockUpdates() {
        if (null != fvClockRunnable) {
            fvClockHandler.removeCallbacks(fvClockRunnable);
            fvClockRunnable = null;
        }
    }

    private void startFvRelativeTimeUpdates() {
        stopFvRelativeTimeUpdates();
        fvRelativeTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (rvFvMonitor != null) {
                    renderVehicleMonitorList();
                }
                fvRelativeTimeHandler.postDelayed(this, 30_000L);
            }
        };
        // The first relative-time refresh happens after 30 s rather than immediately. The loop
        // keeps rescheduling even while the list view is absent.
        fvRelativeTimeHandler.postDelayed(fvRelativeTimeRunnable, 30_000L);
    }

    private void stopFvRelativeTimeUpdates() {
        if (null != fvRelativeTimeRunnable) {
            fvRelativeTimeHandler.removeCallbacks(fvRelativeTimeRunnable);
            fvRelativeTimeRunnable = null;
        }
    }

    private void syncFvActiveVehicle() {
        if (fvVisibleVehicles.isEmpty()) {
            fvSelectedVehicle = null;
            fvDetailVehicle = null;
            return;
        }
        // Selections that are no longer visible are dropped. A dismissed panel means there is no
        // active vehicle at all.
        if (fvSelectedVehicle != null && !fvVisibleVehicles.contains(fvSelectedVehicle)) {
            fvSelectedVehicle = null;
        }
        if (fvDetailVehicle != null && !fvVisibleVehicles.contains(fvDetailVehicle)) {
            fvDetailVehicle = null;
        }
        if (fvDetailPanelDismissed) {
            fvSelectedVehicle = null;
            fvDetailVehicle = null;
        }
    }

    /**
     * The detail vehicle takes precedence over the selected one.
     */
    private FvVehicleUiModel getActiveFvVehicle() {
        if (fvDetailVehicle != null) {
            return fvDetailVehicle;
        }
        return fvSelectedVehicle;
    }

    /**
     * Visible vehicles are searched first and all vehicles second. Returns null for an empty id or
     * when nothing matches.
     */
    private FvVehicleUiModel findVisibleFvVehicle(String encounterId) {
        if (!Utils.checkStringNotEmpty(encounterId)) {
            return null;
        }
        for (FvVehicleUiModel value : fvVisibleVehicles) {
            if (encounterId.equals(value.getEncounterId())) {
                return value;
            }
        }
        for (FvVehicleUiModel value : fvAllVehicles) {
            if (encounterId.equals(value.getEncounterId())) {
                return value;
            }
        }
        return null;
    }

    private void selectFvVehicleForMonitor(FvVehicleUiModel vehicle) {
        if (null == vehicle) {
            return;
        }
        // This swaps in the instance held in the lists so that later image updates to it show in
        // the panel.
        FvVehicleUiModel active = findVisibleFvVehicle(vehicle.getEncounterId());
        if (null != active) {
            vehicle = active;
        }
        fvDetailPanelDismissed = false;
        fvSelectedVehicle = vehicle;
        fvDetailVehicle = vehicle;
        Log.d(TAG, "FV select monitor encounter=" + vehicle.getEncounterId()
                + " main=" + vehicle.getMainImageUrl()
                + " plate=" + vehicle.getPlateImageUrl());
        renderVehicleMonitorList();
        bindVehicleMonitorDetails(vehicle);
    }

    private void dismissFvMonitorDetailPanel() {
        fvDetailPanelDismissed = true;
        fvSelectedVehicle = null;
        fvDetailVehicle = null;
        renderVehicleMonitorList();
    }

    /**
     * True when either the main or the plate bitmap has been loaded.
     */
    private boolean hasFvMonitorImage(FvVehicleUiModel vehicle) {
        return vehicle != null && (vehicle.getMainImageBitmap() != null || vehicle.getPlateImageBitmap() != null);
    }

    private void loadFvImage(ImageView imageView, String imageUrl, int placeholderRes) {
        if (null == imageView) {
            return;
        }
        // A placeholderRes of 0 clears the view instead of showing a resource.
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageDrawable(null);
        }
        // The tag is set before the download starts, so a later call for the same view replaces it
        // and the earlier result is not bound.
        imageView.setTag(imageUrl);
        if (!Utils.checkStringNotEmpty(imageUrl)) {
            android.util.Log.d("FV_MONITOR", "load image skipped: no url, view=" + imageView.getId());
            if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
                progressFvEventImageLoading.setVisibility(View.GONE);
            }
            return;
        }
        new Thread(() -> {
            android.graphics.Bitmap bitmap = downloadFvBitmap(imageUrl);
            // If the download fails, the placeholder stays in the view and the progress bar is not
            // hidden by this path.
            if (bitmap == null || getActivity() == null) {
                android.util.Log.w("FV_MONITOR", "load image failed: url=" + imageUrl + ", view=" + imageView.getId());
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Only bind if the view has not been reassigned to another URL meanwhile.
                if (imageUrl.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                    if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
                        progressFvEventImageLoading.setVisibility(View.GONE);
                    }
                    android.util.Log.d("FV_MONITOR", "load image bound: url=" + imageUrl + ", view=" + imageView.getId());
                }
            });
        }).start();
    }

}
