package com.valvator.androidmpos.model.response.hhdataload;

/**
 * A scanner of a machine for a ticket provider source (HHDataLoad "machineScanners"; Scanner table).
 */
public class MachineScanner {

    private int machineId;
    private int sourceId;
    private String scannerId;

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getScannerId() {
        return scannerId;
    }

    public void setScannerId(String scannerId) {
        this.scannerId = scannerId;
    }

}
