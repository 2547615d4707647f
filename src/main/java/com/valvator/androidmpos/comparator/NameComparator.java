package com.valvator.androidmpos.comparator;

import com.valvator.androidmpos.model.response.defaults.LocationParent;

import java.util.Comparator;

/**
 * This Class sort the List by parking lot name
 */

public class NameComparator implements Comparator<LocationParent> {
    @Override
    public int compare(LocationParent o1, LocationParent o2) {
        return o1.getParkingLot().getLot_name().compareToIgnoreCase(o2.getParkingLot().getLot_name());
    }
}
