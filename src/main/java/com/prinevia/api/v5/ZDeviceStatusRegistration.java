package com.prinevia.api.v5;

/**
 * A registration of a {@link ZDeviceStatusCallback} that handles device
 * status change events.
 * 
 */
@SuppressWarnings("unused")
public interface ZDeviceStatusRegistration
{
    /**
     * De-registers this device status listener, so that {@link ZDeviceStatusCallback#onDeviceStatus(ZDeviceStatus)}
     * will no longer be called on the registered {@link ZDeviceStatusCallback} object.
     *
     */
    void deregister();

    /**
     * Returns the listener object that was used to create this registration 
     * 
     * @return <code>callback</code> parameter
     */
    ZDeviceStatusCallback getCallback();
}
