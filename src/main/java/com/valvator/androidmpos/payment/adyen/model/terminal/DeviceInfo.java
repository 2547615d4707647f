package com.valvator.androidmpos.payment.adyen.model.terminal;

/**
 * Class to hold Adyen device information on the remote terminal API.
 */
public class DeviceInfo {

    /**
     * There are no setters. The no-arg constructor leaves both fields null, and the two-argument
     * one fixes them.
     */
    private String id;
    private String deviceModel;

    public DeviceInfo() {
    }

    public DeviceInfo(String id, String deviceModel) {
        this.id = id;
        this.deviceModel = deviceModel;
    }

    public String getId() {
        return id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
