package com.prinevia.api.v5;

/** Generic interface for taking asynchronous callbacks from device status listeners */
public interface ZDeviceStatusCallback
{
    /** Callback method to pass the device status
     * 
     * @param st the detected device status
     */
    void onDeviceStatus(ZDeviceStatus st);
}
