package com.prinevia.api.v5;

/**
 * This is the string form of ZDeviceStatusCallback: it receives both the legacy status and a JSON
 * status.
 */
public interface ZDeviceStatusJsonCallback
{
    /** Callback method to pass the device status
     * 
     * @param legacyStatus the detected device status
     * @param jsonStatus the detected device status, as JSON
     */
    void onDeviceStatus(String legacyStatus, String jsonStatus);
}
