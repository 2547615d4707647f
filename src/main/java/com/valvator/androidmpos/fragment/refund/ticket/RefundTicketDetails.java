/*
 * Mutable holder for one refund ticket: a parking lot id, a machine id and sequence number, an
 * ordered string-to-string body map and a credit flag. All fields are set and read through plain
 * accessors with no validation.
 */
package com.valvator.androidmpos.fragment.refund.ticket;

import java.util.LinkedHashMap;

public class RefundTicketDetails {

    private int parkingLotId;
    private int machineId;
    private int machineSeqNum;
    /**
     * Holds the map instance passed to setBodyMap and is null until then; being a LinkedHashMap,
     * it iterates entries in insertion order.
     */
    private LinkedHashMap<String, String> bodyMap;
    /**
     * False until setCredit is called; isCredit() reads it back.
     */
    private boolean isCredit;

    public int getParkingLotId() {
        return parkingLotId;
    }

    public int getMachineId() {
        return machineId;
    }

    public int getMachineSeqNum() {
        return machineSeqNum;
    }

    public LinkedHashMap<String, String> getBodyMap() {
        return bodyMap;
    }

    public void setParkingLotId(int parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public void setMachineSeqNum(int machineSeqNum) {
        this.machineSeqNum = machineSeqNum;
    }

    public void setBodyMap(LinkedHashMap<String, String> bodyMap) {
        this.bodyMap = bodyMap;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public void setCredit(boolean credit) {
        isCredit = credit;
    }
}
