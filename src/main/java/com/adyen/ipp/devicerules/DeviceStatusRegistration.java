/*
 * Holds a key and callback for one JSON device-status registration. deregister removes it from
 * DeviceStatusManager.jsonRegistrations while holding that list's lock, then clears the callback,
 * so getCallback returns null afterwards.
 */
package com.adyen.ipp.devicerules;

import com.prinevia.api.v5.ZDeviceStatusJsonCallback;
import com.prinevia.api.v5.ZDeviceStatusJsonRegistration;

import java.util.ArrayList;

public final class DeviceStatusRegistration implements ZDeviceStatusJsonRegistration {
    public ZDeviceStatusJsonCallback callback;
    public final String key;

    public DeviceStatusRegistration(String key,
            ZDeviceStatusJsonCallback callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void deregister() {
        // A null callback marks the registration as already deregistered, so repeat calls do
        // nothing.
        if (callback != null) {
            ArrayList registrations = DeviceStatusManager.jsonRegistrations;
            synchronized (registrations) {
                registrations.remove(this);
            }
            callback = null;
        }
    }

    @Override
    public ZDeviceStatusJsonCallback getCallback() {
        return callback;
    }
}
