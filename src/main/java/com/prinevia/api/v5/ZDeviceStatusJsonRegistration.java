package com.prinevia.api.v5;

/**
 * A registration of a {@link ZDeviceStatusJsonCallback} that handles device
 * status change events.
 * 
 */
@SuppressWarnings("unused")
public interface ZDeviceStatusJsonRegistration
{
    /**
     * De-registers this device status listener, so that {@link ZDeviceStatusJsonCallback#onDeviceStatus(String, String)}
     * will no longer be called on the registered {@link ZDeviceStatusJsonCallback} object.
     *
     */
    void deregister();

    /**
     * Returns the listener object that was used to create this registration 
     * 
     * @return <code>callback</code> parameter
     */
    ZDeviceStatusJsonCallback getCallback();
}
