/*
 * Holds lot space counts that arrive as strings and exposes them as ints, parsing on each get
 * through Utils.tryParseInt.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.valvator.androidmpos.util.Utils;

public class LotSpaceResponse {
	private String lotId;
	private String capacity;
	private String occupied;
	private String reservations;

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    /**
     * Parses on every call rather than caching, so repeated reads reparse; null or non-numeric
     * text gives whatever Utils.tryParseInt returns.
     */
    public int getCapacity() {
        return Utils.tryParseInt(capacity);
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }


    public int getOccupied() {
        return Utils.tryParseInt(occupied);
    }

    public void setOccupied(String occupied) {
        this.occupied = occupied;
    }

    public int getReservations() {
        return Utils.tryParseInt(reservations);
    }

    public void setReservations(String reservations) {
        this.reservations = reservations;
    }
}
