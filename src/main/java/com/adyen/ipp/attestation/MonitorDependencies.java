/*
 * Bundles the coroutine scope, dispatcher provider, MonitorConfig, HostAppInfo and Logger that a
 * monitor needs into one object.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;
import com.adyen.ipp.core.logging.api.Logger;

import ipp_maa.Loader;

import kotlinx.coroutines.CoroutineScope;

public final class MonitorDependencies {

    public CoroutineScope scope;
    public CoroutineDispatcherProvider dispatchers;
    public MonitorConfig config;
    public HostAppInfo hostAppInfo;
    public Logger logger;

    static {
        Loader.l(-1192196002);
    }

    /**
     * Takes the five constructor arguments in the constructor's order and returns the array that
     * $ipp_maa$Eb8a2266d then receives along with the new object. The fields are public and not
     * final, so they can be replaced after construction.
     */
    private static native Object[] $ipp_maa$Bb8a2266d(CoroutineScope scope, CoroutineDispatcherProvider dispatchers, MonitorConfig config, HostAppInfo hostAppInfo, Logger logger);

    private static native void $ipp_maa$Eb8a2266d(Object self, Object fields);

    public MonitorDependencies(CoroutineScope scope, CoroutineDispatcherProvider dispatchers, MonitorConfig config, HostAppInfo hostAppInfo, Logger logger) {
        $ipp_maa$Eb8a2266d(this, $ipp_maa$Bb8a2266d(scope, dispatchers, config, hostAppInfo, logger));
    }

}
