/*
 * Holds the barcode, machine and user of a vehicle lookup, with getters and setters that do no
 * checks.
 */
package com.valvator.androidmpos.model.request;

/**
 * GetVehicleById body: the scanned barcode with the machine and user.
 */
public class GetVehicleByIdRequest {

    /**
     * Field names start with a capital letter; the accessors use the usual camel case.
     */
    private String Barcode;
    /**
     * The machine and user ids are ints, so they stay 0 until they are set.
     */
    private int MachineID;
    private int ZipUserID;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public int getMachineID() {
        return MachineID;
    }

    public void setMachineID(int MachineID) {
        this.MachineID = MachineID;
    }

    public int getZipUserID() {
        return ZipUserID;
    }

    public void setZipUserID(int ZipUserID) {
        this.ZipUserID = ZipUserID;
    }

}
