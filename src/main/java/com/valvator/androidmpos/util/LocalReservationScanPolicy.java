/*
 * Classifies a locally stored reservation for a scan. It returns the first failing check in a
 * fixed order: not found, already used, wrong event, wrong lot; otherwise the reservation is
 * available. Because the lot check runs last, a reservation with both a wrong event and a wrong
 * lot reports WRONG_EVENT.
 */
package com.valvator.androidmpos.util;

import com.valvator.androidmpos.model.response.reservation.Reservations;

public final class LocalReservationScanPolicy {

    private LocalReservationScanPolicy() {
    }

    public enum Result {
        AVAILABLE,
        NOT_FOUND,
        ALREADY_USED,
        WRONG_EVENT,
        WRONG_LOT
    }

    public static Result evaluate(Reservations reservation,
                                  int expectedEventId,
                                  String finalStatus,
                                  boolean lotMatches) {
        if (reservation == null || reservation.getRes_id() == null || reservation.getRes_id().isEmpty()) {
            return Result.NOT_FOUND;
        }

        // Any non-empty status other than "0" means the reservation is used. A null, empty or "0"
        // status lets evaluation continue.
        if (finalStatus != null && !finalStatus.isEmpty() && !"0".equals(finalStatus)) {
            return Result.ALREADY_USED;
        }

        String reservationEventId = reservation.getEventId();
        // A null or empty event id skips the event check entirely.
        if (reservationEventId != null && !reservationEventId.isEmpty()) {
            // A non-numeric id parses to 0, so it passes only when expectedEventId is also 0. For
            // example, "12" against 12 passes, while "abc" against 12 returns WRONG_EVENT.
            int actualEventId = parseEventId(reservationEventId);
            if (actualEventId != expectedEventId) {
                return Result.WRONG_EVENT;
            }
        }

        if (!lotMatches) {
            return Result.WRONG_LOT;
        }

        return Result.AVAILABLE;
    }

    private static int parseEventId(String eventId) {
        try {
            return Integer.parseInt(eventId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
