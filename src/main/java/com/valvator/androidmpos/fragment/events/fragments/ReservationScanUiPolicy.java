/*
 * Warns about a scanned reservation only when it is neither checked in nor cancelled and its price
 * is above zero.
 */
package com.valvator.androidmpos.fragment.events.fragments;

final class ReservationScanUiPolicy {
    private ReservationScanUiPolicy() {
    }

    static boolean shouldShowIncompleteReservationWarning(boolean checkedIn, boolean cancelled, double price) {
        return !checkedIn && !cancelled && price > 0d;
    }
}
