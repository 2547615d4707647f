/*
 * Takes location id, tag, machine id and user id in one constructor; there are no setters, so
 * nothing in this class changes them afterwards.
 */
package com.valvator.androidmpos.model.request;

public class VehLocAndTagRequest {
    private String LocationId;
    private String Tag;
    private int MachineID;
    private int ZipUserID;

    public VehLocAndTagRequest(String locationId, String tag,int machineID, int zipUserID) {
        LocationId = locationId;
        Tag = tag;
        MachineID = machineID;
        ZipUserID = zipUserID;
    }
}
