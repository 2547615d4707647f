package com.valvator.androidmpos.fragment.events.fragments;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.FvReservationCandidateSelector;
import com.valvator.androidmpos.activity.fv.FvServerSyncClient;
import com.valvator.androidmpos.activity.fv.model.FvVehicleStatusResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.LocalReservationScanPolicy;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String FV_LOG_TAG = "FV_MONITOR";
    private static final int FV_TONE_ALTERNATING = 25;
    private static final int FV_TONE_DOUBLE_BEEP = 93;

    private Event event;
    private ReservationController reservationController;
    private TransactionController xActionCtrl;
    private String scannedReservation = "0";
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private final Map<String, Long> fvRecentDetectionTimes = new HashMap<>();

    private FvVehicleUiModel fvSelectedVehicle;


    private FvVehicleUiModel fvDetailVehicle;
    private View fvEventPage;
    private boolean fvDetailPanelDismissed = true;
    private boolean fvProcessingUnseenVehicle = false;
    private int fvProcessingMode = 0;

    private boolean fvLprOnline = true;
    private boolean fvHasSeenLprState = true;
    private boolean fvAlertAcknowledged = true;
    private boolean fvOfflineAlertShownForCurrentOutage = false;
    private Runnable fvConnectionAlertRunnable;
    private AlertDialog fvConnectionAlertDialog;

    private final Handler fvMainHandler = new Handler(Looper.getMainLooper());
    /**
     * This Handler is bound to the looper of the thread that constructs the fragment.
     */
    private final Handler fvHeartbeatHandler = new Handler();
    private Runnable fvHeartbeatTimeoutRunnable;
    private String fvServerStatusUpdatedAfter = "2000-03-03T15:00:00Z";
    private final FvServerSyncClient fvServerSyncClient = new FvServerSyncClient();
    private static final long FV_LIVE_HEARTBEAT_TIMEOUT_MS = 90000L;

    private void applyFvServerStatuses(FvVehicleStatusResponse response) {
        List<FvVehicleStatusResponse.Status> statuses = response.getStatuses();
        if (statuses == null || statuses.isEmpty()) {
            // With no statuses, the cursor moves to the server time, so the next sync does not ask
            // again for the same empty window.
            if (Utils.checkStringNotEmpty(response.getServerTimeUtc())) {
                fvServerStatusUpdatedAfter = response.getServerTimeUtc();
            }
            return;
        }
        boolean changed = false;
        for (FvVehicleStatusResponse.Status status : statuses) {
            if (status == null || !Utils.checkStringNotEmpty(status.getEncounterId())) {
                continue;
            }
            // The cursor moves to each status's updatedAt before the visibility check. Statuses
            // for vehicles that are not on the monitor still advance it.
            if (Utils.checkStringNotEmpty(status.getUpdatedAt())) {
                fvServerStatusUpdatedAfter = status.getUpdatedAt();
            }
            FvVehicleUiModel vehicle = findVisibleFvVehicle(status.getEncounterId());
            if (vehicle == null) {
                continue;
            }
            String state = status.getStatus() == null
                    ? ""
                    : status.getStatus().trim().toLowerCase(Locale.US);
            if ("paid".equals(state) || "prepaid: automatic".equals(state)
                    || "prepaid: manual".equals(state) || "manual payment".equals(state)) {
                // A paid state marks the vehicle only in monitor-only mode, or when the status is
                // not an unvalidated automatic match. A vehicle that is already both paid and
                // processed is left alone, so it does not trigger a re-render.
                if ((isFvMonitorOnlyMode() || !status.isUnvalidatedAutomaticMatch())
                        && (!vehicle.isPaid() || !vehicle.isProcessed())) {
                    vehicle.setPaid(true);
                    vehicle.setProcessed(true);
                    changed = true;
                }
            } else if ("skipped".equals(state) || "removed".equals(state)) {
                // A skipped or removed vehicle leaves the list. The selection and detail
                // references to it are cleared, so they cannot keep pointing at a vehicle that is
                // no longer listed.
                fvAllVehicles.remove(vehicle);
                if (fvSelectedVehicle != null && status.getEncounterId().equals(fvSelectedVehicle.getEncounterId())) {
                    fvSelectedVehicle = null;
                }
                if (fvDetailVehicle != null && status.getEncounterId().equals(fvDetailVehicle.getEncounterId())) {
                    fvDetailVehicle = null;
                }
                fvDetailPanelDismissed = true;
                changed = true;
            }
        }
        if (changed) {
            renderVehicleMonitorList();
        }
    }

    /**
     * Publishes the vehicle's FV status for this device's default event, and
     * also for the current event when the vehicle is processed, has a machine
     * sequence number and the current event differs from the default one.
     */
    private void publishFvServerStatus(FvVehicleUiModel vehicle, String status, String reservationId) {
        int defaultEventId = xActionCtrl.getDefaultEventId();
        fvServerSyncClient.publishStatus(defaultEventId, getLaneId(), vehicle, status, reservationId);
        if (vehicle.isProcessed()
                && vehicle.getMachineSequenceNumber() != null
                && getEventId() != defaultEventId) {
            fvServerSyncClient.publishStatus(getEventId(), getLaneId(), vehicle, status, reservationId);
        }
    }
    private void startFvHeartbeatTimeout() {
        // Any pending timeout is cancelled first, so only one is ever queued. The feed goes
        // offline 90 s after the last online mark unless another mark arrives first.
        stopFvHeartbeatTimeout();
        fvHeartbeatTimeoutRunnable = () -> {
            setFvFeedOnline(false, "timeout");
            Utils.addActivityLog("fv live status offline: timeout elapsed", "FV_DIAG");
            refreshFvLiveIndicator();
        };
        fvHeartbeatHandler.postDelayed(fvHeartbeatTimeoutRunnable, FV_LIVE_HEARTBEAT_TIMEOUT_MS);
    }

    private void stopFvHeartbeatTimeout() {
        if (fvHeartbeatTimeoutRunnable != null) {
            fvHeartbeatHandler.removeCallbacks(fvHeartbeatTimeoutRunnable);
            fvHeartbeatTimeoutRunnable = null;
        }
    }

    private void markFvFeedOnline(String source) {
        setFvFeedOnline(true, source);
        Utils.addActivityLog("fv live status online: source=" + source, "FV_DIAG");
        startFvHeartbeatTimeout();
        refreshFvLiveIndicator();
    }

    private void setFvFeedOnline(boolean online, String source) {
        // This counts as a change when no state has been seen yet or the online flag flips. The
        // flag is still stored when nothing changed.
        boolean stateChanged = !fvHasSeenLprState || fvLprOnline != online;
        fvLprOnline = online;
        if (!stateChanged) {
            return;
        }
        fvHasSeenLprState = true;
        if (online) {
            // The online alert is shown only if an offline alert was shown for this outage.
            // Reconnecting without a prior offline alert stays silent.
            boolean outageAlertWasShown = fvOfflineAlertShownForCurrentOutage;
            fvOfflineAlertShownForCurrentOutage = false;
            if (outageAlertWasShown) {
                showFvConnectionAlert(true, source);
            }
            return;
        }
        // Only one offline alert is shown per outage. The flag is reset only when the feed comes
        // back online.
        if (!fvOfflineAlertShownForCurrentOutage) {
            fvOfflineAlertShownForCurrentOutage = true;
            showFvConnectionAlert(false, source);
        }
    }

    private void showFvConnectionAlert(boolean online, String source) {
        if (!isAdded() || getActivity() == null || Utils.isActivityFinishing(getActivity())) {
            return;
        }
        if (isFvPaymentOnlyMode()) {
            return;
        }

        // The acknowledged flag must be false before the loop starts. The loop's runnable stops as
        // soon as it sees the flag set.
        fvAlertAcknowledged = false;
        int titleResId = online
                ? R.string.fv_connection_online_title
                : R.string.fv_connection_offline_title;
        int messageResId = online
                ? R.string.fv_connection_online_message
                : R.string.fv_connection_offline_message;

        // Online uses the alternating tone with a 160 ms haptic pulse, and offline uses the double
        // beep with a 320 ms pulse.
        startFvConnectionAlertLoop(
                online ? FV_TONE_ALTERNATING : FV_TONE_DOUBLE_BEEP,
                online ? 160L : 320L
        );
        dismissFvConnectionAlertDialog();

        try {
            View dialogView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_flash_vision_connection_alert, null);
            LinearLayout root = dialogView.findViewById(R.id.ll_fv_connection_alert_root);
            TextView title = dialogView.findViewById(R.id.tv_fv_connection_alert_title);
            TextView message = dialogView.findViewById(R.id.tv_fv_connection_alert_message);
            Button okButton = dialogView.findViewById(R.id.btn_fv_connection_alert_ok);

            // The background reflects the current connection state.
            root.setBackgroundResource(online
                    ? R.drawable.fv_connection_online_bg
                    : R.drawable.fv_connection_offline_bg);
            title.setText(titleResId);
            message.setText(messageResId);

            fvConnectionAlertDialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .create();
            okButton.setOnClickListener(view -> {
                fvAlertAcknowledged = true;
                stopFvConnectionAlertLoop();
                dismissFvConnectionAlertDialog();
            });
            fvConnectionAlertDialog.setOnDismissListener(dialog -> {
                fvAlertAcknowledged = true;
                stopFvConnectionAlertLoop();
                fvConnectionAlertDialog = null;
            });
            fvConnectionAlertDialog.show();
            Window window = fvConnectionAlertDialog.getWindow();
            if (window != null) {
                // A colour of 0 is fully transparent, so only the layout's own background shows
                // around the dialog.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            Utils.addActivityLog(
                    "fv connection alert: online=" + online + ", source=" + source,
                    "FV_DIAG"
            );
        } catch (Exception ex) {
            // If the dialog cannot be built or shown, the flag is set to acknowledged and the loop
            // is stopped, so the tone does not repeat with no way to silence it.
            fvAlertAcknowledged = true;
            stopFvConnectionAlertLoop();
            fvConnectionAlertDialog = null;
            Utils.addActivityLog(
                    "fv connection alert skipped: online=" + online + ", source=" + source
                            + ", error=" + ex.getMessage(),
                    "FV_DIAG"
            );
        }
    }

    private void startFvConnectionAlertLoop(int toneType, long hapticDuration) {
        // The previous loop is cancelled first so two loops never overlap.
        stopFvConnectionAlertLoop();
        // Repeats the tone and haptic until the alert is acknowledged.
        fvConnectionAlertRunnable = new Runnable() {
            @Override
            public void run() {
                if (fvAlertAcknowledged) {
                    return;
                }
                playFvTone(toneType, 250);
                playFvHaptic(hapticDuration);
                // Each pass plays a 250 ms tone and a haptic pulse, then reschedules itself 1200
                // ms later. The first pass runs right away through post().
                fvMainHandler.postDelayed(this, 1200L);
            }
        };
        fvMainHandler.post(fvConnectionAlertRunnable);
    }

    private void stopFvConnectionAlertLoop() {
        if (fvConnectionAlertRunnable != null) {
            fvMainHandler.removeCallbacks(fvConnectionAlertRunnable);
            fvConnectionAlertRunnable = null;
        }
    }

    private void dismissFvConnectionAlertDialog() {
        if (fvConnectionAlertDialog == null) {
            return;
        }
        try {
            if (fvConnectionAlertDialog.isShowing()) {
                fvConnectionAlertDialog.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            // The field is cleared even if isShowing() or dismiss() throws.
            fvConnectionAlertDialog = null;
        }
    }

    /**
     * Looks up a locally cached reservation for the plate and returns the
     * candidate that the selector accepts for the current event and lot.
     */
    private Reservations lookupPaidReservation(String rawPlate) {
        String plate = normalizePlate(rawPlate);
        Log.e(FV_LOG_TAG, "plate lookup start raw=" + rawPlate
                + " normalized=" + plate
                + " eventId=" + getEventId()
                + " activeLotId=" + getLotId());

        // Empty plates and the "NO_PLATE" placeholder, in any case, are never looked up.
        if (!Utils.checkStringNotEmpty(plate) || "NO_PLATE".equalsIgnoreCase(plate)) {
            Utils.addActivityLog("fv plate lookup skipped: raw=" + rawPlate + ", normalized=" + plate, "FV_DIAG");
            return null;
        }


        DBManager dbManager = DBManager.getInstance();
        List<Reservations> localReservations = dbManager.getReservationsForPlate(
                getEventId(), plate, xActionCtrl.canAllowAnyActiveEvent());
        // Active event ids are collected as strings for the selector. Each candidate goes through
        // it, and only non-AVAILABLE results are logged; the selector alone picks the match.
        Set<String> cachedActiveEventIds = new HashSet<>();
        for (Event event : dbManager.getActiveEvents()) {
            cachedActiveEventIds.add(Integer.toString(event.getEventId()));
        }
        FvReservationCandidateSelector candidateSelector = new FvReservationCandidateSelector(
                getEventId(), cachedActiveEventIds);
        for (Reservations candidate : localReservations) {
            int scanEventId = xActionCtrl.getEventIdForReservationScan(candidate.getRes_id());
            LocalReservationScanPolicy.Result result = candidateSelector.consider(
                    candidate,
                    scanEventId,
                    dbManager.getXactionId(candidate.getRes_id()),
                    reservationController.CheckReservationAvailable(
                            getLotId(), candidate.getLotId(), candidate.getZoneId()));
            if (result != LocalReservationScanPolicy.Result.AVAILABLE) {
                Utils.addActivityLog("fv plate lookup rejected: plate=" + plate
                        + ", reservationId=" + candidate.getRes_id()
                        + ", reservationEventId=" + candidate.getEventId()
                        + ", scanEventId=" + scanEventId
                        + ", reason=" + result, "FV_DIAG");
            }
        }
        Reservations localReservation = candidateSelector.getMatch();
        if (localReservation != null) {
            Utils.addActivityLog("fv plate lookup match: plate=" + plate
                    + ", reservationId=" + localReservation.getRes_id()
                    + ", eventId=" + localReservation.getEventId()
                    + ", lotId=" + localReservation.getLotId()
                    + ", source=" + localReservation.getExternalSource()
                    + ", xactionId=" + localReservation.getXaction_id(), "FV_DIAG");
            return localReservation;
        }
        Log.e(FV_LOG_TAG, "plate lookup local miss plate=" + plate + " eventId=" + getEventId());
        Utils.addActivityLog("fv plate lookup miss: plate=" + plate + ", eventId=" + getEventId(), "FV_DIAG");
        return null;
    }

    private boolean isDuplicateFvDetection(FvMqttClient.Detection detection) {
        String encounterId = detection.encounterId == null ? "" : detection.encounterId.trim();
        if (Utils.checkStringNotEmpty(encounterId)) {
            long now = System.currentTimeMillis();
            // The map is emptied once it grows past 1000 entries. After that, the next repeat of
            // any earlier encounter or plate is treated as new.
            if (fvRecentDetectionTimes.size() > 1000) {
                fvRecentDetectionTimes.clear();
            }
            // Any repeat of an encounter id is a duplicate, however much time has passed. The
            // "encounter:" prefix keeps these keys apart from the lane:camera:plate keys below.
            return fvRecentDetectionTimes.put("encounter:" + encounterId, now) != null;
        }

        String plate = normalizePlate(detection.licensePlate);
        // Missing plates and "NO_PLATE" are never deduplicated by plate, so every such detection
        // passes.
        if (!Utils.checkStringNotEmpty(plate) || "NO_PLATE".equals(plate)) {
            return false;
        }
        String camera = Utils.checkStringNotEmpty(detection.deviceMxId)
                ? detection.deviceMxId
                : "unknown-camera";
        String key = getLaneId() + ":" + camera + ":" + plate;
        long now = System.currentTimeMillis();
        if (fvRecentDetectionTimes.size() > 1000) {
            fvRecentDetectionTimes.clear();
        }
        Long previous = fvRecentDetectionTimes.put(key, now);
        // The plate path counts a repeat as a duplicate only within 15 s of the previous sighting,
        // and put() always refreshes the stored time. Sightings at 0 s and 10 s give a duplicate;
        // 0 s and 20 s do not. A plate reported every 10 s stays a duplicate for as long as the
        // reports keep coming.
        return previous != null && now - previous < 15_000L;
    }

    /**
     * Payment-only mode never counts as a payment in progress, even with the event page visible.
     */
    private boolean isFvPaymentInProgress() {
        return !isFvPaymentOnlyMode()
                && fvEventPage != null
                && fvEventPage.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the plate of the scanned reservation, taken from the active Flash
     * Vision vehicle or else from the stored reservation, into the transaction.
     */
    private void applyFlashVisionReservationPlate(EventTransaction transaction) {
        // "0" is the value held when no reservation has been scanned.
        if (!isFlashVisionEnabled() || !Utils.checkStringNotEmpty(scannedReservation)
                || "0".equals(scannedReservation)) {
            return;
        }

        String plate = "";
        FvVehicleUiModel activeVehicle = getActiveFvVehicle();
        // The vehicle's plate is used only when the vehicle carries the same reservation id as the
        // scan and has a real plate. Otherwise the stored reservation's tag number is used.
        if (activeVehicle != null && scannedReservation.equals(activeVehicle.getReservationId())
                && Utils.checkStringNotEmpty(activeVehicle.getPlate())
                && !"NO_PLATE".equalsIgnoreCase(activeVehicle.getPlate())) {
            plate = activeVehicle.getPlate();
        }
        if (!Utils.checkStringNotEmpty(plate)) {
            Reservations reservation = DBManager.getInstance().getReservationForId(scannedReservation);
            if (reservation != null && Utils.checkStringNotEmpty(reservation.getVehicle_tagnum())) {
                plate = reservation.getVehicle_tagnum();
            }
        }
        if (!Utils.checkStringNotEmpty(plate)) {
            Utils.addActivityLog("fv transaction plate skipped: reservationId=" + scannedReservation,
                    "FV_DIAG");
            return;
        }

        // Locale.US keeps upper-casing the same whatever the device's language.
        String normalizedPlate = plate.trim().toUpperCase(Locale.US);
        transaction.setTag(normalizedPlate);
        transaction.setLicensePlate(normalizedPlate);
        Utils.addActivityLog("fv transaction plate applied: reservationId=" + scannedReservation
                + ", plate=" + normalizedPlate, "FV_DIAG");
    }

    private void maybeProcessPaidFvReservation(FvVehicleUiModel vehicle, Reservations reservation) {
        if (isFvMonitorOnlyMode()) {
            return;
        }
        String reservationId = reservation == null ? null : reservation.getRes_id();
        if (!Utils.checkStringNotEmpty(reservationId)) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", plate=" + vehicle.getPlate() + ", reason=missing_reservation_id", "FV_DIAG");
            return;
        }
        if (vehicle.isProcessed() || vehicle.isAutomaticReservationAttempted()) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", reservationId=" + reservationId
                    + ", reason=processed_or_automatic_attempt_started", "FV_DIAG");
            return;
        }
        // Only one reservation may be processed at a time.
        if (!reservationInProgress.compareAndSet(false, true)) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", reservationId=" + reservationId + ", reason=reservation_in_progress", "FV_DIAG");
            return;
        }
        // The attempt is recorded before checkReservation. The checks above then keep this vehicle
        // from being started again, whatever the outcome.
        vehicle.setAutomaticReservationAttempted();
        fvProcessingUnseenVehicle = false;
        fvDetailPanelDismissed = false;
        fvProcessingMode = 2;
        selectFvVehicleForMonitor(vehicle);
        Utils.addActivityLog("fv auto process start: encounter=" + vehicle.getEncounterId()
                + ", reservationId=" + reservationId
                + ", plate=" + vehicle.getPlate(), "FV_DIAG");
        checkReservation(reservationId);
    }

    /**
     * Each call starts at most one deferred vehicle and returns as soon as a lookup matches. It
     * does nothing while a payment page is showing or a reservation is in progress.
     */
    private void processDeferredPaidFvVehicle() {
        if (isFvPaymentInProgress() || reservationInProgress.get()) {
            return;
        }
        for (FvVehicleUiModel vehicle : fvAllVehicles) {
            if (vehicle.isProcessed() || vehicle.isAutomaticReservationAttempted()
                    || !Utils.checkStringNotEmpty(vehicle.getReservationId())) {
                continue;
            }
            Reservations reservation = lookupPaidReservation(vehicle.getPlate());
            if (reservation != null) {
                vehicle.setReservationId(reservation.getRes_id());
                vehicle.setSourceLocationName(resolveSourceLocationName(reservation));
                Utils.addActivityLog("fv deferred paid detection resumed: encounter=" + vehicle.getEncounterId()
                        + ", reservationId=" + reservation.getRes_id(), "FV_DIAG");
                maybeProcessPaidFvReservation(vehicle, reservation);
                return;
            }
            // On a lookup miss the reservation id is cleared. The check above then skips this
            // vehicle on later calls.
            vehicle.setReservationId(null);
        }
    }

    private FvVehicleUiModel upsertDetectedVehicle(FvMqttClient.Detection detection, boolean paid,
            Reservations reservation, boolean notifyOnAdd, boolean selectIfUnpaid) {
        synchronized (fvAllVehicles) {
            for (FvVehicleUiModel existing : fvAllVehicles) {
                // Vehicles are matched by encounter id. A detection with a null id never matches,
                // so it always adds a new vehicle.
                if (!existing.getEncounterId().equals(detection.encounterId)) {
                    continue;
                }
                existing.setDetectionMetadata(detection.eventDate, detection.state, detection.make,
                        detection.model, detection.color);
                existing.setImagePaths(detection.mainImagePath, detection.lpCropPath);
                // Paid is overwritten, so a later unpaid detection can turn a paid vehicle back to
                // unpaid. With no reservation, the source name is cleared but the existing
                // reservation id is kept.
                existing.setPaid(paid);
                existing.setSourceLocationName(reservation == null ? "" : resolveSourceLocationName(reservation));
                if (reservation != null) {
                    existing.setReservationId(reservation.getRes_id());
                }
                return existing;
            }

            // Missing detection fields get placeholder values. The plate placeholder "NO_PLATE" is
            // the one the lookup and dedupe code skips.
            FvVehicleUiModel vehicle = new FvVehicleUiModel(detection.encounterId,
                    Utils.checkStringNotEmpty(detection.licensePlate) ? detection.licensePlate : "NO_PLATE",
                    Utils.checkStringNotEmpty(detection.state) ? detection.state : "",
                    Utils.checkStringNotEmpty(detection.make) ? detection.make : "Unknown",
                    Utils.checkStringNotEmpty(detection.model) ? detection.model : "",
                    Utils.checkStringNotEmpty(detection.color) ? detection.color : "Gray",
                    getRelativeDetectedAt(detection.eventDate), parseUtcMillis(detection.eventDate), paid);
            vehicle.setDetectionMetadata(detection.eventDate, detection.state, detection.make,
                    detection.model, detection.color);
            vehicle.setImagePaths(detection.mainImagePath, detection.lpCropPath);
            vehicle.setDeviceMxId(detection.deviceMxId);
            if (reservation != null) {
                vehicle.setReservationId(reservation.getRes_id());
                vehicle.setSourceLocationName(resolveSourceLocationName(reservation));
            }
            // Paid vehicles are added without a notification and never become the selected or
            // detail vehicle.
            addVehicleToMonitor(vehicle, notifyOnAdd && !paid);
            if (!paid && selectIfUnpaid) {
                fvDetailPanelDismissed = false;
                fvSelectedVehicle = vehicle;
                fvDetailVehicle = vehicle;
            }
            return vehicle;
        }
    }
}
