package com.valvator.androidmpos.activity.fv;

import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.util.LocalReservationScanPolicy;

import java.util.HashSet;
import java.util.Set;

/**
 * Selects the best locally-available reservation.
 *
 * Tracks the current best match across multiple candidates using a priority order:
 *   0 = best  — event_id matches the currently active FV event
 *   1 = fine  — no event_id on the record
 *   2 = fallback — event_id belongs to another currently-running FV event
 *
 * Wrong-event records (event_id not in the running set) are reported as WRONG_EVENT and not tracked.
 * Reservations that fail or block are returned immediately via consider().
 */
public final class FvReservationCandidateSelector {

    private final String activeEventId;
    private final Set<String> runningEventIds;

    private Reservations match;
    /**
     * Starts at MAX_VALUE so the first available candidate is always tracked.
     */
    private int bestPriority = Integer.MAX_VALUE;

    public FvReservationCandidateSelector(int activeEventId, Set<String> runningEventIds) {
        // Stored as text because reservation event ids are compared as strings.
        this.activeEventId = Integer.toString(activeEventId);
        // Copied so later changes to the caller's set do not affect selection.
        this.runningEventIds = new HashSet<>(runningEventIds);
    }

    /**
     * Evaluates one reservation locally.
     *
     * Returns a non-AVAILABLE result immediately if the reservation should not be used
     * (caller should surface that outcome). Returns AVAILABLE when the reservation is a
     * candidate — check {@link #getMatch()} to see if it was tracked as the best so far.
     */
    public LocalReservationScanPolicy.Result consider(Reservations reservation,
                                                      int currentLaneId,
                                                      String normalizedCode,
                                                      boolean isManualScan) {
        LocalReservationScanPolicy.Result result =
                LocalReservationScanPolicy.evaluate(reservation, currentLaneId, normalizedCode, isManualScan);

        if (result != LocalReservationScanPolicy.Result.AVAILABLE) {
            return result;
        }

        String eventId = reservation.getEventId();

        // Checked before the transaction id. If activeEventId is not in runningEventIds, a
        // reservation for the active event is reported as WRONG_EVENT.
        if (eventId != null && !eventId.isEmpty() && !runningEventIds.contains(eventId)) {
            return LocalReservationScanPolicy.Result.WRONG_EVENT;
        }

        String xactionId = reservation.getXaction_id();
        // "0" counts as no transaction.
        if (xactionId != null && !xactionId.isEmpty() && !"0".equals(xactionId)) {
            return LocalReservationScanPolicy.Result.ALREADY_USED;
        }

        int priority;
        if (activeEventId.equals(eventId)) {
            priority = 0;
        } else if (eventId == null || eventId.isEmpty()) {
            priority = 1;
        } else {
            priority = 2;
        }

        // Strict comparison, so the earliest candidate wins a tie.
        if (priority < bestPriority) {
            match = reservation;
            bestPriority = priority;
        }

        return LocalReservationScanPolicy.Result.AVAILABLE;
    }

    /**
     * Null until some reservation has been considered AVAILABLE.
     */
    public Reservations getMatch() {
        return match;
    }
}
