/*
 * Collects machine name, selected lot, spaces, attendant id, key-returned flag and transaction id
 * through setters only, so each value stays at its Java default until set.
 */
package com.valvator.androidmpos.model.request;

public class ParkVehicleRequest {

    private String MachineName;
    private int LotSelected;
    private String Spaces;
    private int AttendantId;
    private boolean IsKeyReturned;
    private String XactionId;

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

    public void setLotSelected(int lotSelected) {
        LotSelected = lotSelected;
    }

    public void setSpaces(String spaces) {
        Spaces = spaces;
    }

    public void setAttendantId(int attendantId) {
        AttendantId = attendantId;
    }

    /**
     * Named without the Is prefix, yet it writes the IsKeyReturned field.
     */
    public void setKeyReturned(boolean keyReturned) {
        IsKeyReturned = keyReturned;
    }

    public void setXactionId(String xactionId) {
        XactionId = xactionId;
    }
}
