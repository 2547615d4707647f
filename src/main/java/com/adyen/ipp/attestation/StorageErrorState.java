/*
 * A MonitoringState that carries a MonitoringError.MonotonicTimestampLocalStorageError in a public
 * mutable field. The constructor passes the error through $ipp_maa$B271365d6, then hands the
 * result, with the new object, to $ipp_maa$E271365d6. equals, hashCode and toString are native, so
 * whether two states compare equal by their error depends on those implementations.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.model.MonitoringError;

import ipp_maa.Loader;

public final class StorageErrorState implements MonitoringState {

    public MonitoringError.MonotonicTimestampLocalStorageError error;

    static {
        Loader.l(-333102787);
    }

    private static native Object[] $ipp_maa$B271365d6(MonitoringError.MonotonicTimestampLocalStorageError error);

    private static native void $ipp_maa$E271365d6(Object self, Object fields);

    public StorageErrorState(MonitoringError.MonotonicTimestampLocalStorageError error) {
        $ipp_maa$E271365d6(this, $ipp_maa$B271365d6(error));
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}
