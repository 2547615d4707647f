/*
 * Mutable body of the Galaxy entry call; GalaxyController fills the pass id, lot id, machine id
 * and user name through the setters, then serializes it with the app's Gson instance. Unset ints
 * stay 0 and unset strings stay null.
 */
package com.valvator.androidmpos.tktprovider.galaxy;

/**
 *
 * Used as request while calling Galaxy API
 */
public class EntryRequest {

    private String passId;
    private int lotid;
    private String username;
    private int machineId;

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public int getLotid() {
        return lotid;
    }

    public void setLotid(int lotid) {
        this.lotid = lotid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }
}
