/*
 * Holds a device's serial number, battery level and the time of the last battery check, along with
 * a lot name and machine id, all set through one constructor; only the serial number and the check
 * time have accessors.
 */
package com.valvator.androidmpos.model.request.sync;

import java.util.Date;

public class DeviceInfo {
    private String serialNo;
    private int batteryLevel;
    private Date lastBatteryCheckTime;

    private String lotName;
    private int machineId;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public DeviceInfo(String serialNo, int batteryLevel, Date lastBatteryCheckTime, String lotName, int machineId){
        this.serialNo = serialNo;
        this.batteryLevel = batteryLevel;
        this.lastBatteryCheckTime = lastBatteryCheckTime;
        this.lotName = lotName;
        this.machineId = machineId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Date getLastBatteryCheckTime() {
        return lastBatteryCheckTime;
    }

    public void setLastBatteryCheckTime(Date lastBatteryCheckTime) {
        this.lastBatteryCheckTime = lastBatteryCheckTime;
    }


}
