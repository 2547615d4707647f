package com.valvator.androidmpos.util;

import com.valvator.androidmpos.model.response.hhdataload.ZipUser;

import java.util.ArrayList;

/**
 * The parking attendants with the index of the one to select first (0 when none matches).
 */
public class ArrayListWithPosition {
    private ArrayList<ZipUser> parkingAttendantList = new ArrayList<>();
    private int position;

    public ArrayList<ZipUser> getParkingAttendantList() {
        return parkingAttendantList;
    }

    public void setParkingAttendantList(ArrayList<ZipUser> parkingAttendantList) {
        this.parkingAttendantList = parkingAttendantList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
