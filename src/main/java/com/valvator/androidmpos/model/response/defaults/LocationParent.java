/*
 * Pairs one parking lot with the list of its lanes; both are null until they are set.
 */
package com.valvator.androidmpos.model.response.defaults;

import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;

import java.util.List;

/**
 * A parking lot with its lanes: one group of the location list.
 */
public class LocationParent {

    private ParkingLot parkingLot;
    /**
     * The getter hands back the list that was set, so changes a caller makes to it show up in this
     * object.
     */
    private List<Lane> lane;

    public ParkingLot getParkingLot() {
        return parkingLot;
    }

    public void setParkingLot(ParkingLot parkingLot) {
        this.parkingLot = parkingLot;
    }

    public List<Lane> getLane() {
        return lane;
    }

    public void setLane(List<Lane> lane) {
        this.lane = lane;
    }
}
